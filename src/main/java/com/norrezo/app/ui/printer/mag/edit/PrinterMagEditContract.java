/*
 * Pairs the edit screen's presenter and view: the presenter sends position, content and name
 * updates for a printer id, and the view receives any message those updates return.
 */
package com.norrezo.app.ui.printer.mag.edit;

import com.lanronex.base.BaseDataSource;
import com.lanronex.base.BaseView;

public interface PrinterMagEditContract {
    interface Presenter extends BaseView<View> {
        void updatePosition(int printerId, int position);

        void updateContent(int printerId, java.lang.String content);

        void updatePrinterName(int printerId, java.lang.String printerName);
    }

    interface View extends BaseDataSource<Presenter> {
        /**
         * Receives any message returned by a successful update.
         */
        void showResultMessage(java.lang.String msg);
    }
}
