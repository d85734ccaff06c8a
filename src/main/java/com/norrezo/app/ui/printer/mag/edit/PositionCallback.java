/*
 * Network observer for the printer position update, reporting a successful response's message to
 * the edit view when one is present.
 */
package com.norrezo.app.ui.printer.mag.edit;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

public final class PositionCallback extends BaseNetObserver {
    final PrinterMagEditContract.View view;

    PositionCallback(PrinterMagEditContract.View view, BaseNetItf baseNetItf) {
        super(baseNetItf);
        this.view = view;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        Intrinsics.checkParameterIsNotNull(baseResponse, "response");
        // Null messages are skipped, so a success without text leaves the view unchanged.
        java.lang.String msg = baseResponse.getMsg();
        if (msg != null) {
            this.view.showResultMessage(msg);
        }
    }
}
