package com.norrezo.app.ui.main;

import com.norrezo.app.ui.market.MarketFgm;

import dagger.android.AndroidInjector;

public abstract class MarketFgmModule {

    /**
     * Subcomponent contract through which the injector for MarketFgm is built.
     */
    public interface MarketFgmSubcomponent extends AndroidInjector<MarketFgm> {

        abstract class Builder extends AndroidInjector.Builder<MarketFgm> {}
    }
}
