/*
 * Popup menu offering two ways to add a printer, a typed-input entry and a QR entry, each bound to
 * a replaceable no-argument listener. The listeners start as do-nothing functions and can be
 * swapped through their setters at any time. initView wires the two entries of the index_add_pop
 * layout so that a click runs the current listener and then dismisses the popup.
 */
package com.norrezo.app.ui.index.add;

import android.app.Activity;
import android.view.View;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanronex.base.popup.BasePopup;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;

import java.util.concurrent.TimeUnit;

public final class IndexAddPopup extends BasePopup {
    private final Activity activity;
    /**
     * Never null: it starts as DefaultInputAction and the setter rejects null.
     */
    private Function0<Unit> inputClickListener;
    /**
     * Same rule as inputClickListener, starting from DefaultQrAction.
     */
    private Function0<Unit> qrClickListener;

    public IndexAddPopup(Activity activity) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "context");
        this.activity = activity;
        this.inputClickListener = DefaultInputAction.INSTANCE;
        this.qrClickListener = DefaultQrAction.INSTANCE;
    }

    public final void setInputClickListener(Function0<Unit> listener) {
        // Throws when given null, which keeps the invoke calls in initView from hitting a null
        // listener.
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.inputClickListener = listener;
    }

    public final Function0<Unit> getInputClickListener() {
        return this.inputClickListener;
    }

    public final void setQrClickListener(Function0<Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.qrClickListener = listener;
    }

    public final Function0<Unit> getQrClickListener() {
        return this.qrClickListener;
    }

    @Override
    public void initView(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "mContext");
        View contentView = getContentView();
        Intrinsics.checkExpressionValueIsNotNull(contentView, "contentView");
        // Clicks are throttled to one per 500 ms; each entry runs its listener and closes the popup
        RxView.clicks(contentView.findViewById(AppResources.ViewIds.index_add_pop_input_tv)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                // Reads the listener at click time, so a listener set after initView still takes
                // effect.
                IndexAddPopup.this.getInputClickListener().invoke();
                IndexAddPopup.this.dismiss();
            }
        });
        contentView = getContentView();
        Intrinsics.checkExpressionValueIsNotNull(contentView, "contentView");
        RxView.clicks(contentView.findViewById(AppResources.ViewIds.index_add_pop_qr_tv)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                IndexAddPopup.this.getQrClickListener().invoke();
                IndexAddPopup.this.dismiss();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        // The layout has to contain both entry ids that initView looks up.
        return R.layout.index_add_pop;
    }
}
