/*
 * Dagger factory that builds a new SearchPresenter on each get call; create always returns the
 * same shared factory instance.
 */
package com.norrezo.app.ui.search;

import dagger.internal.Factory;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {

    @Override
    public SearchPresenter get() {
        return newInstance();
    }

    public SearchPresenter newInstance() {
        return new SearchPresenter();
    }

    public static SearchPresenterFactory create() {
        return INSTANCE;
    }

    private static final SearchPresenterFactory INSTANCE = new SearchPresenterFactory();
}
