package com.norrezo.app.ui.login.setPwd;

import com.lanronex.base.BaseDataSource;
import com.lanronex.base.BaseView;

/**
 * Contract between the new user's password screen and its presenter.
 */
public interface LoginSetPwdContract {

  interface Presenter extends BaseView<View> {

    /**
     * rePwd is sent as well; the screen only checks that neither field is empty.
     */
    void setPassword(String phone, String pwd, String rePwd);
  }

  interface View extends BaseDataSource<Presenter> {

    /**
     * Called after the server has accepted the password.
     */
    void onPasswordSet();
  }
}
