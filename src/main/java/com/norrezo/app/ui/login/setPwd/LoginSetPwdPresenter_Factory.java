/*
 * Dagger factory that shares one static instance and builds a new, unattached LoginSetPwdPresenter
 * on every get call.
 */
package com.norrezo.app.ui.login.setPwd;

import dagger.internal.Factory;

public final class LoginSetPwdPresenter_Factory implements Factory<LoginSetPwdPresenter> {

  private static final LoginSetPwdPresenter_Factory INSTANCE = new LoginSetPwdPresenter_Factory();

  @Override
  public LoginSetPwdPresenter get() {
    return new LoginSetPwdPresenter();
  }

  public static LoginSetPwdPresenter_Factory getInstance() {
    return INSTANCE;
  }
}
