/*
 * Network observer for the print-content update: on success it forwards the response's message to
 * the edit view, and shows nothing when that message is null.
 */
package com.norrezo.app.ui.printer.mag.edit;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

public final class ContentCallback extends BaseNetObserver {
    final PrinterMagEditContract.View view;

    ContentCallback(PrinterMagEditContract.View view, BaseNetItf baseNetItf) {
        super(baseNetItf);
        this.view = view;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        // A null response throws here, before the view is touched.
        Intrinsics.checkParameterIsNotNull(baseResponse, "response");
        java.lang.String msg = baseResponse.getMsg();
        if (msg != null) {
            this.view.showResultMessage(msg);
        }
    }
}
