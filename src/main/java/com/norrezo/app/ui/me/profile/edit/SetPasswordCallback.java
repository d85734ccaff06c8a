/*
 * Passes the server's message to the view's onPasswordSet after the presenter's setPassword
 * request succeeds; the presenter gives the same view for both constructor arguments.
 */
package com.norrezo.app.ui.me.profile.edit;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

public final class SetPasswordCallback
  extends BaseNetObserver
{
  final ProfileEditContract.ProfileEditView view;
  
  SetPasswordCallback(ProfileEditContract.ProfileEditView view, BaseNetItf netItf)
  {
    super(netItf);
    this.view = view;
  }
  
  @Override
  public void onSuccess(BaseResponse response)
  {
    Intrinsics.checkParameterIsNotNull(response, "response");
    String msg = response.getMsg();
    // No message means onPasswordSet is skipped.
    if (msg != null) {
      this.view.onPasswordSet(msg);
    }
  }
}
