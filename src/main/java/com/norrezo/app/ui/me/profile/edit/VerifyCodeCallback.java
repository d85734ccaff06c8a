package com.norrezo.app.ui.me.profile.edit;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

/**
 * Tells the view only on success of the bind request; failures fall through to base handling.
 */
public final class VerifyCodeCallback
  extends BaseNetObserver
{
  final ProfileEditContract.ProfileEditView view;
  
  VerifyCodeCallback(ProfileEditContract.ProfileEditView paramProfileEditView, BaseNetItf paramBaseNetItf)
  {
    super(paramBaseNetItf);
    this.view = paramProfileEditView;
  }
  
  @Override
  public void onSuccess(BaseResponse paramBaseResponse)
  {
    Intrinsics.checkParameterIsNotNull(paramBaseResponse, "response");
    this.view.onCodeVerified();
  }
}
