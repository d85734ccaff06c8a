/*
 * Receives the result of an add-printer request and forwards the response message to the view's
 * onPrinterAdded. A response whose message is null is not passed on.
 */
package com.norrezo.app.ui.index.add;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

public final class AddResponseObserver extends BaseNetObserver {
    private final AddContract.View view;

    /**
     * The view is kept for the callback; baseNetItf goes only to the base class.
     */
    AddResponseObserver(AddContract.View view, BaseNetItf baseNetItf) {
        super(baseNetItf);
        this.view = view;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        String msg = response.getMsg();
        if (msg != null) {
            this.view.onPrinterAdded(msg);
        }
    }
}
