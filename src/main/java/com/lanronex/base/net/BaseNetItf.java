/*
 * Describes the view-side callbacks a network observer drives: dialog and loading control, message
 * and error display, formatted string lookup, and a hook that receives each request's Disposable.
 */
package com.lanronex.base.net;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface BaseNetItf {
    void dismissDialog();

    void hideLoading();

    void setOnSubscribe(Function1<? super Disposable, Unit> onSubscribe);

    void showMessage(String message);

    void setCancelAction(Function0<Unit> cancelAction);

    Function1<Disposable, Unit> getOnSubscribe();

    String getFormattedString(int resId, Object... formatArgs);

    void showError(String message);

    void showLoadingDialog();

    void showNetworkError();
}
