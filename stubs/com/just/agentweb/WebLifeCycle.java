/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry serves: passes the screen's
 * lifecycle on to AgentWeb's WebView.
 */
package com.just.agentweb;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public final class WebLifeCycle {
    private final WebView webView;
    /** The frame AgentWeb added to the screen's parent. */
    private final View frame;

    WebLifeCycle(WebView webView, View frame) {
        this.webView = webView;
        this.frame = frame;
    }

    /**
     * AgentWeb also pauses the web views' JavaScript timers here and resumes them in onResume;
     * this stub does not.
     */
    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    /** Stops the page, takes the web view off the screen and frees it. */
    public void onDestroy() {
        webView.stopLoading();
        if (frame.getParent() instanceof ViewGroup) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        webView.destroy();
    }
}
