/*
 * Dagger factory for PrinterMagPresenter. create returns one shared factory, and each get builds a
 * new presenter, which takes no dependencies.
 */
package com.norrezo.app.ui.printer.mag;

import dagger.internal.Factory;

public final class PrinterMagPresenter_Factory implements Factory<PrinterMagPresenter> {
    private static final PrinterMagPresenter_Factory INSTANCE = new PrinterMagPresenter_Factory();

    @Override
    public PrinterMagPresenter get() {
        return newPresenterInstance();
    }

    public PrinterMagPresenter newPresenterInstance() {
        return new PrinterMagPresenter();
    }

    public static PrinterMagPresenter_Factory create() {
        return INSTANCE;
    }
}
