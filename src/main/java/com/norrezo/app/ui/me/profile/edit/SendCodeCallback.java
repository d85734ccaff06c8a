package com.norrezo.app.ui.me.profile.edit;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

/**
 * Unlike the other callbacks, this one also reports failure to the view so the caller can restore
 * the send control.
 */
public final class SendCodeCallback
  extends BaseNetObserver
{
  final String phone;
  final ProfileEditPresenterImpl presenter;
  final int type;
  final ProfileEditContract.ProfileEditView view;
  
  SendCodeCallback(ProfileEditContract.ProfileEditView paramProfileEditView, BaseNetItf paramBaseNetItf, ProfileEditPresenterImpl paramProfileEditPresenterImpl, String paramString, int paramInt)
  {
    super(paramBaseNetItf);
    this.view = paramProfileEditView;
    this.presenter = paramProfileEditPresenterImpl;
    this.phone = paramString;
    this.type = paramInt;
  }
  
  @Override
  public void handleServerError(BaseResponse paramBaseResponse)
  {
    Intrinsics.checkParameterIsNotNull(paramBaseResponse, "response");
    // The base handler runs first so its standard error handling still happens before the view is
    // told.
    super.handleServerError(paramBaseResponse);
    this.view.onSendCodeResult("", true, this.type);
  }
  
  @Override
  public void onSuccess(BaseResponse paramBaseResponse)
  {
    Intrinsics.checkParameterIsNotNull(paramBaseResponse, "response");
    String msg = paramBaseResponse.getMsg();
    // A success with a null message produces no view call at all, so the view gets no result.
    if (msg != null) {
      this.view.onSendCodeResult(msg, false, this.type);
    }
  }
  
  @Override
  public void onError(Throwable paramThrowable)
  {
    Intrinsics.checkParameterIsNotNull(paramThrowable, "e");
    // Network failures are reported the same way as server errors: empty message, failed flag,
    // original type.
    super.onError(paramThrowable);
    this.view.onSendCodeResult("", true, this.type);
  }
}
