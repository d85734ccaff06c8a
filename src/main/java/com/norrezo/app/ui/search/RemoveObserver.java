/*
 * Handles the result of a delete-printer request by showing the server's message on the search
 * view; a response with a null message shows nothing and leaves the printer list as it is.
 */
package com.norrezo.app.ui.search;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

public final class RemoveObserver extends BaseNetObserver {

    final SearchContract.View view;

    RemoveObserver(SearchContract.View view, BaseNetItf baseNetItf) {
        super(baseNetItf);
        this.view = view;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        String msg = response.getMsg();
        if (msg != null) {
            view.showMessage(msg);
        }
    }
}
