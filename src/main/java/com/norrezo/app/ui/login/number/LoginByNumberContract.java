package com.norrezo.app.ui.login.number;

import com.lanronex.base.BaseDataSource;
import com.lanronex.base.BaseView;
import com.norrezo.app.bean.LoginBean;

/**
 * Contract between the account and password login screen and its presenter.
 */
public interface LoginByNumberContract {

  interface Presenter extends BaseView<View> {

    /**
     * LoginByNumberAct calls this only with a non-empty account and password.
     */
    void login(String number, String pwd);
  }

  interface View extends BaseDataSource<Presenter> {

    void onLoginSuccess(LoginBean loginBean);
  }
}
