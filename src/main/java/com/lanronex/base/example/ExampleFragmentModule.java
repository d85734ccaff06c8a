/*
 * Holds the Dagger Android injector type for ExampleFgm and the abstract builder base that
 * produces it.
 */
package com.lanronex.base.example;

import dagger.android.AndroidInjector;

public abstract class ExampleFragmentModule {

    public interface FragmentBuilder extends AndroidInjector<ExampleFgm> {

        abstract class FragmentBuilderBase extends AndroidInjector.Builder<ExampleFgm> {}
    }
}
