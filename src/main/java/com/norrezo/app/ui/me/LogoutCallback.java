/*
 * Handles a successful logout response by passing its message text to the view; the network
 * interface given at construction is handed on to the base observer.
 */
package com.norrezo.app.ui.me;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

public final class LogoutCallback extends BaseNetObserver {
    final MeContract.MeView view;

    @Override
    public void onSuccess(BaseResponse response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        String info = response.getMsg();
        // When the message is null, the view is not told anything.
        if (info != null) {
            this.view.onLogout(info);
        }
    }

    LogoutCallback(MeContract.MeView view, BaseNetItf baseNetItf) {
        super(baseNetItf);
        this.view = view;
    }
}
