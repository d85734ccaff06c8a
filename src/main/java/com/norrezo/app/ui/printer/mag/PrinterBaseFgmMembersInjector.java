/*
 * Writes a list presenter straight into a PrinterBaseFgm's presenter field, for dependency
 * injection.
 */
package com.norrezo.app.ui.printer.mag;

/**
 * @see PrinterBaseFgm
 */
public final class PrinterBaseFgmMembersInjector {

    public static void injectPresenter(PrinterBaseFgm printerBaseFgm
            , PrinterListContract.Presenter presenter) {
        printerBaseFgm.presenter = presenter;
    }
}
