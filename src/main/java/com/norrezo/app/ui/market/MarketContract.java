/*
 * Pairs the market tab's view, which displays a page by URL, with the presenter that fetches that
 * URL; each type is the other's generic parameter.
 */
package com.norrezo.app.ui.market;

import android.support.annotation.NonNull;

import com.lanronex.base.BaseDataSource;
import com.lanronex.base.BaseView;

public interface MarketContract {
    interface MarketView extends BaseDataSource<MarketPresenter> {

        /**
         * 显示营销页面
         * @param url 营销页面地址
         */
        void showUrl(@NonNull String url);
    }

    interface MarketPresenter extends BaseView<MarketView> {
        /**
         * 获取营销页面地址
         */
        void loadMarketUrl();
    }
}
