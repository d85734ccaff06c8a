/*
 * Sets a PrinterMagAct's presenter field from outside the class, for dependency injection.
 */
package com.norrezo.app.ui.printer.mag;

/**
 * @see PrinterMagAct
 */
public final class PrinterMagActMembersInjector {

    public static void injectPresenter(PrinterMagAct printerMagAct
            , PrinterMagActContract.Presenter presenter) {
        printerMagAct.presenter = presenter;
    }
}
