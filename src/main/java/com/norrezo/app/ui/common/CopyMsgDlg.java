/*
 * Centered confirmation dialog shown after something is copied. showWithType stores a CopyType in
 * the fragment arguments and then shows the dialog. Once the view exists, onViewReady reads that
 * type to choose the title and wires the button to dismiss. View lookups go through a per-dialog
 * cache that onDestroyView empties, so a recreated view never receives views from an earlier
 * inflation.
 */
package com.norrezo.app.ui.common;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanronex.base.dlg.BaseDlg;
import com.lanronex.base.dlg.DialogPosition;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class CopyMsgDlg extends BaseDlg {
    /**
     * Factory that always returns a fresh dialog, with no arguments until showWithType supplies
     * them.
     */
    public static final CopyMsgDlgFactory FACTORY = new CopyMsgDlgFactory(null);
    private HashMap viewCache;

    @Override
    protected DialogPosition getAlignment() {
        return DialogPosition.CENTER;
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState) {
        // The type lives in the arguments, so a recreated dialog keeps it; without showWithType
        // there are none and the layout's default title stays.
        CopyType copyType = getArguments() != null ? (CopyType) getArguments().getSerializable("copy_type") : null;
        if (copyType != null) {
            TextView titleSetter = (TextView) findView(AppResources.ViewIds.contact_msg_dlg_title);
            CharSequence text;

            // Each of the four CopyType constants maps to its own title string; any other value
            // reaches default and throws.
            switch (copyType) {
                case COPY_URL_TYPE:
                    text = getText(R.string.contact_msg_dlg_url_title_str);
                    break;
                case COPY_PHONE_TYPE:
                    text = getText(R.string.contact_msg_dlg_phone_title_str);
                    break;
                case COPY_CUSTOMER_TYPE:
                    text = getText(R.string.contact_msg_dlg_customer_title_str);
                    break;
                case COPY_API_KEY_TYPE:
                    text = getText(R.string.copy_msg_dlg_api_key_title_str);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            titleSetter.setText(text);
        }

        // The button dismisses the dialog, with extra taps within 500 ms of the first one dropped.
        RxView.clicks(findView(AppResources.ViewIds.contact_msg_btn)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                CopyMsgDlg.this.dismiss();
            }
        });
    }

    /**
     * The arguments are replaced with a new Bundle on every call, so a reused instance shows the
     * latest type. A null copyType fails the check before anything is shown, while the manager and
     * tag go straight to show.
     */
    public final void showWithType(FragmentManager fragmentManager, String tag, CopyType copyType) {
        Intrinsics.checkParameterIsNotNull(copyType, "type");
        Bundle arguments = new Bundle();
        arguments.putSerializable("copy_type", copyType);
        setArguments(arguments);
        super.show(fragmentManager, tag);
    }

    /**
     * Returns null with nothing cached while getView is null (before creation or after
     * destruction). Otherwise it caches the result of searching the root view.
     */
    @Override
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.contact_msg_dlg;
    }

    /**
     * Clearing runs after the view is torn down, so the next onViewReady searches the new view
     * instead of getting stale entries.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class CopyMsgDlgFactory {
        private CopyMsgDlgFactory() {
        }

        public final CopyMsgDlg create() {
            return new CopyMsgDlg();
        }

        public CopyMsgDlgFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
