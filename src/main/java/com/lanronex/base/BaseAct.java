/*
 * Gives every screen a fixed setup order in onCreate: the layout from getLayoutId() is set, then
 * initView and initListeners run, so those hooks can look up views. Views found by id are kept in
 * a map that is created on first use. The BaseNetItf callbacks show toasts and one reused loading
 * dialog. A presenter stores the subscribe callback and the cancel action here, observers read
 * them back, and backing out of the dialog runs the cancel action. The dialog is dismissed in
 * onDestroy.
 */
package com.lanronex.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lanronex.base.net.BaseNetItf;

import dagger.android.support.DaggerAppCompatActivity;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

/**
 * Base activity: sets the layout, runs the init hooks, caches view lookups and shows toasts and the
 * loading dialog for the network observers.
 */
public abstract class BaseAct extends DaggerAppCompatActivity implements BaseNetItf {

    /**
     * Filled on the first lookup of each id. A null result is stored too, but get then returns
     * null again, so the next call searches once more.
     */
    private HashMap<Integer, View> viewCache;
    private Dialog loadingDialog;
    private Function1<? super Disposable, Unit> onSubscribe;
    /**
     * Runs only when the user cancels the loading dialog, not when dismissDialog or onDestroy
     * closes it.
     */
    private Function0<Unit> cancelAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView(savedInstanceState);
        initListeners();
    }

    protected abstract int getLayoutId();

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initListeners() {
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    // These toast directly, not through showToast(String): MeEditProfileAc overrides that to close itself.
    public void showToastById(int resId) {
        Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetworkError() {
        showToastById(R.string.base_network_error_str);
    }

    @Override
    public String getFormattedString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    /**
     * Shows the loading dialog; backing out of it runs the cancel action set by the presenter.
     */
    @Override
    public void showLoadingDialog() {
        // Built once and reused on later calls: a transparent window holding only a ProgressBar.
        // The cancel listener reads cancelAction when it fires, so a later setCancelAction still
        // takes effect.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (cancelAction != null) {
                        cancelAction.invoke();
                    }
                }
            });
        }
        loadingDialog.show();
    }

    @Override
    public void dismissDialog() {
        // Does nothing when the dialog was never built or is already closed, so it can be called
        // more than once.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void setOnSubscribe(Function1<? super Disposable, Unit> onSubscribe) {
        this.onSubscribe = onSubscribe;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Function1<Disposable, Unit> getOnSubscribe() {
        // The field holds a function that takes Disposable or a supertype; either can be called
        // with a Disposable, so it is returned as Function1<Disposable, Unit>. It stays null until
        // setOnSubscribe runs.
        return (Function1<Disposable, Unit>) onSubscribe;
    }

    @Override
    public void setCancelAction(Function0<Unit> cancelAction) {
        this.cancelAction = cancelAction;
    }

    @Override
    protected void onDestroy() {
        // Dismissed directly, not through dismissDialog(), which subclasses extend with screen work.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
