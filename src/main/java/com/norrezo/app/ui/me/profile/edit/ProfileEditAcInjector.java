/*
 * Stores the given presenter directly in the activity's presenter field, which must be visible
 * within this package.
 */
package com.norrezo.app.ui.me.profile.edit;

public final class ProfileEditAcInjector
{
  public static void injectPresenter(MeEditProfileAc activity, ProfileEditContract.ProfileEditPresenter presenter)
  {
    activity.presenter = presenter;
  }
}
