/*
 * Dagger provider for the code-login presenter. Every get or create call returns a new presenter,
 * while getInstance always returns the same single factory.
 */
package com.norrezo.app.ui.login.code;

import dagger.internal.Factory;

public final class LoginByCodePresenterFactory implements Factory {

  public LoginByCodePresenter create() {
    return new LoginByCodePresenter();
  }

  @Override
  public Object get() {
    return create();
  }

  private static final LoginByCodePresenterFactory INSTANCE = new LoginByCodePresenterFactory();

  public static LoginByCodePresenterFactory getInstance() {
    return INSTANCE;
  }
}
