/*
 * Calls the view's onPasswordVerified when the checkPassword request started by the presenter's
 * verifyPassword succeeds.
 */
package com.norrezo.app.ui.me.profile.edit;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

public final class VerifyPwdCallback
  extends BaseNetObserver
{
  final ProfileEditContract.ProfileEditView view;
  
  VerifyPwdCallback(ProfileEditContract.ProfileEditView view, BaseNetItf netItf)
  {
    super(netItf);
    this.view = view;
  }
  
  @Override
  public void onSuccess(BaseResponse response)
  {
    Intrinsics.checkParameterIsNotNull(response, "response");
    // The response's message is never read, so a success with no message still reaches the view.
    this.view.onPasswordVerified();
  }
}
