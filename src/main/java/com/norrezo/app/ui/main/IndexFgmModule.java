package com.norrezo.app.ui.main;

import com.norrezo.app.ui.index.IndexFgm;

import dagger.android.AndroidInjector;

/**
 * Holds only the nested subcomponent type and has no members of its own.
 */
public abstract class IndexFgmModule {

    /**
     * Subcomponent contract through which the injector for IndexFgm is built.
     */
    public interface IndexFgmSubcomponent extends AndroidInjector<IndexFgm> {

        /**
         * Dagger builder: seeded with one IndexFgm, then built into its injector.
         */
        abstract class Builder extends AndroidInjector.Builder<IndexFgm> {}
    }
}
