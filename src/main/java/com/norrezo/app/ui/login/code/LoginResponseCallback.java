/*
 * Handles the SMS-code login response. On success, the response data is cast to LoginBean and
 * passed to view.onLoginSuccess. A null result does nothing, and data of another type throws
 * ClassCastException at the cast. The BaseNetItf is given to the base observer.
 */
package com.norrezo.app.ui.login.code;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;
import com.norrezo.app.bean.LoginBean;

public final class LoginResponseCallback extends BaseNetObserver {
  final LoginByCodeContract.View view;

  @Override
  public void onSuccess(BaseResponse response) {
    Intrinsics.checkParameterIsNotNull(response, "response");
    LoginBean loginResult = (LoginBean) response.getData();
    if (loginResult != null) {
      this.view.onLoginSuccess(loginResult);
      return;
    }

  }

  LoginResponseCallback(LoginByCodeContract.View view, BaseNetItf data) {
    super(data);
    this.view = view;
  }
}
