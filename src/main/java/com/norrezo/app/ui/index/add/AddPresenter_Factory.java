/*
 * Hands out AddPresenter objects for dagger. create returns one shared factory, and every get or
 * newInstance call builds a new presenter.
 */
package com.norrezo.app.ui.index.add;

import dagger.internal.Factory;

public final class AddPresenter_Factory implements Factory<AddPresenter> {
    private static final AddPresenter_Factory INSTANCE = new AddPresenter_Factory();

    @Override
    public AddPresenter get() {
        return newInstance();
    }

    public AddPresenter newInstance() {
        return new AddPresenter();
    }

    public static AddPresenter_Factory create() {
        return INSTANCE;
    }
}
