/*
 * Pairs the profile edit presenter's requests with the view methods that report their results;
 * each presenter method starts one server call, and a callback class in this package routes its
 * reply to a view method.
 */
package com.norrezo.app.ui.me.profile.edit;

import com.lanronex.base.BaseDataSource;
import com.lanronex.base.BaseView;

public abstract interface ProfileEditContract
{
  public static abstract interface ProfileEditPresenter
    extends BaseView<ProfileEditContract.ProfileEditView>
  {
    public abstract void changePassword(String oldPwd, String pwd, String rePwd);
    
    public abstract void changePhone(String phone, String code);
    
    /**
     * type is echoed back unchanged as the third argument of onSendCodeResult.
     */
    public abstract void sendSmsCode(String phone, int type);
    
    public abstract void setPassword(String pwd, String rePwd);
    
    public abstract void updateAddress(String address);
    
    public abstract void updateCompany(String company);
    
    public abstract void updateEmail(String email);
    
    public abstract void updateNickName(String nickName);
    
    public abstract void verifyCode(String phone, String code);
    
    public abstract void verifyPassword(String pwd);
  }
  
  public static abstract interface ProfileEditView
    extends BaseDataSource<ProfileEditContract.ProfileEditPresenter>
  {
    public abstract void onCodeVerified();
    
    public abstract void onPasswordSet(String message);
    
    public abstract void onPasswordVerified();
    
    public abstract void onPhoneChanged(String message);
    
    /**
     * On failure message is empty and failed is true; on success failed is false and message is
     * the server's text.
     */
    public abstract void onSendCodeResult(String message, boolean failed, int type);
    
    public abstract void showToast(String message);
  }
}
