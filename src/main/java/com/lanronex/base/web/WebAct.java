/*
 * Adds an AgentWeb to a screen after the base onCreate has set the layout and run initView and
 * initListeners, so getWebRootView can return a view from that layout. The web view's lifecycle
 * follows the activity's.
 */
package com.lanronex.base.web;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.just.agentweb.AgentWeb;
import com.lanronex.base.BaseAct;

/**
 * Base web screen: once the layout and hooks have run, loads getUrl() in an AgentWeb put into
 * getWebRootView(). The back key walks the web history first.
 */
public abstract class WebAct extends BaseAct {

    /**
     * Null while initView and initListeners run, since it is built after them.
     */
    protected AgentWeb mAgentWeb;

    public abstract ViewGroup getWebRootView();

    public abstract String getUrl();

    public abstract WebViewClient createWebViewClient();

    public abstract WebChromeClient createWebChromeClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getWebRootView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(createWebChromeClient())
                .setWebViewClient(createWebViewClient())
                .createAgentWeb()
                .ready()
                .go(getUrl());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // handleKeyEvent returns true when it uses the key, such as going back a page; otherwise
        // the activity handles the key as usual.
        return mAgentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAgentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super, so the base onDestroy runs after the web view is torn down.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
