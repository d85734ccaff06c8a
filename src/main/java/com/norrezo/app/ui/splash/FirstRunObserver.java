package com.norrezo.app.ui.splash;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

/**
 * Reports the login check result to the view: true on success, false on a server error or a failed
 * request.
 */
public final class FirstRunObserver extends BaseNetObserver {
    final SplashContract.View $callback;

    FirstRunObserver(SplashContract.View view, BaseNetItf baseNetItf) {
        super(baseNetItf);
        this.$callback = view;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        Intrinsics.checkParameterIsNotNull(baseResponse, "response");
        this.$callback.onFirstRunChecked(true);
    }

    @Override
    public void handleServerError(BaseResponse baseResponse) {
        Intrinsics.checkParameterIsNotNull(baseResponse, "response");
        // Base handling runs first, then the view is told, which may start another screen and
        // finish.
        super.handleServerError(baseResponse);
        this.$callback.onFirstRunChecked(false);
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        super.onError(th);
        this.$callback.onFirstRunChecked(false);
    }
}
