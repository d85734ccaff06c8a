package com.norrezo.app.ui.search;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

/**
 * Shows the server message after a shutdown; a null message shows nothing and the list stays
 * unchanged.
 */
public final class ShutdownObserver extends BaseNetObserver {

    final SearchContract.View view;

    /**
     * Package-private; the view gets the message and baseNetItf goes to BaseNetObserver.
     */
    ShutdownObserver(SearchContract.View view, BaseNetItf baseNetItf) {
        super(baseNetItf);
        this.view = view;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // A null response throws here, before the message is read.
        Intrinsics.checkParameterIsNotNull(response, "response");
        String msg = response.getMsg();
        if (msg != null) {
            view.showMessage(msg);
        }
    }
}
