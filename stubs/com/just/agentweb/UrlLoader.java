/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry serves: loads pages in AgentWeb's
 * WebView.
 */
package com.just.agentweb;

import android.webkit.WebView;

public final class UrlLoader {
    private final WebView webView;

    UrlLoader(WebView webView) {
        this.webView = webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
