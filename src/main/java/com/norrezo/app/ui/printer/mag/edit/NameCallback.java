/*
 * Network observer for the printer rename request; a successful response's non-null message is
 * passed to the edit view, and a null message is dropped.
 */
package com.norrezo.app.ui.printer.mag.edit;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

public final class NameCallback extends BaseNetObserver {
    final PrinterMagEditContract.View view;

    /**
     * The view is kept for onSuccess; the BaseNetItf is only handed to the superclass.
     */
    NameCallback(PrinterMagEditContract.View view, BaseNetItf baseNetItf) {
        super(baseNetItf);
        this.view = view;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        Intrinsics.checkParameterIsNotNull(baseResponse, "response");
        java.lang.String msg = baseResponse.getMsg();
        if (msg != null) {
            this.view.showResultMessage(msg);
        }
    }
}
