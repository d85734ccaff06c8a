package com.norrezo.app.ui.market;

import com.lanronex.base.BasePresenter;
import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;
import com.norrezo.app.api.AppApi;
import com.norrezo.app.bean.MarketBean;

/**
 * Presenter for the market tab; the request is skipped when no view is attached.
 */
public final class MarketPresenterImpl extends BasePresenter<MarketContract.MarketView> implements MarketContract.MarketPresenter {

    private final AppApi appApi = new AppApi();

    @Override
    public void loadMarketUrl() {
        MarketContract.MarketView view = getView();
        if (view != null) {
            // The view is both the showUrl target and the BaseNetItf for the base observer.
            subscribe(appApi.getMarket(), new MarketObserver(view, view));
        }
    }

    /**
     * Hands the market URL to the view; a missing payload or URL does nothing.
     */
    public static final class MarketObserver extends BaseNetObserver {

        public void onSuccess(BaseResponse response) {
            // The cast assumes the market response carries a MarketBean.
            MarketBean market = (MarketBean) response.getData();
            // Both checks are needed because showUrl takes a @NonNull url.
            if (market != null && market.getUrl() != null) {
                view.showUrl(market.getUrl());
            }
        }

        MarketObserver(MarketContract.MarketView view, BaseNetItf baseNetItf) {
            super(baseNetItf);
            this.view = view;
        }

        final MarketContract.MarketView view;
    }
}
