/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the WebViewClient AgentWeb
 * installs around the screen's own client. It shows the error page when the main frame fails,
 * and for links the web view cannot open itself (tel:, app schemes) asks before handing them to
 * another app, or drops them when AgentWeb was told to intercept unknown urls.
 */
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {

    /** ASK: a link another app handles is opened there after the user agrees; DISALLOW: never. */
    public enum OpenOtherPageWays {
        /**
         * AgentWeb also has a value that opens the other app directly; this stub has only these
         * two.
         */
        ASK, DISALLOW
    }

    private final Activity activity;
    private final WebViewClient delegate;
    /** The frame holding the web view, where the error page is laid over it. */
    private final ViewGroup frame;
    private final int errorLayoutRes;
    private final int errorClickViewId;
    private final OpenOtherPageWays openOtherPageWays;
    private final boolean interceptUnknownUrl;
    private View errorView;
    private boolean mainFrameFailed;

    DefaultWebClient(Activity activity, WebViewClient delegate, ViewGroup frame, int errorLayoutRes,
                     int errorClickViewId, OpenOtherPageWays openOtherPageWays, boolean interceptUnknownUrl) {
        this.activity = activity;
        this.delegate = delegate;
        this.frame = frame;
        this.errorLayoutRes = errorLayoutRes;
        this.errorClickViewId = errorClickViewId;
        this.openOtherPageWays = openOtherPageWays;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return delegate.shouldOverrideUrlLoading(view, request) || handleOtherUrl(request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return delegate.shouldOverrideUrlLoading(view, url) || handleOtherUrl(url);
    }

    /** True when the link is taken away from the web view. */
    private boolean handleOtherUrl(String url) {
        if (URLUtil.isValidUrl(url)) {
            return false;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        PackageManager packageManager = activity.getPackageManager();
        ResolveInfo handler = packageManager.resolveActivity(intent, 0);
        if (handler != null && openOtherPageWays == OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(activity)
                    .setTitle(handler.loadLabel(packageManager))
                    .setMessage(url)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(intent))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return true;
        }
        return interceptUnknownUrl;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mainFrameFailed = false;
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!mainFrameFailed && errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        delegate.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame() && errorLayoutRes != 0) {
            mainFrameFailed = true;
            showErrorView(view);
        }
        delegate.onReceivedError(view, request, error);
    }

    private void showErrorView(final WebView view) {
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(errorLayoutRes, frame, false);
            // The page covers the web view and takes its taps; the reload control is the click view, or the whole page.
            errorView.setClickable(true);
            frame.addView(errorView);
            View reload = errorClickViewId == -1 ? errorView : errorView.findViewById(errorClickViewId);
            if (reload != null) {
                reload.setOnClickListener(v -> view.reload());
            }
        }
        errorView.setVisibility(View.VISIBLE);
    }
}
