package com.norrezo.app.ui.me.profile.edit;

import com.lanronex.base.BaseDataSource;
import com.lanronex.base.BaseView;

/**
 * Pairs the presenter and view roles for the profile edit screen so each side depends only on the
 * other's interface.
 */
public abstract interface ProfileEditContract
{
  public static abstract interface ProfileEditPresenter
    extends BaseView<ProfileEditContract.ProfileEditView>
  {
    public abstract void changePassword(String paramString1, String paramString2, String paramString3);
    
    public abstract void changePhone(String paramString1, String paramString2);
    
    /**
     * The int is carried unchanged back to the view in onSendCodeResult, so the caller can tell
     * which request a result belongs to.
     */
    public abstract void sendSmsCode(String paramString, int paramInt);
    
    public abstract void setPassword(String paramString1, String paramString2);
    
    public abstract void updateAddress(String paramString);
    
    public abstract void updateCompany(String paramString);
    
    public abstract void updateEmail(String paramString);
    
    public abstract void updateNickName(String paramString);
    
    public abstract void verifyCode(String paramString1, String paramString2);
    
    public abstract void verifyPassword(String paramString);
  }
  
  /**
   * Results reach the view through these callbacks; the presenter never returns values directly.
   */
  public static abstract interface ProfileEditView
    extends BaseDataSource<ProfileEditContract.ProfileEditPresenter>
  {
    public abstract void onCodeVerified();
    
    public abstract void onPasswordSet(String paramString);
    
    public abstract void onPasswordVerified();
    
    public abstract void onPhoneChanged(String paramString);
    
    /**
     * The boolean is true when sending failed and the message is then empty; false carries the
     * server message.
     */
    public abstract void onSendCodeResult(String paramString, boolean paramBoolean, int paramInt);
    
    public abstract void showToast(String paramString);
  }
}
