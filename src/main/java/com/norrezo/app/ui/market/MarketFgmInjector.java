package com.norrezo.app.ui.market;

/**
 * Writes the presenter into the fragment's pst property.
 */
public final class MarketFgmInjector {

    /**
     * Whatever is passed, null included, becomes pst.
     */
    public static void injectPresenter(MarketFgm instance, MarketContract.MarketPresenter presenter) {
        instance.pst = presenter;
    }
}
