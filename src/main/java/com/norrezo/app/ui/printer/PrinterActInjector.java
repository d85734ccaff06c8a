/*
 * Injects a presenter by writing it straight into PrinterAct's pst field.
 */
package com.norrezo.app.ui.printer;

public final class PrinterActInjector {
    public static void inject(PrinterAct act, PrinterContract.Presenter presenter){
        act.pst = presenter;
    }
}
