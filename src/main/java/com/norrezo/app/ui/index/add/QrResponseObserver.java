/*
 * Receives the result of a QR bind request and reports it like an added printer. A non-null
 * response message goes to the view's onPrinterAdded; a null one is dropped.
 */
package com.norrezo.app.ui.index.add;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

public final class QrResponseObserver extends BaseNetObserver {
    private final AddContract.View view;

    QrResponseObserver(AddContract.View view, BaseNetItf baseNetItf) {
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
