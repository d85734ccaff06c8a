package com.norrezo.app.ui.main;

import com.norrezo.app.ui.me.MeFgm;

import dagger.android.AndroidInjector;

public abstract class MeFgmModule {

    /**
     * Subcomponent contract through which the injector for MeFgm is built.
     */
    public interface MeFgmSubcomponent extends AndroidInjector<MeFgm> {

        abstract class Builder extends AndroidInjector.Builder<MeFgm> {}
    }
}
