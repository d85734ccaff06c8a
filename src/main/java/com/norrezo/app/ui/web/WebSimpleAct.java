/*
 * Shows a URL in the web screen provided by the base WebAct, using plain WebViewClient and
 * WebChromeClient instances. Companion.createIntent stores the URL under "url_code", which getUrl
 * reads back from the launching intent. getWebRootView hands the base class the root
 * ConstraintLayout, found through the cached view lookup.
 */
package com.norrezo.app.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.jaeger.library.StatusBarUtil;
import com.lanronex.base.web.WebAct;
import com.norrezo.app.AppResources.ViewIds;
import com.norrezo.app.R;

import java.util.HashMap;

public final class WebSimpleAct extends WebAct {
    private HashMap viewCache;
    public static final WebSimpleAct.Companion companion = new WebSimpleAct.Companion();

    public static final class Companion {
        /**
         * The extra key must stay identical to the one read in getUrl; an intent without it makes
         * getUrl return null.
         */
        public final Intent createIntent(String url, Context context) {
            Intent intent = new Intent(context, WebSimpleAct.class);
            intent.putExtra("url_code", url);
            return intent;
        }

        private Companion() {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_simple_act;
    }

    @Override
    public ViewGroup getWebRootView() {
        // Passes the layout's root ConstraintLayout to WebAct as its web root.
        return (ConstraintLayout) this.findCachedView(ViewIds.web_simple_root);
    }

    @Override
    public String getUrl() {
        return this.getIntent().getStringExtra("url_code");
    }

    @Override
    public WebViewClient createWebViewClient() {
        return new WebViewClient();
    }

    @Override
    public WebChromeClient createWebChromeClient() {
        return new WebChromeClient();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only the status bar colour is set here; no views are set up.
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.app_them_color), 0);
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Per-activity view cache, filled lazily. Ids whose lookup returned null are looked up again
     * on each call.
     */
    public View findCachedView(int id) {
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

}
