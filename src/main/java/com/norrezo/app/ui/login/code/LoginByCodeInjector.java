package com.norrezo.app.ui.login.code;

/**
 * Sets the presenter field read by initView and getPresenter.
 */
public final class LoginByCodeInjector {
    public static void setPresenter(LoginByCodeAct instance, LoginByCodeContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
