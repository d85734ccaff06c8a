/*
 * Hub screen with four rows (doings, bulletin, contact and shop), each opening its own screen or
 * an outside app. getLayoutId names the layout whose rows initView and initListeners look up.
 * initView fills each row's shared item layout with an icon and a title, and adds a content line
 * for the contact and shop rows. initListeners then binds a throttled click handler to each row.
 * Both methods go through findView, which keeps found views in viewCache by id, so repeated
 * lookups of the same row reuse one View.
 */
package com.norrezo.app.ui.msg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanronex.base.ToolbarUtils;
import com.lanronex.base.util.AppUtils;
import com.norrezo.app.AppBaseAct;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;
import com.norrezo.app.ui.about.AboutAct;
import com.norrezo.app.ui.msg.bulletin.BulletinMsgAct;
import com.norrezo.app.ui.msg.doings.DoingsMsgAct;
import com.norrezo.app.ui.web.WebSimpleAct;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class MsgHubActivity extends AppBaseAct {
    /**
     * Maps a view id to the View found for it; it stays null until the first findView call creates
     * it.
     */
    private HashMap viewCache;
    public static final Companion Companion = new Companion(null);

    @Override
    protected int getLayoutId() {
        return R.layout.msg_hub_act;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String title = getString(R.string.msg_hub_title_str);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.msg_hub_title_str)");
        ToolbarUtils.initToolbar(this, title);
        // Every row includes the same item layout, so msg_hub_item_img and msg_hub_item_title_tv
        // are searched inside the row view; a search from the activity would only reach the first
        // row's copy.
        View doingsRow = findView(AppResources.ViewIds.msg_hub_doings);
        Intrinsics.checkExpressionValueIsNotNull(doingsRow, "msg_hub_doings");
        ((ImageView) doingsRow.findViewById(AppResources.ViewIds.msg_hub_item_img)).setImageResource(R.drawable.msg_hub_doings_icon);
        // Looking the row up again costs only a map hit, because findView returns the View it
        // cached above.
        doingsRow = findView(AppResources.ViewIds.msg_hub_doings);
        Intrinsics.checkExpressionValueIsNotNull(doingsRow, "msg_hub_doings");
        ((TextView) doingsRow.findViewById(AppResources.ViewIds.msg_hub_item_title_tv)).setText(R.string.msg_hub_doings_title_str);
        View bulletinRow = findView(AppResources.ViewIds.msg_hub_bulletin);
        Intrinsics.checkExpressionValueIsNotNull(bulletinRow, "msg_hub_bulletin");
        ((ImageView) bulletinRow.findViewById(AppResources.ViewIds.msg_hub_item_img)).setImageResource(R.drawable.msg_hub_bulletin_icon);
        bulletinRow = findView(AppResources.ViewIds.msg_hub_bulletin);
        Intrinsics.checkExpressionValueIsNotNull(bulletinRow, "msg_hub_bulletin");
        ((TextView) bulletinRow.findViewById(AppResources.ViewIds.msg_hub_item_title_tv)).setText(R.string.msg_hub_bulletin_title_str);
        // Only the contact and shop rows set the item's content text; the doings and bulletin rows
        // leave it as the layout defines it.
        View contactRow = findView(AppResources.ViewIds.msg_hub_contact);
        Intrinsics.checkExpressionValueIsNotNull(contactRow, "msg_hub_contact");
        ((ImageView) contactRow.findViewById(AppResources.ViewIds.msg_hub_item_img)).setImageResource(R.drawable.msg_hub_contact_icon);
        contactRow = findView(AppResources.ViewIds.msg_hub_contact);
        Intrinsics.checkExpressionValueIsNotNull(contactRow, "msg_hub_contact");
        ((TextView) contactRow.findViewById(AppResources.ViewIds.msg_hub_item_title_tv)).setText(R.string.msg_hub_contact_title_str);
        contactRow = findView(AppResources.ViewIds.msg_hub_contact);
        Intrinsics.checkExpressionValueIsNotNull(contactRow, "msg_hub_contact");
        ((TextView) contactRow.findViewById(AppResources.ViewIds.msg_hub_item_content_tv)).setText(R.string.msg_hub_contact_content_str);
        View shopRow = findView(AppResources.ViewIds.msg_hub_shop);
        Intrinsics.checkExpressionValueIsNotNull(shopRow, "msg_hub_shop");
        ((ImageView) shopRow.findViewById(AppResources.ViewIds.msg_hub_item_img)).setImageResource(R.drawable.msg_hub_shop_icon);
        shopRow = findView(AppResources.ViewIds.msg_hub_shop);
        Intrinsics.checkExpressionValueIsNotNull(shopRow, "msg_hub_shop");
        ((TextView) shopRow.findViewById(AppResources.ViewIds.msg_hub_item_title_tv)).setText(R.string.msg_hub_shop_title_str);
        shopRow = findView(AppResources.ViewIds.msg_hub_shop);
        Intrinsics.checkExpressionValueIsNotNull(shopRow, "msg_hub_shop");
        ((TextView) shopRow.findViewById(AppResources.ViewIds.msg_hub_item_content_tv)).setText(R.string.msg_hub_shop_content_str);
    }

    @Override
    protected void initListeners() {
        // throttleFirst passes the first click and drops the others in the next 500 ms, so a quick
        // double tap opens the bulletin screen once; clicks at 0, 200 and 600 ms open it at 0 and
        // 600.
        RxView.clicks(findView(AppResources.ViewIds.msg_hub_bulletin)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                MsgHubActivity.this.startActivity(BulletinMsgAct.Companion.createIntent(MsgHubActivity.this));
            }
        });
        RxView.clicks(findView(AppResources.ViewIds.msg_hub_doings)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                MsgHubActivity.this.startActivity(DoingsMsgAct.Companion.createIntent(MsgHubActivity.this));
            }
        });
        RxView.clicks(findView(AppResources.ViewIds.msg_hub_contact)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                // The contact row opens the about screen, using the LAUNCHER object that AboutAct
                // exposes instead of a Companion.
                MsgHubActivity.this.startActivity(AboutAct.LAUNCHER.createIntent(MsgHubActivity.this));
            }
        });
        RxView.clicks(findView(AppResources.ViewIds.msg_hub_shop)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                // Open the shop in the Taobao app when it is installed, otherwise in a web page
                if (AppUtils.isAppInstalled("com.taobao.taobao", MsgHubActivity.this)) {
                    // The shop id string is appended to a custom-scheme URI for the installed app;
                    // this intent is only built after the package check above has passed.
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id="
                            + MsgHubActivity.this.getString(R.string.taobao_shop_id_str)));
                    // Starts the external app in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MsgHubActivity.this.startActivity(intent);
                } else {
                    // When the app is absent, the shop's web address opens inside the app's own
                    // WebSimpleAct screen.
                    WebSimpleAct.Companion companion = WebSimpleAct.companion;
                    String shopUrl = MsgHubActivity.this.getString(R.string.taobao_shop_url_str);
                    Intrinsics.checkExpressionValueIsNotNull(shopUrl, "getString(R.string.taobao_shop_url_str)");
                    MsgHubActivity.this.startActivity(companion.createIntent(shopUrl, MsgHubActivity.this));
                }
            }
        });
    }

    /**
     * Returns the cached View for id and calls findViewById only on a miss; a null result is
     * stored too, but get then yields null again, so the next call repeats the lookup.
     */
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View childView = (View) this.viewCache.get(Integer.valueOf(id));
        if (childView == null) {
            childView = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), childView);
        }
        return childView;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
