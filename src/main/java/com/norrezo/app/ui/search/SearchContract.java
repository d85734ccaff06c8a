/*
 * Pairs the search screen's view, which receives one found printer or a text message, with the
 * presenter that sends search, restart, shutdown and delete requests by name, key, code or id.
 */
package com.norrezo.app.ui.search;

import com.lanronex.base.BaseDataSource;
import com.lanronex.base.BaseView;
import com.norrezo.app.bean.PrinterBean;

public interface SearchContract {

    public interface View extends BaseDataSource<Presenter> {

        void onPrinterFound(PrinterBean printerBean);

        void showMessage(String msg);
    }

    public interface Presenter extends BaseView<View> {

        void restartPrinter(String mkey, String code);

        void shutdownPrinter(String mkey, String code);

        void searchPrinter(String printerCodeOrName);

        void removePrinter(int printerId);
    }
}
