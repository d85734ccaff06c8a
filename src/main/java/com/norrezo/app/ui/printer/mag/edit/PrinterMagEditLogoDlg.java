/*
 * Bottom-aligned dialog offering confirm, gallery, delete and cancel choices for a printer logo.
 * Each choice is a text view whose clicks are throttled; confirm, gallery and delete dismiss the
 * dialog and then run a caller-supplied action, while cancel only dismisses. The actions start as
 * do-nothing functions and are replaced through their setters. Views are found through an id-keyed
 * cache that is emptied when the dialog's view is destroyed.
 */
package com.norrezo.app.ui.printer.mag.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.dlg.BaseDlg;
import com.lanronex.base.dlg.DialogPosition;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class PrinterMagEditLogoDlg extends BaseDlg {

    /**
     * Run after the confirm choice dismisses the dialog; it is never null, since it starts as a
     * no-op and the setter rejects null.
     */
    private Function0<Unit> confirmAction = NoOpConfirmAction.INSTANCE;

    private Function0<Unit> galleryAction = NoOpGalleryAction.INSTANCE;

    private Function0<Unit> deleteAction = NoOpDeleteAction.INSTANCE;

    final public void setConfirmAction(Function0<Unit> action) {
        // A null action throws here, which keeps the invoke calls in the click handlers from
        // meeting null.
        Intrinsics.checkParameterIsNotNull(action, "<set-?>");
        confirmAction = action;
    }

    final public Function0<Unit> getConfirmAction() {
        return confirmAction;
    }

    final public void setGalleryAction(Function0<Unit> action) {
        Intrinsics.checkParameterIsNotNull(action, "<set-?>");
        galleryAction = action;
    }

    final public Function0<Unit> getGalleryAction() {
        return galleryAction;
    }

    final public void setDeleteAction(Function0<Unit> action) {
        Intrinsics.checkParameterIsNotNull(action, "<set-?>");
        deleteAction = action;
    }

    final public Function0<Unit> getDeleteAction() {
        return deleteAction;
    }

    @Override
    protected DialogPosition getAlignment() {
        return DialogPosition.BOT;
    }

    @Override
    protected void onViewReady(Bundle bundle) {
        // throttleFirst passes the first click and ignores clicks for the next 500 ms, so a double
        // tap 200 ms apart runs the confirm action once.
        com.jakewharton.rxbinding2.view.RxView.clicks((TextView) findView(AppResources.ViewIds.printer_logo_cm_tv)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                // Dismissal is requested before the action runs, so the action is invoked with the
                // dialog already closing.
                PrinterMagEditLogoDlg.this.dismiss();
                PrinterMagEditLogoDlg.this.getConfirmAction().invoke();
            }
        });
        com.jakewharton.rxbinding2.view.RxView.clicks((TextView) findView(AppResources.ViewIds.printer_logo_gl_tv)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                PrinterMagEditLogoDlg.this.dismiss();
                PrinterMagEditLogoDlg.this.getGalleryAction().invoke();
            }
        });
        com.jakewharton.rxbinding2.view.RxView.clicks((TextView) findView(AppResources.ViewIds.printer_logo_delete_tv)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                PrinterMagEditLogoDlg.this.dismiss();
                PrinterMagEditLogoDlg.this.getDeleteAction().invoke();
            }
        });
        com.jakewharton.rxbinding2.view.RxView.clicks((TextView) findView(AppResources.ViewIds.printer_logo_cancel_tv)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object obj) {
                PrinterMagEditLogoDlg.this.dismiss();
            }
        });
    }

    /**
     * Maps Integer view ids to found views; created on the first findView call and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;

    // Looks up a view by id once and caches it for later calls.
    @Override
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A cached null counts as a miss, so an id that was not found is looked up again next
        // time.
        if (view == null) {
            View rootView = getView();
            view = null;
            // Before the root view exists nothing is cached, so a call after the view is created
            // still finds the real view.
            if (rootView == null) {
                return view;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.printer_mag_edit_logo_dlg;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache once the view is destroyed keeps a recreated view from being served
        // views of the old one.
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the dialog with no arguments, so its three actions are the no-op defaults until
         * set.
         */
        final public PrinterMagEditLogoDlg newInstance() {
            return new PrinterMagEditLogoDlg();
        }
    }

    public static final Companion Companion = new Companion(null);
}
