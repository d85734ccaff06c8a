/*
 * Calls the view's onCodeVerified when the checkPhoneCode request started by the presenter's
 * verifyCode succeeds.
 */
package com.norrezo.app.ui.me.profile.edit;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

public final class VerifyCodeCallback
  extends BaseNetObserver
{
  final ProfileEditContract.ProfileEditView view;
  
  VerifyCodeCallback(ProfileEditContract.ProfileEditView view, BaseNetItf netItf)
  {
    super(netItf);
    this.view = view;
  }
  
  @Override
  public void onSuccess(BaseResponse response)
  {
    Intrinsics.checkParameterIsNotNull(response, "response");
    // Unlike the message-based callbacks, this fires even when the response carries no message.
    this.view.onCodeVerified();
  }
}
