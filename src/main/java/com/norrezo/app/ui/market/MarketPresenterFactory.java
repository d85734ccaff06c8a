package com.norrezo.app.ui.market;

import dagger.internal.Factory;

/**
 * Stateless factory; every get call builds a new presenter.
 */
public final class MarketPresenterFactory implements Factory<MarketPresenterImpl> {

    /**
     * The factory has no fields, so one shared instance serves every caller.
     */
    private static final MarketPresenterFactory INSTANCE = new MarketPresenterFactory();

    @Override
    public MarketPresenterImpl get() {
        return new MarketPresenterImpl();
    }

    public static MarketPresenterFactory create() {
        return INSTANCE;
    }
}
