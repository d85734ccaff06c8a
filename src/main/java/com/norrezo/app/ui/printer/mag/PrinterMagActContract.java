/*
 * Pairs a view that shows one found printer with a presenter that searches for a printer by its
 * code or its name.
 */
package com.norrezo.app.ui.printer.mag;

import com.lanronex.base.BaseDataSource;
import com.lanronex.base.BaseView;
import com.norrezo.app.bean.PrinterBean;

public interface PrinterMagActContract {
    interface View extends BaseDataSource<Presenter> {
        void showPrinter(PrinterBean printerBean);
    }

    interface Presenter extends BaseView<View> {
        void searchPrinter(String printerCodeOrName);
    }
}
