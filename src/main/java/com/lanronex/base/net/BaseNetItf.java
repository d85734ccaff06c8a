package com.lanronex.base.net;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks a screen exposes so network observers can drive its loading, dialog and error UI.
 */
public interface BaseNetItf {
    void dismissDialog();

    void hideLoading();

    void setOnSubscribe(Function1<? super Disposable, Unit> onSubscribe);

    void showMessage(String string);

    void setCancelAction(Function0<Unit> function0);

    Function1<Disposable, Unit> getOnSubscribe();

    /**
     * Formats a string resource with the given arguments; observers use it to build localized
     * messages.
     */
    String getString2(int n, Object... objectArray);

    void showError(String string);

    void showEmpty();

    void showNetworkError();
}
