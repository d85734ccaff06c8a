/*
 * Implements Dagger's Factory: get() and newPresenter() each build a new PrinterListPresenter on
 * every call, while create() always returns the same single factory instance, which holds no
 * state.
 */
package com.norrezo.app.ui.printer.mag;

import dagger.internal.Factory;

public final class PrinterListPresenterFactory
        implements Factory<PrinterListPresenter>
{

    private static final PrinterListPresenterFactory instance = new PrinterListPresenterFactory();

    @Override
    public PrinterListPresenter get()
    {
        return newPresenter();
    }

    public PrinterListPresenter newPresenter()
    {
        return new PrinterListPresenter();
    }

    public static PrinterListPresenterFactory create()
    {
        return instance;
    }
}
