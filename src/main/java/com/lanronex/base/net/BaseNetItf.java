package com.lanronex.base.net;

import b.a.b.Disposable;

import c.Unit;
import c.d.a.Function0;
import c.d.a.b_2;

/**
 * Callbacks a screen exposes so network observers can drive its loading, dialog and error UI.
 */
public interface BaseNetItf {
    void dismissDialog();

    void hideLoading();

    void setOnSubscribe(b_2<? super Disposable, Unit> onSubscribe);

    void showMessage(String string);

    void setCancelAction(Function0<Unit> function0);

    b_2<Disposable, Unit> getOnSubscribe();

    /**
     * Formats a string resource with the given arguments; observers use it to build localized
     * messages.
     */
    String getString2(int n, Object... objectArray);

    void showError(String string);

    void showEmpty();

    void showNetworkError();
}
