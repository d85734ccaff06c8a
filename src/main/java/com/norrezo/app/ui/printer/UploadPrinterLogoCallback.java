/*
 * Observer for the logo upload. A successful reply's message, when present, is shown through the
 * printer view. The constructor passes netItf to the base observer and keeps the view.
 */
package com.norrezo.app.ui.printer;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

    /**
     * 上传打印机logo
     */
public final class UploadPrinterLogoCallback extends BaseNetObserver {

        final PrinterContract.View view;

        @Override
        public void onSuccess(BaseResponse response) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            String msg = response.getMsg();
            if (msg != null) {
                this.view.showResultMessage(msg);
            }

        }

    UploadPrinterLogoCallback(PrinterContract.View view, BaseNetItf netItf) {
        super(netItf);
        this.view = view;
    }


}
