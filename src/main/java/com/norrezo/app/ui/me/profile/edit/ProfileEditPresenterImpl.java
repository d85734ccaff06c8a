package com.norrezo.app.ui.me.profile.edit;

import c.Lazy;
import c.LazyKt;
import c.d.a.Function0;
import c.d.b.Intrinsics;
import c.d.b.PropertyReference1Impl;
import c.d.b.Reflection;
import c.f.KProperty;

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
  private final Lazy netMag$delegate = LazyKt.n((Function0)NetMagFactory.INSTANCE);
  
  // Property metadata for the lazily created netMag delegate
  static
  {
    KProperty[] arrayOfKProperty = new KProperty[1];
    // The getter signature string must match getNetMag's real name and descriptor, or the
    // reflection metadata will describe the wrong member.
    arrayOfKProperty[0] = (KProperty)Reflection.a(new PropertyReference1Impl(Reflection.w(ProfileEditPresenterImpl.class), "netMag", "getNetMag()Lcom/norrezo/app/net/AppNetMag;"));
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
    Intrinsics.e(paramString1, "oldPwd");
    Intrinsics.e(paramString2, "pwd");
    Intrinsics.e(paramString3, "rePwd");
    ProfileEditContract.ProfileEditView localProfileEditView = (ProfileEditContract.ProfileEditView)getView();
    if (localProfileEditView != null) {
      // The view serves as both the result receiver and the network interface passed to the base
      // observer, so it must implement both.
      subscribe(getNetMag().changePassword(paramString1, paramString2, paramString3), (b.a.n)new ChangePasswordCallback(localProfileEditView, (BaseNetItf)localProfileEditView));
    }
  }
  
  @Override
  public void changePhone(String paramString1, String paramString2)
  {
    Intrinsics.e(paramString1, "phone");
    Intrinsics.e(paramString2, "code");
    ProfileEditContract.ProfileEditView localProfileEditView = (ProfileEditContract.ProfileEditView)getView();
    if (localProfileEditView != null) {
      // changePhone calls verifyPhone on the API, while verifyCode calls bindPhone; the names
      // differ between the two layers.
      subscribe(getNetMag().verifyPhone(paramString1, paramString2), (b.a.n)new ChangePhoneCallback(localProfileEditView, (BaseNetItf)localProfileEditView));
    }
  }
  
  @Override
  public void sendSmsCode(String paramString, int paramInt)
  {
    Intrinsics.e(paramString, "phone");
    ProfileEditContract.ProfileEditView localProfileEditView = (ProfileEditContract.ProfileEditView)getView();
    if (localProfileEditView != null) {
      // The presenter, phone and type are passed to the callback so the result can be matched to
      // the request that sent it.
      subscribe(getNetMag().sendSmsCode(paramString), (b.a.n)new SendCodeCallback(localProfileEditView, (BaseNetItf)localProfileEditView, this, paramString, paramInt));
    }
  }
  
  @Override
  public void setPassword(String paramString1, String paramString2)
  {
    Intrinsics.e(paramString1, "pwd");
    Intrinsics.e(paramString2, "rePwd");
    ProfileEditContract.ProfileEditView localProfileEditView = (ProfileEditContract.ProfileEditView)getView();
    if (localProfileEditView != null) {
      // setPassword maps to the API's resetPassword and needs no old password, unlike
      // changePassword.
      subscribe(getNetMag().resetPassword(paramString1, paramString2), (b.a.n)new SetPasswordCallback(localProfileEditView, (BaseNetItf)localProfileEditView));
    }
  }
  
  @Override
  public void updateAddress(String paramString)
  {
    Intrinsics.e(paramString, "address");
    ProfileEditContract.ProfileEditView localProfileEditView = (ProfileEditContract.ProfileEditView)getView();
    if (localProfileEditView != null) {
      subscribe(getNetMag().updateAddress(paramString), (b.a.n)new UpdateAddressCallback(localProfileEditView, (BaseNetItf)localProfileEditView));
    }
  }
  
  @Override
  public void updateCompany(String paramString)
  {
    Intrinsics.e(paramString, "company");
    ProfileEditContract.ProfileEditView localProfileEditView = (ProfileEditContract.ProfileEditView)getView();
    if (localProfileEditView != null) {
      subscribe(getNetMag().updateCompany(paramString), (b.a.n)new UpdateCompanyCallback(localProfileEditView, (BaseNetItf)localProfileEditView));
    }
  }
  
  @Override
  public void updateEmail(String paramString)
  {
    Intrinsics.e(paramString, "email");
    ProfileEditContract.ProfileEditView localProfileEditView = (ProfileEditContract.ProfileEditView)getView();
    if (localProfileEditView != null) {
      subscribe(getNetMag().updateEmail(paramString), (b.a.n)new UpdateEmailCallback(localProfileEditView, (BaseNetItf)localProfileEditView));
    }
  }
  
  @Override
  public void updateNickName(String paramString)
  {
    Intrinsics.e(paramString, "nickName");
    ProfileEditContract.ProfileEditView localProfileEditView = (ProfileEditContract.ProfileEditView)getView();
    if (localProfileEditView != null) {
      subscribe(getNetMag().updateNickName(paramString), (b.a.n)new UpdateNickNameCallback(localProfileEditView, (BaseNetItf)localProfileEditView));
    }
  }
  
  @Override
  public void verifyCode(String paramString1, String paramString2)
  {
    Intrinsics.e(paramString1, "phone");
    Intrinsics.e(paramString2, "code");
    ProfileEditContract.ProfileEditView localProfileEditView = (ProfileEditContract.ProfileEditView)getView();
    if (localProfileEditView != null) {
      subscribe(getNetMag().bindPhone(paramString1, paramString2), (b.a.n)new VerifyCodeCallback(localProfileEditView, (BaseNetItf)localProfileEditView));
    }
  }
  
  @Override
  public void verifyPassword(String paramString)
  {
    Intrinsics.e(paramString, "pwd");
    ProfileEditContract.ProfileEditView localProfileEditView = (ProfileEditContract.ProfileEditView)getView();
    if (localProfileEditView != null) {
      subscribe(getNetMag().checkPassword(paramString), (b.a.n)new VerifyPwdCallback(localProfileEditView, (BaseNetItf)localProfileEditView));
    }
  }
}
