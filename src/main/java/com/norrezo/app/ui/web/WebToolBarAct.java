/*
 * Hosts an AgentWeb page under a toolbar with back, close and refresh buttons and a title. The
 * AgentWeb is created lazily on the first getAgentWeb call, which loads the URL that
 * Companion.createIntent stored in the intent. Back presses, key events and pause, resume and
 * destroy are forwarded to AgentWeb first. The WebViewClient marks the refresh button selected
 * when a page finishes and clears it when the next page starts, and the click handler uses that
 * state to choose between reload and stop. The WebChromeClient writes each received page title
 * into the toolbar.
 */
package com.norrezo.app.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebCreator;
import com.lanronex.base.BaseAct;
import com.norrezo.app.AppResources.ViewIds;
import com.norrezo.app.R;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class WebToolBarAct extends BaseAct {
    private HashMap viewCache;
    /**
     * Built on the first getAgentWeb call and reused afterwards. Because every lifecycle forward
     * calls getAgentWeb, the page is created at the latest in the first onResume, after the layout
     * from getLayoutId exists.
     */
    private final Lazy agentWebLazy = LazyKt.lazy(new Function0<AgentWeb>() {
        @Override
        public AgentWeb invoke() {
            AgentWeb.PreAgentWeb preAgentWeb = AgentWeb.with(WebToolBarAct.this)
                    .setAgentWebParent(WebToolBarAct.this.getWebParentView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator()// 使用默认进度条
                    .setWebChromeClient(WebToolBarAct.this.createWebChromeClient())
                    .setWebViewClient(WebToolBarAct.this.createWebViewClient())
                    .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                    .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                    .createAgentWeb()
                    .ready();
            Intent intent = WebToolBarAct.this.getIntent();
            String loadUrl;
            // A missing intent or a missing URL extra loads an empty URL instead of passing null
            // to go.
            if (intent == null || (loadUrl = intent.getStringExtra("intent_load_url_value_key")) == null) {
                loadUrl = "";
            }
            AgentWeb result = preAgentWeb.go(loadUrl);
            // The wide-viewport setting is applied to the settings of the AgentWeb that go()
            // returned.
            result.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
            return result;
        }
    });

    public static final WebToolBarAct.Companion companion;

    static {
        companion = new WebToolBarAct.Companion();
    }

    /**
     * Static bridges that let the anonymous listeners and the lazy initializer reach this
     * activity's private members.
     */
    public static final AgentWeb getAgentWebOf(WebToolBarAct act) {
        return act.getAgentWeb();
    }

    public static final ViewGroup getWebParentOf(WebToolBarAct act) {
        return act.getWebParentView();
    }

    public static final WebChromeClient getChromeClientOf(WebToolBarAct act) {
        return act.createWebChromeClient();
    }

    public static final WebViewClient getWebViewClientOf(WebToolBarAct act) {
        return act.createWebViewClient();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_tool_bar_act;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.app_them_color), 0);
    }

    @Override
    @SuppressLint("NewApi")
    protected void initListeners() {
        ImageButton backImg = (ImageButton) this.findCachedView(ViewIds.web_toolbar_back_img);
        // throttleFirst lets only the first click in each 500 ms window through, so quick double
        // taps do not trigger two actions.
        Observable<Object> backObx = RxView.clicks(backImg).throttleFirst(500L, TimeUnit.MILLISECONDS);
        backObx.subscribe((new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                // Uses the overridden onBackPressed, so the button steps back through web history
                // before it closes the activity.
                WebToolBarAct.this.onBackPressed();
            }
        }));

        ImageButton closeImg = (ImageButton) this.findCachedView(ViewIds.web_toolbar_close_img);
        Observable<Object> closeObx = RxView.clicks(closeImg).throttleFirst(500L, TimeUnit.MILLISECONDS);
        closeObx.subscribe((new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                WebToolBarAct.this.finish();
            }
        }));

        ImageButton refreshImg = (ImageButton) this.findCachedView(ViewIds.web_toolbar_refresh_img);
        Observable<Object> refreshObx = RxView.clicks(refreshImg).throttleFirst(500L, TimeUnit.MILLISECONDS);
        refreshObx.subscribe((new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                ImageButton refreshImg = (ImageButton) WebToolBarAct.this.findCachedView(ViewIds.web_toolbar_refresh_img);
                // Selected means the page has finished loading, so the button reloads; otherwise it stops loading
                if (refreshImg.isSelected()) {
                    WebCreator webCreator = WebToolBarAct.getAgentWebOf(WebToolBarAct.this).getWebCreator();
                    webCreator.getWebView().reload();
                } else {
                    WebCreator webCreator = WebToolBarAct.getAgentWebOf(WebToolBarAct.this).getWebCreator();
                    webCreator.getWebView().stopLoading();
                }

            }
        }));

    }

    @Override
    public void onBackPressed() {
        // AgentWeb.back() returns false when it has nothing to go back to, and only then does the
        // activity handle back itself.
        if (!this.getAgentWeb().back()) {
            super.onBackPressed();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key event first; the activity sees it only when AgentWeb reports it
        // unhandled.
        return this.getAgentWeb().handleKeyEvent(keyCode, event) ? true : super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own onPause and resumed after
        // super.onResume, so it runs only while the activity is resumed.
        this.getAgentWeb().getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.getAgentWeb().getWebLifeCycle().onResume();
    }

    @Override
    protected void onDestroy() {
        // The AgentWeb is torn down before super.onDestroy finishes the activity's own teardown.
        this.getAgentWeb().getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    private final ViewGroup getWebParentView() {
        // The FrameLayout that the lazy initializer uses as the AgentWeb parent, filled with
        // MATCH_PARENT layout params.
        return (FrameLayout) this.findCachedView(ViewIds.web_agent_web);
    }

    private final WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Clearing the selected state at each page start makes the refresh button stop
                // loading until onPageFinished sets it again.
                ImageButton refreshImg = (ImageButton) WebToolBarAct.this.findCachedView(ViewIds.web_toolbar_refresh_img);
                refreshImg.setSelected(false);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                ImageButton refreshImg = (ImageButton) WebToolBarAct.this.findCachedView(ViewIds.web_toolbar_refresh_img);
                refreshImg.setSelected(true);
            }
        };
    }

    private final WebChromeClient createWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                TextView titleTv = (TextView) WebToolBarAct.this.findCachedView(ViewIds.web_toolbar_title_tv);
                // A null title is shown as an empty string, so the previous page's title is
                // cleared.
                if (title == null) {
                    title = "";
                }

                titleTv.setText(title);
                titleTv = (TextView) WebToolBarAct.this.findCachedView(ViewIds.web_toolbar_title_tv);
                // Marked selected after every title, because a TextView scrolls a marquee ellipsis
                // only while it is selected.
                titleTv.setSelected(true);
            }
        };
    }

    private final AgentWeb getAgentWeb() {
        // Triggers the lazy creation on the first call and returns the same AgentWeb on every
        // later call.
        return (AgentWeb) this.agentWebLazy.getValue();
    }

    /**
     * Per-activity view cache, created on first use. Ids whose lookup returned null are looked up
     * again on each call.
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

    public static final class Companion {
        public final Intent createIntent(Context context, String loadUrl) {
            // Puts the URL under the same extra key that the lazy initializer reads when it first
            // loads the page.
            return new Intent(context, WebToolBarAct.class).putExtra("intent_load_url_value_key", loadUrl);
        }

        private Companion() {
        }

    }
}
