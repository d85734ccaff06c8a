/*
 * Shows a bottom-aligned dialog offering camera, gallery and cancel options for a profile avatar.
 * Every option dismisses the dialog, and camera or gallery then runs the action the caller set.
 * Views are looked up by id through findView, which caches them per id until the dialog's view is
 * destroyed.
 */
package com.norrezo.app.ui.me.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanronex.base.dlg.BaseDlg;
import com.lanronex.base.dlg.DialogPosition;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class MeEditProfileAvatarDlg extends BaseDlg {

    /**
     * Maps each view id to the View found for it; findView creates the map lazily and
     * clearViewCache empties it.
     */
    private HashMap cache;

    /**
     * Starts as a no-op, so clicking an option with no action set still dismisses the dialog
     * without error.
     */
    private Function0<Unit> cameraAction = DefaultCameraAction.instance;

    private Function0<Unit> galleryAction = DefaultGalleryAction.instance;

    public static final Factory FACTORY = new Factory(null);

    /**
     * Rejects null through the Kotlin parameter check; the action is read when the click happens,
     * so it can be set after onViewReady.
     */
    public final void setCameraAction(Function0<Unit> cameraAction) {
        Intrinsics.checkParameterIsNotNull(cameraAction, "<set-?>");
        this.cameraAction = cameraAction;
    }

    public final Function0<Unit> getCameraAction() {
        return this.cameraAction;
    }

    public final void setGalleryAction(Function0<Unit> galleryAction) {
        Intrinsics.checkParameterIsNotNull(galleryAction, "<set-?>");
        this.galleryAction = galleryAction;
    }

    public final Function0<Unit> getGalleryAction() {
        return this.galleryAction;
    }

    @Override
    protected DialogPosition getAlignment() {
        return DialogPosition.BOT;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // Taps within 500 ms of the previous one are ignored
        RxView.clicks((TextView) this.findView(AppResources.ViewIds.me_avatar_cm_tv))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object it) {
                        // The dialog is dismissed before the action runs, so it is already closing
                        // when camera or gallery handling starts.
                        MeEditProfileAvatarDlg.this.dismiss();
                        (MeEditProfileAvatarDlg.this.getCameraAction()).invoke();
                    }
                });
        RxView.clicks((TextView) this.findView(AppResources.ViewIds.me_avatar_gl_tv))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object it) {
                        MeEditProfileAvatarDlg.this.dismiss();
                        (MeEditProfileAvatarDlg.this.getGalleryAction()).invoke();
                    }
                });
        RxView.clicks((TextView) this.findView(AppResources.ViewIds.me_avatar_cancel_tv))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer() {
                    @Override
                    public final void accept(Object it) {
                        MeEditProfileAvatarDlg.this.dismiss();
                    }
                });
    }

    /**
     * Returns the cached View for id, or else searches the root view and stores the result. With
     * no root view it returns null and caches nothing; a null result is stored, but a later call
     * searches for it again.
     */
    @Override
    public View findView(int id) {
        if (this.cache == null) {
            this.cache = new HashMap();
        }

        View view = (View) this.cache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.cache.put(id, view);
        }

        return view;
    }

    /**
     * Drops all cached views but keeps the map itself for reuse.
     */
    @Override
    public void clearViewCache() {
        if (this.cache != null) {
            this.cache.clear();
        }

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.me_edit_profile_avatar_dlg;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed stops findView from returning views of
        // the old layout if the dialog's view is created again.
        this.clearViewCache();
    }

    /**
     * Creates dialogs that start with no-op actions; the public constructor only delegates and is
     * called with a null marker, as FACTORY does.
     */
    public static final class Factory {

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final MeEditProfileAvatarDlg newInstance() {
            return new MeEditProfileAvatarDlg();
        }

    }
}
