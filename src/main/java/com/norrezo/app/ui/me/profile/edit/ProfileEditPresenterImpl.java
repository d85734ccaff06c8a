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
  public void changePassword(String paramString1, String paramString2, String paramString3)
  {
    Intrinsics.checkParameterIsNotNull(paramString1, "oldPwd");
    Intrinsics.checkParameterIsNotNull(paramString2, "pwd");
    Intrinsics.checkParameterIsNotNull(paramString3, "rePwd");
    ProfileEditContract.ProfileEditView localProfileEditView = (ProfileEditContract.ProfileEditView)getView();
    if (localProfileEditView != null) {
      // The view serves as both the result receiver and the network interface passed to the base
      // observer, so it must implement both.
      subscribe(getNetMag().changePassword(paramString1, paramString2, paramString3), (io.reactivex.Observer)new ChangePasswordCallback(localProfileEditView, (BaseNetItf)localProfileEditView));
    }
  }
  
  @Override
  public void changePhone(String paramString1, String paramString2)
  {
    Intrinsics.checkParameterIsNotNull(paramString1, "phone");
    Intrinsics.checkParameterIsNotNull(paramString2, "code");
    ProfileEditContract.ProfileEditView localProfileEditView = (ProfileEditContract.ProfileEditView)getView();
    if (localProfileEditView != null) {
      // changePhone calls updatePhone on the API, while verifyCode calls checkPhoneCode; the names
      // differ between the two layers.
      subscribe(getNetMag().updatePhone(paramString1, paramString2), (io.reactivex.Observer)new ChangePhoneCallback(localProfileEditView, (BaseNetItf)localProfileEditView));
    }
  }
  
  @Override
  public void sendSmsCode(String paramString, int paramInt)
  {
    Intrinsics.checkParameterIsNotNull(paramString, "phone");
    ProfileEditContract.ProfileEditView localProfileEditView = (ProfileEditContract.ProfileEditView)getView();
    if (localProfileEditView != null) {
      // The presenter, phone and type are passed to the callback so the result can be matched to
      // the request that sent it.
      subscribe(getNetMag().sendSmsCode(paramString), (io.reactivex.Observer)new SendCodeCallback(localProfileEditView, (BaseNetItf)localProfileEditView, this, paramString, paramInt));
    }
  }
  
  @Override
  public void setPassword(String paramString1, String paramString2)
  {
    Intrinsics.checkParameterIsNotNull(paramString1, "pwd");
    Intrinsics.checkParameterIsNotNull(paramString2, "rePwd");
    ProfileEditContract.ProfileEditView localProfileEditView = (ProfileEditContract.ProfileEditView)getView();
    if (localProfileEditView != null) {
      // setPassword maps to the API's resetPassword and needs no old password, unlike
      // changePassword.
      subscribe(getNetMag().resetPassword(paramString1, paramString2), (io.reactivex.Observer)new SetPasswordCallback(localProfileEditView, (BaseNetItf)localProfileEditView));
    }
  }
  
  @Override
  public void updateAddress(String paramString)
  {
    Intrinsics.checkParameterIsNotNull(paramString, "address");
    ProfileEditContract.ProfileEditView localProfileEditView = (ProfileEditContract.ProfileEditView)getView();
    if (localProfileEditView != null) {
      subscribe(getNetMag().updateAddress(paramString), (io.reactivex.Observer)new UpdateAddressCallback(localProfileEditView, (BaseNetItf)localProfileEditView));
    }
  }
  
  @Override
  public void updateCompany(String paramString)
  {
    Intrinsics.checkParameterIsNotNull(paramString, "company");
    ProfileEditContract.ProfileEditView localProfileEditView = (ProfileEditContract.ProfileEditView)getView();
    if (localProfileEditView != null) {
      subscribe(getNetMag().updateCompany(paramString), (io.reactivex.Observer)new UpdateCompanyCallback(localProfileEditView, (BaseNetItf)localProfileEditView));
    }
  }
  
  @Override
  public void updateEmail(String paramString)
  {
    Intrinsics.checkParameterIsNotNull(paramString, "email");
    ProfileEditContract.ProfileEditView localProfileEditView = (ProfileEditContract.ProfileEditView)getView();
    if (localProfileEditView != null) {
      subscribe(getNetMag().updateEmail(paramString), (io.reactivex.Observer)new UpdateEmailCallback(localProfileEditView, (BaseNetItf)localProfileEditView));
    }
  }
  
  @Override
  public void updateNickName(String paramString)
  {
    Intrinsics.checkParameterIsNotNull(paramString, "nickName");
    ProfileEditContract.ProfileEditView localProfileEditView = (ProfileEditContract.ProfileEditView)getView();
    if (localProfileEditView != null) {
      subscribe(getNetMag().updateNickName(paramString), (io.reactivex.Observer)new UpdateNickNameCallback(localProfileEditView, (BaseNetItf)localProfileEditView));
    }
  }
  
  @Override
  public void verifyCode(String paramString1, String paramString2)
  {
    Intrinsics.checkParameterIsNotNull(paramString1, "phone");
    Intrinsics.checkParameterIsNotNull(paramString2, "code");
    ProfileEditContract.ProfileEditView localProfileEditView = (ProfileEditContract.ProfileEditView)getView();
    if (localProfileEditView != null) {
      subscribe(getNetMag().checkPhoneCode(paramString1, paramString2), (io.reactivex.Observer)new VerifyCodeCallback(localProfileEditView, (BaseNetItf)localProfileEditView));
    }
  }
  
  @Override
  public void verifyPassword(String paramString)
  {
    Intrinsics.checkParameterIsNotNull(paramString, "pwd");
    ProfileEditContract.ProfileEditView localProfileEditView = (ProfileEditContract.ProfileEditView)getView();
    if (localProfileEditView != null) {
      subscribe(getNetMag().checkPassword(paramString), (io.reactivex.Observer)new VerifyPwdCallback(localProfileEditView, (BaseNetItf)localProfileEditView));
    }
  }
}
