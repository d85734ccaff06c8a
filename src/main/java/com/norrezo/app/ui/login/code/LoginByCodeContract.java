/*
 * Pairs the login screen with its presenter: requestCode and loginWithCode go out from the screen,
 * and onCodeSent and onLoginSuccess come back from the presenter.
 */
package com.norrezo.app.ui.login.code;

import com.lanronex.base.BaseDataSource;
import com.lanronex.base.BaseView;
import com.norrezo.app.bean.LoginBean;

public interface LoginByCodeContract {

  public interface Presenter extends BaseView<View> {

    void requestCode(String phone);

    void loginWithCode(String phone, String code);
  }

  public interface View extends BaseDataSource<Presenter> {

    void onLoginSuccess(LoginBean loginBean);

    void onCodeSent(String msg);
  }
}
