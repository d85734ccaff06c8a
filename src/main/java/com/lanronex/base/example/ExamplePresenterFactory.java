/*
 * Dagger factory for the example presenter: create returns one shared factory instance, but each
 * get builds a new presenter, so nothing is cached.
 */
package com.lanronex.base.example;

import dagger.internal.Factory;

public final class ExamplePresenterFactory implements Factory<ExampleFgmPresenter> {

    private static final ExamplePresenterFactory INSTANCE = new ExamplePresenterFactory();

    @Override
    public ExampleFgmPresenter get() {

        return newExampleFgmPresenter();
    }

    public ExampleFgmPresenter newExampleFgmPresenter() {
        return new ExampleFgmPresenter();
    }

    public static ExamplePresenterFactory create() {
        return INSTANCE;
    }
}
