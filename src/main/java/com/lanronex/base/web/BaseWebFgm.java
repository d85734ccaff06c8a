/*
 * Builds the fragment's AgentWeb in initView, which the base fragment calls from onViewCreated, so
 * getContentView can use the inflated layout. The web view pauses, resumes and is destroyed along
 * with the fragment.
 */
package com.lanronex.base.web;

import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.lanronex.base.BaseFgm;
import com.lanronex.base.R;

/**
 * Base web fragment: puts an AgentWeb into getContentView(), shows getTitleText() in the toolbar
 * title if the layout has one, then attaches the presenter and loads the data that gives the page.
 */
public abstract class BaseWebFgm extends BaseFgm {

    protected AgentWeb mAgentWeb;

    protected abstract void attachPresenter();

    protected abstract void loadData();

    protected abstract ViewGroup getContentView();

    protected abstract String getTitleText();

    protected abstract WebViewClient createWebViewClient();

    protected abstract WebChromeClient createWebChromeClient();

    @Override
    protected void initView() {
        // go(null) opens no address; the page comes from loadData, which runs after
        // attachPresenter so the presenter is attached before data is requested.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getContentView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(createWebChromeClient())
                .setWebViewClient(createWebViewClient())
                .createAgentWeb()
                .ready()
                .go(null);
        TextView titleTv = (TextView) findCachedViewById(R.id.base_toolbar_title_tv);
        // findCachedViewById returns null when the layout has no toolbar title.
        if (titleTv != null) {
            titleTv.setText(getTitleText());
        }
        attachPresenter();
        loadData();
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAgentWeb.getWebLifeCycle().onResume();
    }

    @Override
    public void onDestroyView() {
        // Destroyed before super, whose onDestroyView dismisses the dialog and clears the view
        // cache.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }
}
