/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry serves: gives the screens the
 * settings of AgentWeb's WebView.
 */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public final class AgentWebSettings {
    private final WebView webView;

    AgentWebSettings(WebView webView) {
        this.webView = webView;
    }

    public WebSettings getWebSettings() {
        return webView.getSettings();
    }
}
