/*
 * Each get call creates a new MarketFgm and fills its child fragment injector from the first
 * provider and its pst presenter from the second. The static create method only wraps the
 * constructor. The providers are read on every get call and not cached, so each fragment receives
 * whatever the providers yield at that moment.
 */
package com.norrezo.app.ui.market;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the market fragment and injects it before it is returned.
 */
public final class MarketFgmFactory implements Factory<MarketFgm> {

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<MarketContract.MarketPresenter> presenterProvider;

    public MarketFgmFactory(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
                            Provider<MarketContract.MarketPresenter> presenterProvider) {
        this.fragmentInjector = fragmentInjector;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public MarketFgm get() {
        MarketFgm fgm = new MarketFgm();
        // The child injector is set before the presenter, and both are set before the fragment is
        // returned.
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fgm, this.fragmentInjector.get());
        // The presenter goes into the pst property through MarketFgmInjector.
        MarketFgmInjector.injectPresenter(fgm, this.presenterProvider.get());
        return fgm;
    }

    public static MarketFgmFactory create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
                                          Provider<MarketContract.MarketPresenter> presenterProvider) {
        return new MarketFgmFactory(fragmentInjector, presenterProvider);
    }
}
