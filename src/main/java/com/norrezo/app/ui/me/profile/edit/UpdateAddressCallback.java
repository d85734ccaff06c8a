/*
 * Shows the server's message as a toast when the address update started by the presenter's
 * updateAddress succeeds.
 */
package com.norrezo.app.ui.me.profile.edit;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

public final class UpdateAddressCallback
  extends BaseNetObserver
{
  final ProfileEditContract.ProfileEditView view;
  
  UpdateAddressCallback(ProfileEditContract.ProfileEditView view, BaseNetItf netItf)
  {
    super(netItf);
    this.view = view;
  }
  
  @Override
  public void onSuccess(BaseResponse response)
  {
    Intrinsics.checkParameterIsNotNull(response, "response");
    String msg = response.getMsg();
    // A null message leaves the view without any success feedback from this callback.
    if (msg != null) {
      this.view.showToast(msg);
    }
  }
}
