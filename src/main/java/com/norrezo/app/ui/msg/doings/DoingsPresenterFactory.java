/*
 * Dagger factory whose shared instance, returned by create, builds a new DoingsPresenter on every
 * get call, so each injection receives its own presenter.
 */
package com.norrezo.app.ui.msg.doings;

import dagger.internal.Factory;

public final class DoingsPresenterFactory implements Factory<DoingsPresenter> {

    private static final DoingsPresenterFactory INSTANCE;

    @Override
    public DoingsPresenter get() {return this.newPresenter();}

    public DoingsPresenter newPresenter() { return new DoingsPresenter(); }

    public static DoingsPresenterFactory create() { return INSTANCE; }

    static{ INSTANCE = new DoingsPresenterFactory(); }
}
