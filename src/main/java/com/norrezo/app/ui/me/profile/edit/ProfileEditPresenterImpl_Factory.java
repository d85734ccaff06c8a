/*
 * Dagger factory whose single shared INSTANCE hands out a new ProfileEditPresenterImpl on every
 * get() call, so it never reuses a presenter.
 */
package com.norrezo.app.ui.me.profile.edit;

import dagger.internal.Factory;

public final class ProfileEditPresenterImpl_Factory
  implements Factory<ProfileEditPresenterImpl>
{
  private static final ProfileEditPresenterImpl_Factory INSTANCE = new ProfileEditPresenterImpl_Factory();
  
  public static ProfileEditPresenterImpl_Factory create()
  {
    return INSTANCE;
  }
  
  public ProfileEditPresenterImpl createPresenter()
  {
    return new ProfileEditPresenterImpl();
  }
  
  @Override
  public ProfileEditPresenterImpl get()
  {
    return createPresenter();
  }
}
