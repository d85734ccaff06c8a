/*
 * Turns each profile edit action into an AppApi request and subscribes a callback that reports the
 * result to the current view. Each method first checks its arguments for null, then reads
 * getView(); when no view is attached the request is not made at all. One AppApi per presenter is
 * built lazily on first use and shared by all requests.
 */
package com.norrezo.app.ui.me.profile.edit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.BasePresenter;
import com.norrezo.app.api.AppApi;

public final class ProfileEditPresenterImpl
  extends BasePresenter<ProfileEditContract.ProfileEditView>
  implements ProfileEditContract.ProfileEditPresenter
{
  /**
   * LazyKt.lazy without a mode is synchronized, so NetMagFactory.invoke runs at most once per
   * presenter even if calls race.
   */
  private final Lazy netMagLazy = LazyKt.lazy(NetMagFactory.INSTANCE);
  
  private final AppApi getNetMag()
  {
    return (AppApi)netMagLazy.getValue();
  }
  
  @Override
  public void changePassword(String oldPwd, String pwd, String rePwd)
  {
    Intrinsics.checkParameterIsNotNull(oldPwd, "oldPwd");
    Intrinsics.checkParameterIsNotNull(pwd, "pwd");
    Intrinsics.checkParameterIsNotNull(rePwd, "rePwd");
    // Read once into a local so the null check and both constructor arguments use the same view.
    ProfileEditContract.ProfileEditView view = getView();
    if (view != null) {
      // The view is passed twice: as the target of the result and as the BaseNetItf the observer's
      // base class is built with.
      subscribe(getNetMag().changePassword(oldPwd, pwd, rePwd), new ChangePasswordCallback(view, view));
    }
  }
  
  @Override
  public void changePhone(String phone, String code)
  {
    Intrinsics.checkParameterIsNotNull(phone, "phone");
    Intrinsics.checkParameterIsNotNull(code, "code");
    ProfileEditContract.ProfileEditView view = getView();
    if (view != null) {
      // changePhone calls updatePhone on the API, while verifyCode calls checkPhoneCode; the names
      // differ between the two layers.
      subscribe(getNetMag().updatePhone(phone, code), new ChangePhoneCallback(view, view));
    }
  }
  
  @Override
  public void sendSmsCode(String phone, int type)
  {
    Intrinsics.checkParameterIsNotNull(phone, "phone");
    ProfileEditContract.ProfileEditView view = getView();
    if (view != null) {
      // Only phone goes to the server; type and phone ride along in SendCodeCallback, and type
      // comes back to the view in onSendCodeResult.
      subscribe(getNetMag().sendSmsCode(phone), new SendCodeCallback(view, view, this, phone, type));
    }
  }
  
  @Override
  public void setPassword(String pwd, String rePwd)
  {
    Intrinsics.checkParameterIsNotNull(pwd, "pwd");
    Intrinsics.checkParameterIsNotNull(rePwd, "rePwd");
    ProfileEditContract.ProfileEditView view = getView();
    if (view != null) {
      // setPassword maps to the API's resetPassword, which takes no old password, unlike
      // changePassword.
      subscribe(getNetMag().resetPassword(pwd, rePwd), new SetPasswordCallback(view, view));
    }
  }
  
  @Override
  public void updateAddress(String address)
  {
    Intrinsics.checkParameterIsNotNull(address, "address");
    ProfileEditContract.ProfileEditView view = getView();
    if (view != null) {
      // Address, company, email and nickname updates differ only in API method and callback class;
      // all four callbacks just toast the server message.
      subscribe(getNetMag().updateAddress(address), new UpdateAddressCallback(view, view));
    }
  }
  
  @Override
  public void updateCompany(String company)
  {
    Intrinsics.checkParameterIsNotNull(company, "company");
    ProfileEditContract.ProfileEditView view = getView();
    if (view != null) {
      subscribe(getNetMag().updateCompany(company), new UpdateCompanyCallback(view, view));
    }
  }
  
  @Override
  public void updateEmail(String email)
  {
    Intrinsics.checkParameterIsNotNull(email, "email");
    ProfileEditContract.ProfileEditView view = getView();
    if (view != null) {
      subscribe(getNetMag().updateEmail(email), new UpdateEmailCallback(view, view));
    }
  }
  
  @Override
  public void updateNickName(String nickName)
  {
    Intrinsics.checkParameterIsNotNull(nickName, "nickName");
    ProfileEditContract.ProfileEditView view = getView();
    if (view != null) {
      subscribe(getNetMag().updateNickName(nickName), new UpdateNickNameCallback(view, view));
    }
  }
  
  @Override
  public void verifyCode(String phone, String code)
  {
    Intrinsics.checkParameterIsNotNull(phone, "phone");
    Intrinsics.checkParameterIsNotNull(code, "code");
    ProfileEditContract.ProfileEditView view = getView();
    if (view != null) {
      subscribe(getNetMag().checkPhoneCode(phone, code), new VerifyCodeCallback(view, view));
    }
  }
  
  @Override
  public void verifyPassword(String pwd)
  {
    Intrinsics.checkParameterIsNotNull(pwd, "pwd");
    ProfileEditContract.ProfileEditView view = getView();
    if (view != null) {
      // verifyPassword maps to checkPassword; its callback ignores the response message and calls
      // onPasswordVerified.
      subscribe(getNetMag().checkPassword(pwd), new VerifyPwdCallback(view, view));
    }
  }
}
