/*
 * Shows the market page in an embedded web view, getting its base URL from a presenter and sending
 * links that leave that page elsewhere. The presenter is asked for the URL in loadData and
 * whenever the fragment is shown again. It answers through showUrl, which stores the URL and loads
 * it with the login token. Both interception callbacks compare each requested URL against that
 * stored value.
 */
package com.norrezo.app.ui.market

import android.util.Log
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lanronex.base.date.appendParam
import com.lanronex.base.web.BaseWebFgm
import com.norrezo.app.R
import com.norrezo.app.local.LocalDataMag
import com.norrezo.app.ui.web.WebToolBarAct

/**
 * Describe:营销
 */
class MarketFgm : BaseWebFgm(), MarketContract.MarketView {

    /**
     * Empty until showUrl runs, and while empty every navigation stays in this web view.
     */
    private var marketUrl: String = ""
    /**
     * Must be assigned before attachPresenter, loadData or onHiddenChanged run, or access throws.
     */
    lateinit var pst: MarketContract.MarketPresenter

    override fun attachPresenter() {
        pst.attach(this)
    }

    override fun loadData() {
        pst.loadMarketUrl()
    }

    override fun getContentView(): ViewGroup = view as ViewGroup

    override fun getTitleText(): String = ""


    override fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Log.e("jojo", "重定向网页 shouldOverrideUrlLoading new   $marketUrl    ${request?.url?.toString()?.indexOf(marketUrl)}  ${request?.url?.toString()}")
                // Links leaving the market page open in a separate web activity
                if (marketUrl.isNotEmpty() && (request?.url?.toString()?.indexOf(marketUrl) ?: -1) < 0) {
                    activity?.let {
                        startActivity(WebToolBarAct.companion.createIntent(it, request?.url?.toString() ?: ""))
                    }
                    // Returns true even when activity is null, so the navigation is dropped.
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Log.e("jojo", "重定向网页 shouldOverrideUrlLoading old   $marketUrl    ${url?.indexOf(marketUrl)}  ${url?.indexOf(marketUrl)}")
                if (marketUrl.isNotEmpty() && (url?.indexOf(marketUrl) ?: -1) < 0) {
                    activity?.let {
                        startActivity(WebToolBarAct.companion.createIntent(it, url ?: ""))
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    override fun createWebChromeClient(): WebChromeClient = WebChromeClient()

    override fun showUrl(url: String) {
        this.marketUrl = "$url/?isMarket=true"
        mAgentWeb.urlLoader.loadUrl(marketUrl.appendParam("token=" + LocalDataMag.getInstance().value.getLogin()?.token))
    }

    override fun getLayoutId(): Int = R.layout.market_fgm

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Requests the URL again each time the fragment becomes visible, so the page reloads with
        // the current token.
        if (!isHidden)
            pst.loadMarketUrl()
    }

    override fun onDestroy() {
        pst.detach()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
