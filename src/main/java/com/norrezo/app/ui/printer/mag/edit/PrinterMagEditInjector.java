/*
 * Writes the given presenter straight into the activity's presenter field, replacing any earlier
 * one.
 */
package com.norrezo.app.ui.printer.mag.edit;

public final class PrinterMagEditInjector {
    public static void injectPresenter(PrinterMagEditAct target,
            PrinterMagEditContract.Presenter presenter) {
        target.presenter = presenter;
    }
}
