package com.norrezo.app.ui.printer.mag.edit;

import com.lanronex.base.BaseDataSource;
import com.lanronex.base.BaseView;

public interface PrinterMagEditContract {
    interface Presenter extends BaseView<View> {
        /**
         * Both ids are handed unchanged to the printer update request.
         */
        void updatePosition(int i, int i1);

        void updateContent(int i, java.lang.String str);

        void updatePrinterName(int i, java.lang.String str);
    }

    interface View extends BaseDataSource<Presenter> {
        /**
         * Receives any message returned by a successful update.
         */
        void showResultMessage(java.lang.String str);
    }
}
