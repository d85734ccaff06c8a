package com.norrezo.app.ui.me.profile.edit;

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
 * Each action reads the current view once and does nothing when no view is attached, so calls made
 * while detached are dropped without any error.
 */
public final class ProfileEditPresenterImpl
  extends BasePresenter<ProfileEditContract.ProfileEditView>
  implements ProfileEditContract.ProfileEditPresenter
{
  static final KProperty[] $$delegatedProperties;
  /**
   * The API object is built on first use by NetMagFactory and then reused for every request this
   * presenter makes.
   */
  private final Lazy netMag$delegate = LazyKt.lazy((Function0)NetMagFactory.INSTANCE);
  
  // Property metadata for the lazily created netMag delegate
  static
  {
    KProperty[] arrayOfKProperty = new KProperty[1];
    // The getter signature string must match getNetMag's real name and descriptor, or the
    // reflection metadata will describe the wrong member.
    arrayOfKProperty[0] = (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileEditPresenterImpl.class), "netMag", "getNetMag()Lcom/norrezo/app/api/AppApi;"));
    $$delegatedProperties = arrayOfKProperty;
  }
  
  private final AppApi getNetMag()
  {
    Lazy localLazy = this.netMag$delegate;
    KProperty localKProperty = $$delegatedProperties[0];
    // The fetched property entry is not used; only the lazy value is returned.
    return (AppApi)localLazy.getValue();
  }
  
  @Override
  public void changePassword(String oldPwd, String pwd, String rePwd)
  {
    Intrinsics.checkParameterIsNotNull(oldPwd, "oldPwd");
    Intrinsics.checkParameterIsNotNull(pwd, "pwd");
    Intrinsics.checkParameterIsNotNull(rePwd, "rePwd");
    ProfileEditContract.ProfileEditView view = (ProfileEditContract.ProfileEditView)getView();
    if (view != null) {
      // The view serves as both the result receiver and the network interface passed to the base
      // observer, so it must implement both.
      subscribe(getNetMag().changePassword(oldPwd, pwd, rePwd), (io.reactivex.Observer)new ChangePasswordCallback(view, (BaseNetItf)view));
    }
  }
  
  @Override
  public void changePhone(String phone, String code)
  {
    Intrinsics.checkParameterIsNotNull(phone, "phone");
    Intrinsics.checkParameterIsNotNull(code, "code");
    ProfileEditContract.ProfileEditView view = (ProfileEditContract.ProfileEditView)getView();
    if (view != null) {
      // changePhone calls verifyPhone on the API, while verifyCode calls bindPhone; the names
      // differ between the two layers.
      subscribe(getNetMag().verifyPhone(phone, code), (io.reactivex.Observer)new ChangePhoneCallback(view, (BaseNetItf)view));
    }
  }
  
  @Override
  public void sendSmsCode(String phone, int type)
  {
    Intrinsics.checkParameterIsNotNull(phone, "phone");
    ProfileEditContract.ProfileEditView view = (ProfileEditContract.ProfileEditView)getView();
    if (view != null) {
      // The presenter, phone and type are passed to the callback so the result can be matched to
      // the request that sent it.
      subscribe(getNetMag().sendSmsCode(phone), (io.reactivex.Observer)new SendCodeCallback(view, (BaseNetItf)view, this, phone, type));
    }
  }
  
  @Override
  public void setPassword(String pwd, String rePwd)
  {
    Intrinsics.checkParameterIsNotNull(pwd, "pwd");
    Intrinsics.checkParameterIsNotNull(rePwd, "rePwd");
    ProfileEditContract.ProfileEditView view = (ProfileEditContract.ProfileEditView)getView();
    if (view != null) {
      // setPassword maps to the API's resetPassword and needs no old password, unlike
      // changePassword.
      subscribe(getNetMag().resetPassword(pwd, rePwd), (io.reactivex.Observer)new SetPasswordCallback(view, (BaseNetItf)view));
    }
  }
  
  @Override
  public void updateAddress(String address)
  {
    Intrinsics.checkParameterIsNotNull(address, "address");
    ProfileEditContract.ProfileEditView view = (ProfileEditContract.ProfileEditView)getView();
    if (view != null) {
      subscribe(getNetMag().updateAddress(address), (io.reactivex.Observer)new UpdateAddressCallback(view, (BaseNetItf)view));
    }
  }
  
  @Override
  public void updateCompany(String company)
  {
    Intrinsics.checkParameterIsNotNull(company, "company");
    ProfileEditContract.ProfileEditView view = (ProfileEditContract.ProfileEditView)getView();
    if (view != null) {
      subscribe(getNetMag().updateCompany(company), (io.reactivex.Observer)new UpdateCompanyCallback(view, (BaseNetItf)view));
    }
  }
  
  @Override
  public void updateEmail(String email)
  {
    Intrinsics.checkParameterIsNotNull(email, "email");
    ProfileEditContract.ProfileEditView view = (ProfileEditContract.ProfileEditView)getView();
    if (view != null) {
      subscribe(getNetMag().updateEmail(email), (io.reactivex.Observer)new UpdateEmailCallback(view, (BaseNetItf)view));
    }
  }
  
  @Override
  public void updateNickName(String nickName)
  {
    Intrinsics.checkParameterIsNotNull(nickName, "nickName");
    ProfileEditContract.ProfileEditView view = (ProfileEditContract.ProfileEditView)getView();
    if (view != null) {
      subscribe(getNetMag().updateNickName(nickName), (io.reactivex.Observer)new UpdateNickNameCallback(view, (BaseNetItf)view));
    }
  }
  
  @Override
  public void verifyCode(String phone, String code)
  {
    Intrinsics.checkParameterIsNotNull(phone, "phone");
    Intrinsics.checkParameterIsNotNull(code, "code");
    ProfileEditContract.ProfileEditView view = (ProfileEditContract.ProfileEditView)getView();
    if (view != null) {
      subscribe(getNetMag().bindPhone(phone, code), (io.reactivex.Observer)new VerifyCodeCallback(view, (BaseNetItf)view));
    }
  }
  
  @Override
  public void verifyPassword(String pwd)
  {
    Intrinsics.checkParameterIsNotNull(pwd, "pwd");
    ProfileEditContract.ProfileEditView view = (ProfileEditContract.ProfileEditView)getView();
    if (view != null) {
      subscribe(getNetMag().checkPassword(pwd), (io.reactivex.Observer)new VerifyPwdCallback(view, (BaseNetItf)view));
    }
  }
}
