/*
 * Phone and SMS-code login screen. initListeners sets up three click streams: one opens number
 * login, one requests a code for a non-empty phone, and one logs in once both phone and code are
 * filled. The presenter answers through onCodeSent, which shows a toast, disables the request
 * button and runs a 60-second countdown on it. It also answers through onLoginSuccess, which sends
 * the user either to the main screen or to set a password. The countdown subscription is kept in a
 * field so onDestroy can dispose it along with detaching the presenter.
 */
package com.norrezo.app.ui.login.code;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.norrezo.app.AppBaseAct;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;
import com.norrezo.app.bean.LoginBean;
import com.norrezo.app.local.LocalDataMag;
import com.norrezo.app.api.VersionType;
import com.norrezo.app.ui.login.number.LoginByNumberAct;
import com.norrezo.app.ui.login.setPwd.LoginSetPwdAct;
import com.norrezo.app.ui.main.MainAct;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class LoginByCodeAct extends AppBaseAct implements LoginByCodeContract.View {

  /**
   * Lazily created id-to-view cache filled by findView. A view id that resolved to null is looked
   * up again on the next call.
   */
  private HashMap viewCache;
  /**
   * Holds the countdown started by onCodeSent and is null until a code has been sent.
   */
  private Disposable countdownDisposable;
  /**
   * Assigned from outside before initView, which attaches this screen to it.
   */
  public LoginByCodeContract.Presenter presenter;
  /**
   * Throws UninitializedPropertyAccessException naming "pst" when the presenter was never set,
   * rather than returning null to the click handlers.
   */
  public final LoginByCodeContract.Presenter getPresenter() {
    LoginByCodeContract.Presenter current = this.presenter;
    if (this.presenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("pst");
    }
    return current;
  }

  public static final LoginByCodeAct.Companion COMPANION = new LoginByCodeAct.Companion(null);

  // Lets the nested callbacks show a toast on this activity.
  public static final void showToastRes(LoginByCodeAct act, int resId) {
    act.showToastById(resId);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.login_act;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    presenter.attach(this);
  }

  @Override
  protected void initListeners() {
    // Switches to the phone-number login screen, with repeat taps within 500 ms dropped.
    RxView.clicks(this.findView(AppResources.ViewIds.start_login_tv)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
      @Override
      public final void accept(Object it) {
        LoginByCodeAct.this.startActivity(LoginByNumberAct.Companion.createIntent(LoginByCodeAct.this));
      }
    });
    // The 3000 ms throttle drops any tap within 3 s of an accepted one before validation runs, so
    // a quick second tap neither sends a second request nor shows a toast.
    RxView.clicks(this.findView(AppResources.ViewIds.request_code_tv)).throttleFirst(3000, TimeUnit.MILLISECONDS).filter(new Predicate() {
      @Override
      public final boolean test(Object it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        EditText phoneEdit = (EditText) LoginByCodeAct.this.findView(AppResources.ViewIds.phone_edit);
        Intrinsics.checkExpressionValueIsNotNull(phoneEdit, "phone_edit");
        CharSequence phoneText = phoneEdit.getText();
        boolean phoneMissing;
        // A null text and a zero-length text both count as missing.
        if (phoneText != null && phoneText.length() != 0) {
          phoneMissing = false;
        } else {
          phoneMissing = true;
        }

        if (phoneMissing) {
          LoginByCodeAct.showToastRes(LoginByCodeAct.this, R.string.login_phone_null_str);
        }

        // The text is read again to decide whether the click passes, so an empty phone shows the
        // toast and then stops the click here.
        phoneEdit = (EditText) LoginByCodeAct.this.findView(AppResources.ViewIds.phone_edit);
        Intrinsics.checkExpressionValueIsNotNull(phoneEdit, "phone_edit");
        phoneText = phoneEdit.getText();
        boolean empty;
        if (phoneText != null && phoneText.length() != 0) {
          empty = false;
        } else {
          empty = true;
        }

        return !empty;
      }
    }).subscribe(new Consumer() {
      @Override
      public final void accept(Object it) {
        LoginByCodeContract.Presenter loginPresenter = LoginByCodeAct.this.getPresenter();
        EditText phoneEdit = (EditText) LoginByCodeAct.this.findView(AppResources.ViewIds.phone_edit);
        Intrinsics.checkExpressionValueIsNotNull(phoneEdit, "phone_edit");
        // The phone is sent exactly as typed, spaces included. Only emptiness is checked.
        String phone = phoneEdit.getText().toString();
        loginPresenter.requestCode(phone);
      }
    });
    // The phone filter runs before the code filter, so if both are empty only the phone toast
    // appears and the code check is never reached.
    RxView.clicks(this.findView(AppResources.ViewIds.login_btn)).throttleFirst(500, TimeUnit.MILLISECONDS).filter(new Predicate() {
      @Override
      public final boolean test(Object it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        EditText phoneEdit = (EditText) LoginByCodeAct.this.findView(AppResources.ViewIds.phone_edit);
        Intrinsics.checkExpressionValueIsNotNull(phoneEdit, "phone_edit");
        CharSequence phoneText = phoneEdit.getText();
        boolean phoneMissing;
        if (phoneText != null && phoneText.length() != 0) {
          phoneMissing = false;
        } else {
          phoneMissing = true;
        }

        if (phoneMissing) {
          LoginByCodeAct.showToastRes(LoginByCodeAct.this, R.string.login_phone_null_str);
        }

        phoneEdit = (EditText) LoginByCodeAct.this.findView(AppResources.ViewIds.phone_edit);
        Intrinsics.checkExpressionValueIsNotNull(phoneEdit, "phone_edit");
        phoneText = phoneEdit.getText();
        boolean empty;
        if (phoneText != null && phoneText.length() != 0) {
          empty = false;
        } else {
          empty = true;
        }

        return !empty;
      }
    }).filter(new Predicate() {
      @Override
      public final boolean test(Object it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        EditText codeEdit = (EditText) LoginByCodeAct.this.findView(AppResources.ViewIds.code_edit);
        Intrinsics.checkExpressionValueIsNotNull(codeEdit, "code_edit");
        CharSequence codeText = codeEdit.getText();
        boolean codeMissing;
        if (codeText != null && codeText.length() != 0) {
          codeMissing = false;
        } else {
          codeMissing = true;
        }

        // An empty code shows its own toast and drops the click, so no login request is made.
        if (codeMissing) {
          LoginByCodeAct.showToastRes(LoginByCodeAct.this, R.string.login_code_null_str);
        }

        codeEdit = (EditText) LoginByCodeAct.this.findView(AppResources.ViewIds.code_edit);
        Intrinsics.checkExpressionValueIsNotNull(codeEdit, "code_edit");
        codeText = codeEdit.getText();
        boolean empty;
        if (codeText != null && codeText.length() != 0) {
          empty = false;
        } else {
          empty = true;
        }

        return !empty;
      }
    }).subscribe(new Consumer() {
      @Override
      public final void accept(Object it) {
        LoginByCodeContract.Presenter loginPresenter = LoginByCodeAct.this.getPresenter();
        EditText editText = (EditText) LoginByCodeAct.this.findView(AppResources.ViewIds.phone_edit);
        Intrinsics.checkExpressionValueIsNotNull(editText, "phone_edit");
        String phone = editText.getText().toString();
        editText = (EditText) LoginByCodeAct.this.findView(AppResources.ViewIds.code_edit);
        Intrinsics.checkExpressionValueIsNotNull(editText, "code_edit");
        String code = editText.getText().toString();
        // Both values are read at the moment of the tap and passed unchanged to the presenter.
        loginPresenter.loginWithCode(phone, code);
      }
    });
  }

  @Override
  public void onLoginSuccess(LoginBean loginBean) {
    Intrinsics.checkParameterIsNotNull(loginBean, "loginBean");
    // Only an isNew equal to VersionType.OLD's version code goes straight to the main screen. A
    // null isNew or any other value goes to the password setup screen.
    Integer isNew = loginBean.isNew();
    int oldCode = VersionType.OLD.getVersionCode();
    if (isNew != null) {
      if ((isNew.intValue() == oldCode)) {
        // The login is saved locally only on this path. The set-password path passes the bean on
        // without saving it here.
        LocalDataMag.Companion.getINSTANCE().saveLogin(loginBean);
        this.startActivity(MainAct.Companion.createIntent(this));
        this.finish();
        return;
      }
    }

    EditText phoneEdit = (EditText) this.findView(AppResources.ViewIds.phone_edit);
    Intrinsics.checkExpressionValueIsNotNull(phoneEdit, "phone_edit");
    // The phone is taken from the field when the response arrives, not from the request, so an
    // edit made in between is the value that is passed on.
    String phone = phoneEdit.getText().toString();
    this.startActivity(LoginSetPwdAct.Companion.createIntent(this, phone, loginBean));
    this.finish();
  }

  @Override
  public void onCodeSent(String msg) {
    Intrinsics.checkParameterIsNotNull(msg, "msg");
    this.showToast(msg);
    TextView codeBtn = (TextView) this.findView(AppResources.ViewIds.request_code_tv);
    Intrinsics.checkExpressionValueIsNotNull(codeBtn, "request_code_tv");
    // The button stays disabled for the whole countdown, so a new code cannot be requested until
    // it completes.
    codeBtn.setEnabled(false);
    // Shows the remaining seconds on the button and enables it again when the countdown completes.
    this.countdownDisposable = io.reactivex.Flowable.intervalRange(1L, 60L, 0L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer() {
      @Override
      public void accept(Object it) throws Exception {
        updateCountdown((Long) it);
      }

      public final void updateCountdown(Long elapsed) throws Exception {
        Consumer textConsumer = RxTextView.text((TextView) LoginByCodeAct.this.findView(AppResources.ViewIds.request_code_tv));
        Intrinsics.checkExpressionValueIsNotNull(elapsed, "it");
        // The button shows 60 minus the tick: tick 1 shows "59" and tick 60 shows "0", after which
        // the completion action runs.
        textConsumer.accept(String.valueOf(60L - elapsed.longValue()));
      }
    }).doOnComplete(new Action() {
      @Override
      public final void run() {
        TextView codeBtn = (TextView) LoginByCodeAct.this.findView(AppResources.ViewIds.request_code_tv);
        Intrinsics.checkExpressionValueIsNotNull(codeBtn, "request_code_tv");
        codeBtn.setEnabled(true);
        TextView codeLabel = (TextView) LoginByCodeAct.this.findView(AppResources.ViewIds.request_code_tv);
        Intrinsics.checkExpressionValueIsNotNull(codeLabel, "request_code_tv");
        // Restores the original request label, replacing the last number the countdown wrote.
        codeLabel.setText(LoginByCodeAct.this.getString(R.string.login_request_code_str));
      }
    }).subscribe();
  }

  @Override
  protected void onDestroy() {
    presenter.detach();
    // The field is null if no code was ever sent. Disposing stops any remaining ticks so they
    // cannot update views after the screen is destroyed.
    if (this.countdownDisposable != null) {
      this.countdownDisposable.dispose();
    }

    super.onDestroy();
  }

  public View findView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Intent createIntent(Context context) {
      return new Intent(context, LoginByCodeAct.class);
    }
  }
}
