/*
 * Screen where the user types a printer's number, key, name and phone and submits them to add it.
 * The presenter is injected into the public field, attached in initView and detached in onDestroy.
 * A throttled commit click is checked for the required fields and then passed to the presenter's
 * addPrinter. When the presenter reports success through onPrinterAdded, the screen shows the
 * message and closes.
 */
package com.norrezo.app.ui.index.add.input;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanronex.base.ToolbarUtils;
import com.norrezo.app.AppBaseAct;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;
import com.norrezo.app.ui.index.add.AddContract;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class IndexInputAct extends AppBaseAct implements AddContract.View {
    /**
     * Holds createIntent, which builds the Intent that opens this screen.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Lazily created map from view id to view, used by findCachedViewById.
     */
    private HashMap viewCache;
    /**
     * Must be set by IndexInputActInjector before initView, which throws if it is still null.
     */
    public AddContract.Presenter presenter;

    /**
     * Lets the anonymous filter in initListeners show a string-resource toast on this activity.
     */
    public static final void showToastRes(IndexInputAct activity, int resId) {
        activity.showToastById(resId);
    }

    /**
     * Throws instead of returning null when no presenter has been injected.
     */
    public final AddContract.Presenter getPresenter() {
        AddContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }
        return presenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        AddContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }
        // Attaching first lets the presenter reach this view when a later commit sends a request.
        presenter.attach(this);
        String title = getString(R.string.index_input_title_str);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.index_input_title_str)");
        ToolbarUtils.initToolbar(this, title);
    }

    @Override
    protected void initListeners() {
        // The commit click only goes through when number, key and name are filled in
        RxView.clicks(findCachedViewById(AppResources.ViewIds.index_input_commit_btn)).throttleFirst(500L, TimeUnit.MILLISECONDS).filter(new Predicate<Object>() {
            @Override
            public final boolean test(Object it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                EditText index_input_pinter_number_edit = (EditText) IndexInputAct.this.findCachedViewById(AppResources.ViewIds.index_input_pinter_number_edit);
                Intrinsics.checkExpressionValueIsNotNull(index_input_pinter_number_edit, "index_input_pinter_number_edit");
                // Starts as true and becomes false only after all three fields pass in turn. For
                // example, number "A1", an empty key and name "Desk" stops at the key check and
                // stays true.
                boolean empty = true;
                if (!(index_input_pinter_number_edit.getText() == null || index_input_pinter_number_edit.getText().length() == 0)) {
                    EditText index_input_printer_key_edit = (EditText) IndexInputAct.this.findCachedViewById(AppResources.ViewIds.index_input_printer_key_edit);
                    Intrinsics.checkExpressionValueIsNotNull(index_input_printer_key_edit, "index_input_printer_key_edit");
                    if (!(index_input_printer_key_edit.getText() == null || index_input_printer_key_edit.getText().length() == 0)) {
                        EditText index_input_printer_name_edit = (EditText) IndexInputAct.this.findCachedViewById(AppResources.ViewIds.index_input_printer_name_edit);
                        Intrinsics.checkExpressionValueIsNotNull(index_input_printer_name_edit, "index_input_printer_name_edit");
                        if (!(index_input_printer_name_edit.getText() == null || index_input_printer_name_edit.getText().length() == 0)) {
                            empty = false;
                        }
                    }
                }
                // A blocked click shows the missing-field toast and is dropped by returning false.
                if (empty) {
                    IndexInputAct.showToastRes(IndexInputAct.this, R.string.index_input_printer_null_str);
                }
                return !empty;
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                AddContract.Presenter presenter = IndexInputAct.this.getPresenter();
                EditText index_input_pinter_number_edit = (EditText) IndexInputAct.this.findCachedViewById(AppResources.ViewIds.index_input_pinter_number_edit);
                Intrinsics.checkExpressionValueIsNotNull(index_input_pinter_number_edit, "index_input_pinter_number_edit");
                String number = index_input_pinter_number_edit.getText().toString();
                EditText index_input_printer_key_edit = (EditText) IndexInputAct.this.findCachedViewById(AppResources.ViewIds.index_input_printer_key_edit);
                Intrinsics.checkExpressionValueIsNotNull(index_input_printer_key_edit, "index_input_printer_key_edit");
                String key = index_input_printer_key_edit.getText().toString();
                EditText index_input_printer_name_edit = (EditText) IndexInputAct.this.findCachedViewById(AppResources.ViewIds.index_input_printer_name_edit);
                Intrinsics.checkExpressionValueIsNotNull(index_input_printer_name_edit, "index_input_printer_name_edit");
                String name = index_input_printer_name_edit.getText().toString();
                EditText index_input_printer_phone_edit = (EditText) IndexInputAct.this.findCachedViewById(AppResources.ViewIds.index_input_printer_phone_edit);
                Intrinsics.checkExpressionValueIsNotNull(index_input_printer_phone_edit, "index_input_printer_phone_edit");
                // Phone is passed as typed, even when empty, since the filter does not check it.
                presenter.addPrinter(number, key, name, index_input_printer_phone_edit.getText().toString());
            }
        });
    }

    @Override
    public void onPrinterAdded(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // Shows the server message, then finishes this activity. This runs only for a response
        // whose message is not null.
        showToast(msg);
        finish();
    }

    @Override
    protected void onDestroy() {
        AddContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pst");
        }
        // Detaching here pairs with the attach in initView and runs before super.onDestroy.
        presenter.detach();
        super.onDestroy();
    }

    // Looks views up once and keeps them by id
    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A null result is stored too, but get returns null for it just as for a miss, so an id
        // with no view is looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.index_input_act;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Public constructor taking an ignored marker, used to build the Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Explicit Intent that targets this activity; the caller must start it.
            return new Intent(context, IndexInputAct.class);
        }
    }
}
