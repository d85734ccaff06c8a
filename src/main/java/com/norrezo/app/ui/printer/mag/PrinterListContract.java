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
        void showOnlinePrinters(List<PrinterBean> data);
        void showOfflinePrinters(List<PrinterBean> data);
        void showPrinterNames(List<String> data);

        void showResultMessage(String msg);
    }

    interface Presenter extends BaseView<View> {
        /**
         * The page number is passed through unchanged; this contract sets no base for it.
         */
        void loadOnlinePrinters(int page);

        void loadOfflinePrinters(int page);

        void loadNeedPaperPrinters(int page);

        /**
         * Needs both a key and a printer id; the same pair is used for delete.
         */
        void restartPrinter(String key, String printerId);

        void deletePrinter(String key, String printerId);
    }
}
