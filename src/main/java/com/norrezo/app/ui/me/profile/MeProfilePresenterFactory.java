package com.norrezo.app.ui.me.profile;

import dagger.internal.Factory;

/**
 * Dagger factory; one shared instance, a new presenter on every get call.
 */
public final class MeProfilePresenterFactory implements Factory<MeProfilePresenter> {
    /**
     * The factory has no fields, so one shared instance serves every caller.
     */
    private static final MeProfilePresenterFactory instance = new MeProfilePresenterFactory();

    @Override
    public MeProfilePresenter get() {
        return new MeProfilePresenter();
    }

    public static MeProfilePresenterFactory getInstance() {
        return instance;
    }
}
