/*
 * A Dagger factory that shares one instance. Each get builds a new SplashPresenter, so presenters
 * are never reused.
 */
package com.norrezo.app.ui.splash;

import dagger.internal.Factory;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
    private static final SplashPresenterFactory INSTANCE = new SplashPresenterFactory();

    @Override
    public SplashPresenter get() {
        return createPresenter();
    }

    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    public static SplashPresenterFactory create() {
        return INSTANCE;
    }
}
