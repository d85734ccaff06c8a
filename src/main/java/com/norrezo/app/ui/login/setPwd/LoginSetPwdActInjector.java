package com.norrezo.app.ui.login.setPwd;

/**
 * Sets the presenter field read by initView.
 */
public final class LoginSetPwdActInjector {
  /**
   * Must run before the activity's initView; nothing here checks for null.
   */
  public static void setPresenter(LoginSetPwdAct instance, LoginSetPwdContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
