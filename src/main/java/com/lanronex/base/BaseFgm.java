/*
 * Mirrors the base activity for fragments, but ties everything to the view's lifetime.
 * onCreateView inflates getLayoutId() without attaching it, and onViewCreated then runs initView
 * and initListeners, so the hooks see the inflated views. The view cache and the loading dialog
 * both belong to that view and are reset in onDestroyView, so a fragment whose view is rebuilt
 * finds fresh views and builds a new dialog. Toasts use the fragment's context, and the int
 * overloads turn a string resource into text before showing it.
 */
package com.lanronex.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lanronex.base.net.BaseNetItf;

import dagger.android.support.DaggerFragment;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

/**
 * Base fragment: inflates the layout, runs the init hooks once the view exists, caches view lookups
 * and shows toasts and the loading dialog for the network observers.
 */
public abstract class BaseFgm extends DaggerFragment implements BaseNetItf {

    private HashMap<Integer, View> viewCache;
    private Dialog loadingDialog;
    private Function1<? super Disposable, Unit> onSubscribe;
    private Function0<Unit> cancelAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListeners();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initListeners() {
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            // Before onCreateView or after onDestroyView there is no root. Null is returned and
            // nothing is cached, so a later call searches again.
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public void showToast(String msg) {
        // Needs an attached fragment, since getContext() returns null otherwise.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void showNetworkError() {
        // Takes the int overload, which reads the string resource and then goes through
        // showToast(String).
        showToast(R.string.base_network_error_str);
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
        if (loadingDialog == null) {
            // Built from the current context on first use. onDestroyView sets the field back to
            // null, so the next view gets a dialog of its own.
            loadingDialog = new Dialog(getContext());
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(getContext()));
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (cancelAction != null) {
                        // Runs only on a user cancel, such as the back key; dismissDialog and
                        // onDestroyView close the dialog without calling it.
                        cancelAction.invoke();
                    }
                }
            });
        }
        loadingDialog.show();
    }

    @Override
    public void dismissDialog() {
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
        // The stored function accepts a Disposable, so it is handed back typed for Disposable. It
        // stays null until setOnSubscribe runs.
        return (Function1<Disposable, Unit>) onSubscribe;
    }

    @Override
    public void setCancelAction(Function0<Unit> cancelAction) {
        this.cancelAction = cancelAction;
    }

    @Override
    public void onDestroyView() {
        // The loading dialog belongs to this view's window; cached views belong to the old layout.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        clearFindViewByIdCache();
        super.onDestroyView();
    }
}
