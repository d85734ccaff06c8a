package com.norrezo.app.ui.me.profile.edit;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

/**
 * Passes the server message to onPasswordSet; if the message is null the view is never told the
 * password was set.
 */
public final class SetPasswordCallback
  extends BaseNetObserver
{
  final ProfileEditContract.ProfileEditView view;
  
  SetPasswordCallback(ProfileEditContract.ProfileEditView paramProfileEditView, BaseNetItf paramBaseNetItf)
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
      this.view.onPasswordSet(msg);
    }
  }
}
