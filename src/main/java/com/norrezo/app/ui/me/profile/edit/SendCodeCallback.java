/*
 * Reports an SMS-code request's outcome to the view through onSendCodeResult, tagging each report
 * with the type given to the presenter's sendSmsCode. Server errors and thrown errors both report
 * failure with an empty message after the base class has handled them.
 */
package com.norrezo.app.ui.me.profile.edit;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

public final class SendCodeCallback
  extends BaseNetObserver
{
  final String phone;
  final ProfileEditPresenterImpl presenter;
  final int type;
  final ProfileEditContract.ProfileEditView view;
  
  SendCodeCallback(ProfileEditContract.ProfileEditView view, BaseNetItf netItf, ProfileEditPresenterImpl presenter, String phone, int type)
  {
    super(netItf);
    this.view = view;
    this.presenter = presenter;
    this.phone = phone;
    this.type = type;
  }
  
  @Override
  public void handleServerError(BaseResponse response)
  {
    Intrinsics.checkParameterIsNotNull(response, "response");
    super.handleServerError(response);
    this.view.onSendCodeResult("", true, this.type);
  }
  
  @Override
  public void onSuccess(BaseResponse response)
  {
    Intrinsics.checkParameterIsNotNull(response, "response");
    String msg = response.getMsg();
    // A successful response with a null message produces no report, so a view waiting on the
    // result is not notified.
    if (msg != null) {
      this.view.onSendCodeResult(msg, false, this.type);
    }
  }
  
  @Override
  public void onError(Throwable e)
  {
    Intrinsics.checkParameterIsNotNull(e, "e");
    super.onError(e);
    this.view.onSendCodeResult("", true, this.type);
  }
}
