/*
 * Converts the outcome of a network request into one boolean for the splash view. A successful
 * response reports true. A server error or a thrown error first runs the base observer's handling
 * and then reports false. The same object may be passed as both constructor arguments, as the
 * presenter does.
 */
package com.norrezo.app.ui.splash;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

public final class FirstRunObserver extends BaseNetObserver {
    final SplashContract.View view;

    FirstRunObserver(SplashContract.View view, BaseNetItf baseNetItf) {
        super(baseNetItf);
        this.view = view;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        this.view.onFirstRunChecked(true);
    }

    @Override
    public void handleServerError(BaseResponse response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        super.handleServerError(response);
        this.view.onFirstRunChecked(false);
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        super.onError(e);
        this.view.onFirstRunChecked(false);
    }
}
