/*
 * Dagger factory kept as a single static instance; each get() returns a new MePresenterImpl, built
 * with no constructor arguments.
 */
package com.norrezo.app.ui.me;

import dagger.internal.Factory;

public final class MePresenterImplFactory implements Factory<MePresenterImpl> {
    private static final MePresenterImplFactory instance;

    @Override
    public MePresenterImpl get() {
        return createPresenter();
    }

    public MePresenterImpl createPresenter() {
        return new MePresenterImpl();
    }

    public static MePresenterImplFactory getInstance() {
        return instance;
    }

    static {
        instance = new MePresenterImplFactory();
    }
}
