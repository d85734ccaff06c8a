package com.norrezo.app.ui.me.profile.edit;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

/**
 * Shows the server message on success; a null message means the user sees nothing.
 */
public final class UpdateNickNameCallback
  extends BaseNetObserver
{
  final ProfileEditContract.ProfileEditView view;
  
  UpdateNickNameCallback(ProfileEditContract.ProfileEditView paramProfileEditView, BaseNetItf paramBaseNetItf)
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
      this.view.showToast(msg);
    }
  }
}
