/*
 * Screen that lists four contact bars (URL, phone, customer, upgrade), each filled with a title
 * and content text in initView. Clicks on the URL, phone and customer bars copy that bar's content
 * string to the clipboard and show a shared confirmation dialog tagged with a CopyType. A click on
 * the upgrade bar instead triggers an upgrade check. The base class is expected to call
 * getLayoutId, initView and initListeners, and views are fetched through findCachedView.
 */
package com.norrezo.app.ui.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanronex.base.ToolbarUtils;
import com.lanronex.base.date.UtilsKt;
import com.norrezo.app.AppBaseAct;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;
import com.norrezo.app.ui.common.CopyMsgDlg;
import com.norrezo.app.ui.common.CopyType;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class AboutAct extends AppBaseAct {
    /**
     * Shared launcher whose createIntent builds the Intent that opens this screen.
     */
    public static final AboutActLauncher LAUNCHER = new AboutActLauncher(null);
    /**
     * Created lazily on the first findCachedView call and never cleared here, so entries live as
     * long as the activity.
     */
    private HashMap viewCache;
    /**
     * The dialog is built on the first getValue, so the URL, phone and customer clicks all reuse
     * one CopyMsgDlg instance.
     */
    private final Lazy copyMsgDlgLazy = LazyKt.lazy(CopyMsgDlgProvider.INSTANCE);

    /**
     * Static accessor so the anonymous click consumers can reach the private lazy dialog.
     */
    public static final CopyMsgDlg copyMsgDlgOf(AboutAct act) {
        return act.getCopyMsgDlg();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar title comes from a resource string.
        String title = getString(R.string.msg_hub_contact_title_str);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.msg_hub_contact_title_str)");
        ToolbarUtils.initToolbar(this, title);
        // Each bar reuses the same title and content view ids, so those TextViews must be found
        // inside the bar's own view rather than on the activity.
        View urlBar = findCachedView(AppResources.ViewIds.contact_msg_url_bar);
        Intrinsics.checkExpressionValueIsNotNull(urlBar, "contact_msg_url_bar");
        ((TextView) urlBar.findViewById(AppResources.ViewIds.contact_msg_common_title_tv)).setText(getText(R.string.contact_msg_url_title_str));
        urlBar = findCachedView(AppResources.ViewIds.contact_msg_url_bar);
        Intrinsics.checkExpressionValueIsNotNull(urlBar, "contact_msg_url_bar");
        ((TextView) urlBar.findViewById(AppResources.ViewIds.contact_msg_common_content_tv)).setText(getText(R.string.contact_msg_url_content_str));
        View phoneBar = findCachedView(AppResources.ViewIds.contact_msg_phone_bar);
        Intrinsics.checkExpressionValueIsNotNull(phoneBar, "contact_msg_phone_bar");
        ((TextView) phoneBar.findViewById(AppResources.ViewIds.contact_msg_common_title_tv)).setText(getText(R.string.contact_msg_phone_title_str));
        phoneBar = findCachedView(AppResources.ViewIds.contact_msg_phone_bar);
        Intrinsics.checkExpressionValueIsNotNull(phoneBar, "contact_msg_phone_bar");
        ((TextView) phoneBar.findViewById(AppResources.ViewIds.contact_msg_common_content_tv)).setText(getText(R.string.contact_msg_phone_content_str));
        View customerBar = findCachedView(AppResources.ViewIds.contact_msg_customer_bar);
        Intrinsics.checkExpressionValueIsNotNull(customerBar, "contact_msg_customer_bar");
        ((TextView) customerBar.findViewById(AppResources.ViewIds.contact_msg_common_title_tv)).setText(getText(R.string.contact_msg_customer_title_str));
        customerBar = findCachedView(AppResources.ViewIds.contact_msg_customer_bar);
        Intrinsics.checkExpressionValueIsNotNull(customerBar, "contact_msg_customer_bar");
        ((TextView) customerBar.findViewById(AppResources.ViewIds.contact_msg_common_content_tv)).setText(getText(R.string.contact_msg_customer_content_str));
        // Unlike the other bars, the upgrade bar's content is a fixed literal rather than a string
        // resource.
        View upBar = findCachedView(AppResources.ViewIds.contact_msg_up_bar);
        Intrinsics.checkExpressionValueIsNotNull(upBar, "contact_msg_up_bar");
        ((TextView) upBar.findViewById(AppResources.ViewIds.contact_msg_common_title_tv)).setText(getText(R.string.contact_msg_up_title_str));
        upBar = findCachedView(AppResources.ViewIds.contact_msg_up_bar);
        Intrinsics.checkExpressionValueIsNotNull(upBar, "contact_msg_up_bar");
        ((TextView) upBar.findViewById(AppResources.ViewIds.contact_msg_common_content_tv)).setText("1.1.6");
    }

    @Override
    protected void initListeners() {
        // throttleFirst passes the first click and drops any others within the next 500 ms; for
        // example, clicks at 0, 300 and 600 ms are handled at 0 and 600 only. The copied text is
        // reread from the same resource the bar displays.
        RxView.clicks(findCachedView(AppResources.ViewIds.contact_msg_url_bar)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                String url = AboutAct.this.getString(R.string.contact_msg_url_content_str);
                Intrinsics.checkExpressionValueIsNotNull(url, "getString(R.string.contact_msg_url_content_str)");
                UtilsKt.copyToClipboard(AboutAct.this, url);

                // Setting the type before showing lets the dialog choose its title; the class's
                // simple name serves as the fragment tag.
                AboutAct.copyMsgDlgOf(AboutAct.this)
                        .showWithType(AboutAct.this.getSupportFragmentManager(), CopyMsgDlg.class.getSimpleName(), CopyType.COPY_URL_TYPE);
            }
        });
        // Same pattern as the URL bar, copying the phone content string and tagging the dialog as
        // a phone copy.
        RxView.clicks(findCachedView(AppResources.ViewIds.contact_msg_phone_bar)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                String phone = AboutAct.this.getString(R.string.contact_msg_phone_content_str);
                Intrinsics.checkExpressionValueIsNotNull(phone, "getString(R.string.contact_msg_phone_content_str)");
                UtilsKt.copyToClipboard(AboutAct.this, phone);

                AboutAct.copyMsgDlgOf(AboutAct.this)
                        .showWithType(AboutAct.this.getSupportFragmentManager(), CopyMsgDlg.class.getSimpleName(), CopyType.COPY_PHONE_TYPE);
            }
        });
        // Same pattern again for the customer content string and the customer copy type.
        RxView.clicks(findCachedView(AppResources.ViewIds.contact_msg_customer_bar)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                String customer = AboutAct.this.getString(R.string.contact_msg_customer_content_str);
                Intrinsics.checkExpressionValueIsNotNull(customer, "getString(R.string.contact_msg_customer_content_str)");
                UtilsKt.copyToClipboard(AboutAct.this, customer);

                AboutAct.copyMsgDlgOf(AboutAct.this)
                        .showWithType(AboutAct.this.getSupportFragmentManager(), CopyMsgDlg.class.getSimpleName(), CopyType.COPY_CUSTOMER_TYPE);
            }
        });
        // This bar copies nothing and shows no dialog; throttled clicks go to the shared
        // upgrade-check consumer.
        RxView.clicks(findCachedView(AppResources.ViewIds.contact_msg_up_bar)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(UpgradeChecker.INSTANCE);
    }

    private final CopyMsgDlg getCopyMsgDlg() {
        return (CopyMsgDlg) this.copyMsgDlgLazy.getValue();
    }

    /**
     * A miss calls findViewById and stores the result. A stored null still reads as a miss, so an
     * id that is absent from the layout is searched again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_act;
    }

    public static final class AboutActLauncher {
        private AboutActLauncher() {
        }

        /**
         * Throws at once if context is null, and otherwise returns an explicit Intent targeting
         * AboutAct.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new Intent(context, AboutAct.class);
        }

        /**
         * The marker argument is ignored; this just delegates to the private constructor and is
         * the one used to build LAUNCHER.
         */
        public AboutActLauncher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
