/*
 * Turns the screen's requests into network calls through an AppApi that is created on first use.
 * Each call runs only while a view is attached. getView returning null skips the request silently.
 * The view is passed to the callback twice: once as the target for results and once as the
 * BaseNetItf that the base observer needs.
 */
package com.norrezo.app.ui.login.code;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.BasePresenter;
import com.norrezo.app.api.AppApi;

public final class LoginByCodePresenter extends BasePresenter<LoginByCodeContract.View> implements LoginByCodeContract.Presenter {
  /**
   * NetMagFactory creates the AppApi on the first getNetService call, and later calls reuse that
   * same instance.
   */
  private final Lazy netMagLazy = LazyKt.lazy(NetMagFactory.INSTANCE);
  private final AppApi getNetService() {
    return (AppApi) this.netMagLazy.getValue();
  }

  @Override
  public void requestCode(String phone) {
    Intrinsics.checkParameterIsNotNull(phone, "phone");
    LoginByCodeContract.View view = this.getView();
    if (view != null) {
      // The subscription goes through BasePresenter.subscribe, and CodeRequestCallback forwards a
      // successful response's message to onCodeSent.
      this.subscribe(this.getNetService().sendSmsCode(phone), new CodeRequestCallback(view, view));
    }

  }

  @Override
  public void loginWithCode(String phone, String code) {
    Intrinsics.checkParameterIsNotNull(phone, "phone");
    Intrinsics.checkParameterIsNotNull(code, "code");
    LoginByCodeContract.View view = this.getView();
    if (view != null) {
      // LoginResponseCallback forwards a non-null LoginBean from the response to onLoginSuccess.
      this.subscribe(this.getNetService().loginBySmsCode(phone, code), new LoginResponseCallback(view, view));
    }

  }
}
