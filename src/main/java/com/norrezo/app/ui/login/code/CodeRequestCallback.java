/*
 * Handles the SMS-code request response. On success, a non-null message is passed to
 * view.onCodeSent, which shows it and starts the resend countdown. A null message leaves the
 * screen unchanged. The BaseNetItf goes to the base observer.
 */
package com.norrezo.app.ui.login.code;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

public final class CodeRequestCallback extends BaseNetObserver {
  final LoginByCodeContract.View view;

  @Override
  public void onSuccess(BaseResponse response) {
    Intrinsics.checkParameterIsNotNull(response, "response");
    String message = response.getMsg();
    if (message != null) {
      this.view.onCodeSent(message);
      return;
    }

  }

  CodeRequestCallback(LoginByCodeContract.View view, BaseNetItf data) {
    super(data);
    this.view = view;
  }
}
