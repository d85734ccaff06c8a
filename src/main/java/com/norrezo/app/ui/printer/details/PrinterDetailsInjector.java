/*
 * Assigns the presenter to the activity's public field; must run before the activity's initView.
 */
package com.norrezo.app.ui.printer.details;

public final class PrinterDetailsInjector {

  public static void injectPresenter(PrinterDetailsAct act, PrinterDetailsContract.Presenter presenter) {
    act.pst = presenter;
  }

}
