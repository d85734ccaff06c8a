package com.norrezo.app.ui.me.profile.edit;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

/**
 * Passes the server message to onPhoneChanged; if the message is null the view is never told the
 * change succeeded.
 */
public final class ChangePhoneCallback
  extends BaseNetObserver
{
  final ProfileEditContract.ProfileEditView view;
  
  ChangePhoneCallback(ProfileEditContract.ProfileEditView paramProfileEditView, BaseNetItf paramBaseNetItf)
  {
    super(paramBaseNetItf);
    this.view = paramProfileEditView;
  }
  
  @Override
  public void onSuccess(BaseResponse paramBaseResponse)
  {
    Intrinsics.checkParameterIsNotNull(paramBaseResponse, "response");
    String msg = paramBaseResponse.getMsg();
    if (msg != null) {
      this.view.onPhoneChanged(msg);
    }
  }
}
