/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry serves: gives the screens the
 * WebView that AgentWeb created.
 */
package com.just.agentweb;

import android.webkit.WebView;

public final class WebCreator {
    private final WebView webView;

    WebCreator(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
