package com.norrezo.app.ui.login.number;

import com.lanronex.base.BasePresenter;
import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;
import com.norrezo.app.api.AppApi;
import com.norrezo.app.bean.LoginBean;

/**
 * Sends the account login request while a view is attached; with no view, the call does nothing.
 */
public final class LoginByNumberPresenter extends BasePresenter<LoginByNumberContract.View> implements LoginByNumberContract.Presenter {

  /**
   * Each presenter holds its own API instance; nothing here shares it.
   */
  private final AppApi appApi = new AppApi();

  @Override
  public void login(String number, String pwd) {
    LoginByNumberContract.View view = getView();
    if (view != null) {
      // The view is passed twice: once as the target of onLoginSuccess, once as the BaseNetItf the
      // base observer is built with.
      subscribe(appApi.login(number, pwd), new LoginObserver(view, view));
    }
  }

  /**
   * Forwards a successful login to the view; null data means no navigation happens.
   */
  static final class LoginObserver extends BaseNetObserver {
    final LoginByNumberContract.View view;

    @Override
    public void onSuccess(BaseResponse response) {
      // The cast assumes login responses carry a LoginBean; any other data type throws
      // ClassCastException.
      LoginBean loginBean = (LoginBean) response.getData();
      if (loginBean != null) {
        view.onLoginSuccess(loginBean);
      }
    }

    LoginObserver(LoginByNumberContract.View view, BaseNetItf netItf) {
      super(netItf);
      this.view = view;
    }
  }
}
