/*
 * Dagger factory for the edit presenter: create returns one shared factory, while get and
 * newPresenter build a new presenter on each call.
 */
package com.norrezo.app.ui.printer.mag.edit;

import dagger.internal.Factory;

public final class PrinterMagEditPresenterFactory implements Factory<PrinterMagEditPresenter> {
    private static final PrinterMagEditPresenterFactory INSTANCE = new PrinterMagEditPresenterFactory();

    @Override
    public PrinterMagEditPresenter get() {
        return newPresenter();
    }

    public PrinterMagEditPresenter newPresenter() {
        return new PrinterMagEditPresenter();
    }

    public static PrinterMagEditPresenterFactory create() {
        return INSTANCE;
    }
}
