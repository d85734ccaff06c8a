/*
 * Checks that the account and password are filled in before passing them to the presenter. On
 * success, it saves the login and moves to the main screen. The presenter is attached in initView
 * and detached in onDestroy.
 */
package com.norrezo.app.ui.login.number;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.jakewharton.rxbinding2.view.RxView;
import com.norrezo.app.AppBaseAct;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;
import com.norrezo.app.bean.LoginBean;
import com.norrezo.app.local.LocalDataMag;
import com.norrezo.app.ui.login.code.LoginByCodeAct;
import com.norrezo.app.ui.main.MainAct;

import java.util.concurrent.TimeUnit;

/**
 * Login with account number and password; its link opens the SMS code login.
 */
public final class LoginByNumberAct extends AppBaseAct implements LoginByNumberContract.View {

  public static final Companion Companion = new Companion();

  /**
   * Filled by LoginByNumberActInjector; initView needs it to be set.
   */
  public LoginByNumberContract.Presenter presenter;

  @Override
  protected int getLayoutId() {
    return R.layout.login_number_act;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    presenter.attach(this);
  }

  @Override
  protected void initListeners() {
    // throttleFirst lets only the first click in each 500 ms window through, so a double tap opens
    // one screen or sends one login.
    RxView.clicks(findCachedViewById(AppResources.ViewIds.start_login_tv)).throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe(o -> startActivity(LoginByCodeAct.COMPANION.createIntent(this)));
    // An empty account or password shows a toast and sends nothing; the account is checked first.
    RxView.clicks(findCachedViewById(AppResources.ViewIds.login_btn)).throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe(o -> {
          String number = ((EditText) findCachedViewById(R.id.number_edit)).getText().toString();
          String pwd = ((EditText) findCachedViewById(R.id.pwd_edit)).getText().toString();
          if (number.isEmpty()) {
            showToastById(R.string.login_number_null_str);
          } else if (pwd.isEmpty()) {
            showToastById(R.string.login_pwd_null_str);
          } else {
            presenter.login(number, pwd);
          }
        });
  }

  @Override
  public void onLoginSuccess(LoginBean loginBean) {
    LocalDataMag.Companion.getINSTANCE().saveLogin(loginBean);
    startActivity(MainAct.Companion.createIntent(this));
    // Finished after starting the main screen so that back does not return to login.
    finish();
  }

  @Override
  protected void onDestroy() {
    // Detached before super.onDestroy, which closes the loading dialog.
    presenter.detach();
    super.onDestroy();
  }

  public static final class Companion {

    private Companion() {
    }

    public Intent newIntent(Context context) {
      return new Intent(context, LoginByNumberAct.class);
    }

    public Intent createIntent(Context context) {
      // Returns the same intent as newIntent.
      return newIntent(context);
    }
  }
}
