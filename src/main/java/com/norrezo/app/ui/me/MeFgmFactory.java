/*
 * Builds MeFgm instances for Dagger. Each get() makes a fresh fragment, injects the child fragment
 * injector through DaggerFragment's members injector, and then sets the presenter through
 * MeFgmInjector. Both values are pulled from their providers on every build, so whether they are
 * shared depends on those providers.
 */
package com.norrezo.app.ui.me;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeFgmFactory implements Factory<MeFgm> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<MeContract.MePresenter> presenterProvider;

    @Override
    public MeFgm get() {
        return createFgm();
    }

    public MeFgmFactory(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<MeContract.MePresenter> presenterProvider) {
        this.fragmentInjector = fragmentInjector;
        this.presenterProvider = presenterProvider;
    }

    public MeFgm createFgm() {
        MeFgm fgm = new MeFgm();
        DaggerFragment_MembersInjector.injectChildFragmentInjector(fgm, this.fragmentInjector.get());
        MeFgmInjector.injectPresenter(fgm, this.presenterProvider.get());
        return fgm;
    }

    /**
     * Static entry point that does the same as calling the constructor with these providers.
     */
    public static MeFgmFactory create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<MeContract.MePresenter> presenterProvider) {
        return new MeFgmFactory(fragmentInjector, presenterProvider);
    }
}
