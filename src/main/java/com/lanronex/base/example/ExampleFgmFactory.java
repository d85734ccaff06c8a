/*
 * Dagger factory that builds an ExampleFgm and fills in its members: first the child-fragment
 * injector from the support DaggerFragment, then the presenter. Each get call makes a new fragment
 * and asks both providers again, so whether the presenter is shared depends on how its provider is
 * scoped.
 */
package com.lanronex.base.example;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExampleFgmFactory implements Factory<ExampleFgm> {

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    private final Provider<ExampleContract.ExamplePresenter> presenterProvider;

    public ExampleFgmFactory(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<ExampleContract.ExamplePresenter> presenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ExampleFgm get() {

        return createFragment();
    }

    public ExampleFgm createFragment() {

        ExampleFgm fragment = new ExampleFgm();
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, fragmentInjectorProvider.get());
        // The presenter must be in place before the fragment reaches initView, which calls attach
        // on it.
        ExampleFgmInjector.injectPresenter(fragment, presenterProvider.get());
        return fragment;
    }

    public static ExampleFgmFactory create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
            Provider<ExampleContract.ExamplePresenter> presenterProvider) {

        return new ExampleFgmFactory(fragmentInjectorProvider, presenterProvider);
    }
}
