package com.norrezo.app.ui.index.add;

import com.lanronex.base.BaseDataSource;
import com.lanronex.base.BaseView;

/**
 * Pairs the printer-adding screen (View) with the presenter that sends its requests.
 */
public interface AddContract {
    interface View extends BaseDataSource<Presenter> {
        void onPrinterAdded(String msg);
    }

    interface Presenter extends BaseView<View> {
        /**
         * Submits a printer entered by hand. IndexInputAct only calls this once number, key and
         * name are non-empty; phone may be empty.
         */
        void addPrinter(String number, String key, String name, String phone);
        /**
         * Submits a scanned QR payload as one string.
         */
        void addByQr(String qrmsg);
    }
}
