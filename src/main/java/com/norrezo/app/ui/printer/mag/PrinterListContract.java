package com.norrezo.app.ui.printer.mag;

import com.lanronex.base.BaseDataSource;
import com.lanronex.base.BaseView;
import com.norrezo.app.bean.PrinterBean;

import java.util.List;

/**
 * In this contract the view type extends BaseDataSource and the presenter extends BaseView; the
 * names are used as they stand.
 */
public interface PrinterListContract {
    interface View extends BaseDataSource<Presenter> {
        void showPrinters(List<PrinterBean> data);
        void appendPrinters(List<PrinterBean> data);
        void showCounts(List<String> data);

        void showResultMessage(String msg);
    }

    interface Presenter extends BaseView<View> {
        /**
         * The state filter is passed through unchanged; this contract sets no base for it.
         */
        void refreshPrinters(int state);

        void loadMorePrinters(int state);

        void deletePrinter(int printerId);

        /**
         * Needs both a key and a printer code; the same pair is used for restart.
         */
        void shutdownPrinter(String key, String code);

        void restartPrinter(String key, String code);
    }
}
