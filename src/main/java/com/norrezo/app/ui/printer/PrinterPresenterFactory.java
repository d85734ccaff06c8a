/*
 * Dagger factory that hands out one shared instance through create. Each get call builds a new
 * PrinterPresenter, so presenters are never shared between injections.
 */
package com.norrezo.app.ui.printer;

import dagger.internal.Factory;

public final class PrinterPresenterFactory implements Factory<PrinterPresenter> {

    private static final PrinterPresenterFactory INSTANCE = new PrinterPresenterFactory();

    @Override
    public PrinterPresenter get() { return this.newPresenter();}

    public PrinterPresenter newPresenter() {return new PrinterPresenter();}

    public static PrinterPresenterFactory create() { return INSTANCE; }

}
