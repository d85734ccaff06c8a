/*
 * Dagger factory that shares one static instance and returns a new, unattached
 * LoginByNumberPresenter on every get call.
 */
package com.norrezo.app.ui.login.number;

import dagger.internal.Factory;

public final class LoginByNumberPresenter_Factory implements Factory<LoginByNumberPresenter> {

  private static final LoginByNumberPresenter_Factory INSTANCE = new LoginByNumberPresenter_Factory();

  @Override
  public LoginByNumberPresenter get() {
    return new LoginByNumberPresenter();
  }

  public static LoginByNumberPresenter_Factory getInstance() {
    return INSTANCE;
  }
}
