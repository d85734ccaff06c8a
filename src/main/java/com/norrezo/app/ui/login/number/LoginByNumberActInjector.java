package com.norrezo.app.ui.login.number;

/**
 * Sets the presenter field read by initView.
 */
public final class LoginByNumberActInjector {
  public static void setPresenter(LoginByNumberAct instance, LoginByNumberContract.Presenter presenter) {
    // The field is public so this injector can set it.
    instance.presenter = presenter;
  }
}
