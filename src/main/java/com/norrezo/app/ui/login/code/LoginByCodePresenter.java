package com.norrezo.app.ui.login.code;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.lanronex.base.BasePresenter;
import com.lanronex.base.net.BaseNetItf;
import com.norrezo.app.api.AppApi;

/**
 * Sends code and login requests while a view is attached; with no view, calls do nothing.
 */
public final class LoginByCodePresenter extends BasePresenter<LoginByCodeContract.View> implements LoginByCodeContract.Presenter {
  /**
   * The network service is created once, on first request.
   */
  private final Lazy netMagLazy = LazyKt.lazy((Function0) NetMagFactory.INSTANCE);
  private final AppApi getNetService() {
    Lazy lazy = this.netMagLazy;
    KProperty property = properties[0];
    return (AppApi) lazy.getValue();
  }

  @Override
  public void requestCode(String phone) {
    Intrinsics.checkParameterIsNotNull(phone, "phone");
    LoginByCodeContract.View view = (LoginByCodeContract.View) this.getView();
    // Without an attached view the request is skipped, not queued.
    if (view != null) {
      this.subscribe(this.getNetService().sendSmsCode(phone), (io.reactivex.Observer) (new CodeRequestCallback(view, (BaseNetItf) view)));
    }

  }

  @Override
  public void loginWithCode(String phone, String code) {
    Intrinsics.checkParameterIsNotNull(phone, "phone");
    Intrinsics.checkParameterIsNotNull(code, "code");
    LoginByCodeContract.View view = (LoginByCodeContract.View) this.getView();
    if (view != null) {
      // The response goes to LoginResponseCallback, which forwards non-null data to the view.
      this.subscribe(this.getNetService().loginBySmsCode(phone, code), (io.reactivex.Observer) (new LoginResponseCallback(view, (BaseNetItf) view)));
    }

  }

  // Metadata of the lazily created netMag property.
  static final KProperty[] properties;

  static {
    properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginByCodePresenter.class), "netMag", "getNetMag()Lcom/norrezo/app/api/AppApi;"))};
  }
}
