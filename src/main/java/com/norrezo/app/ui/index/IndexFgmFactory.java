/*
 * Builds IndexFgm instances for Dagger. Each get call creates a new fragment, then sets its child
 * fragment injector and its presenter, each taken from its provider at that moment.
 */
package com.norrezo.app.ui.index;

import android.support.v4.app.Fragment;

import dagger.internal.Factory;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IndexFgmFactory implements Factory<IndexFgm> {



    public IndexFgm get() {
        return this.createFgm();
    }

    public IndexFgm createFgm() {
        IndexFgm fgm = new IndexFgm();
        // Both values are plain assignments made after construction, so IndexFgm's constructor
        // runs before either field is set.
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fgm, this.fragmentInjector.get());
        IndexFgmInjector.injectPresenter(fgm, this.presenterProvider.get());
        return fgm;
    }

    public IndexFgmFactory(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
                           Provider<IndexContract.IndexPresenter> presenterProvider) {
        this.fragmentInjector = fragmentInjector;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Same result as calling the constructor directly.
     */
    public static IndexFgmFactory create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
                                         Provider<IndexContract.IndexPresenter> presenterProvider) {
        return new IndexFgmFactory(fragmentInjector, presenterProvider);
    }

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final Provider<IndexContract.IndexPresenter> presenterProvider;
}
