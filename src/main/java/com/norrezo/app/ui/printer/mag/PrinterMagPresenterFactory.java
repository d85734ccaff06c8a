package com.norrezo.app.ui.printer.mag;

import dagger.internal.Factory;

/**
 * Dagger factory; the factory itself is shared, but each get() returns a new presenter.
 */
public final class PrinterMagPresenterFactory
        implements Factory<PrinterMagPresenter2>
{

    private static final PrinterMagPresenterFactory instance = new PrinterMagPresenterFactory();

    @Override
    public PrinterMagPresenter2 get()
    {
        return newPresenter();
    }

    public PrinterMagPresenter2 newPresenter()
    {
        return new PrinterMagPresenter2();
    }

    public static PrinterMagPresenterFactory create()
    {
        // Always the same factory instance; it holds no state.
        return instance;
    }
}
