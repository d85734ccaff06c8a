/*
 * Reads the phone and LoginBean passed by Companion.createIntent, checks on a throttled commit tap
 * that both password fields are filled, and hands phone and passwords to the presenter. When the
 * presenter reports success through onPasswordSet, the bean is marked with the OLD version code,
 * saved through LocalDataMag, and the main screen replaces this one. The presenter field must be
 * set before initView attaches it, and onDestroy detaches it.
 */
package com.norrezo.app.ui.login.setPwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanronex.base.ToolbarUtils;
import com.norrezo.app.AppBaseAct;
import com.norrezo.app.R;
import com.norrezo.app.api.VersionType;
import com.norrezo.app.bean.LoginBean;
import com.norrezo.app.local.LocalDataMag;
import com.norrezo.app.ui.main.MainAct;

import java.util.concurrent.TimeUnit;

/**
 * A new user, logged in by SMS code, sets a password; the login is then stored as an old user.
 */
public final class LoginSetPwdAct extends AppBaseAct implements LoginSetPwdContract.View {

  public static final Companion Companion = new Companion();

  private static final String PHONE_KEY = "login_set_pwd_phone";
  private static final String LOGIN_KEY = "login_set_pwd_login";

  public LoginSetPwdContract.Presenter presenter;

  @Override
  protected int getLayoutId() {
    return R.layout.login_set_pwd_act;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    ToolbarUtils.initToolbar(this, getString(R.string.login_set_pwd_title_str));
    // The presenter is null here unless LoginSetPwdActInjector ran before initView.
    presenter.attach(this);
  }

  @Override
  protected void initListeners() {
    // Both fields must be filled; whether they match is left to the server.
    RxView.clicks(findCachedViewById(R.id.login_set_pwd_commit_btn)).throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribe(o -> {
          String pwd = ((EditText) findCachedViewById(R.id.login_set_pwd_pwd_edit)).getText().toString();
          String rePwd = ((EditText) findCachedViewById(R.id.login_set_pwd_repwd_edit)).getText().toString();
          if (pwd.isEmpty() || rePwd.isEmpty()) {
            showToastById(R.string.login_pwd_null_str);
          } else {
            // The phone is read from the launching intent on each tap; it is null when the intent
            // lacks the extra.
            presenter.setPassword(getIntent().getStringExtra(PHONE_KEY), pwd, rePwd);
          }
        });
  }

  @Override
  public void onPasswordSet() {
    LoginBean loginBean = getIntent().getParcelableExtra(LOGIN_KEY);
    // Setting the OLD code before saving is what stores this login as an existing user's.
    loginBean.setNew(VersionType.OLD.getVersionCode());
    LocalDataMag.Companion.getINSTANCE().saveLogin(loginBean);
    startActivity(MainAct.Companion.createIntent(this));
    // finish removes this screen, so going back from MainAct does not return to it.
    finish();
  }

  @Override
  protected void onDestroy() {
    // Detaching before super.onDestroy stops later server answers from reaching this destroyed
    // screen.
    presenter.detach();
    super.onDestroy();
  }

  public static final class Companion {

    private Companion() {
    }

    public Intent createIntent(Context context, String phone, LoginBean loginBean) {
      return new Intent(context, LoginSetPwdAct.class)
          .putExtra(PHONE_KEY, phone)
          .putExtra(LOGIN_KEY, loginBean);
    }
  }
}
