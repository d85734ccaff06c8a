package com.norrezo.app.ui.login.setPwd;

import com.lanronex.base.BasePresenter;
import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;
import com.norrezo.app.api.AppApi;

/**
 * Sends the new password while a view is attached; with no view, the call does nothing.
 */
public final class LoginSetPwdPresenter extends BasePresenter<LoginSetPwdContract.View> implements LoginSetPwdContract.Presenter {

  /**
   * Each presenter holds its own API instance.
   */
  private final AppApi appApi = new AppApi();

  @Override
  public void setPassword(String phone, String pwd, String rePwd) {
    LoginSetPwdContract.View view = getView();
    if (view != null) {
      // The view serves both as the target of onPasswordSet and as the BaseNetItf for the base
      // observer.
      subscribe(appApi.register(phone, pwd, rePwd), new SetPwdObserver(view, view));
    }
  }

  /**
   * Tells the view once the server has accepted the password.
   */
  static final class SetPwdObserver extends BaseNetObserver {
    final LoginSetPwdContract.View view;

    @Override
    public void onSuccess(BaseResponse response) {
      // Response data is not read; any success counts as the password being set.
      view.onPasswordSet();
    }

    SetPwdObserver(LoginSetPwdContract.View view, BaseNetItf netItf) {
      super(netItf);
      this.view = view;
    }
  }
}
