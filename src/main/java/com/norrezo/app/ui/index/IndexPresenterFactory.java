/*
 * Dagger factory kept as one shared instance. It builds a new IndexPresenter on every get call, so
 * each injection gets its own presenter unless the result is cached elsewhere.
 */
package com.norrezo.app.ui.index;

import dagger.internal.Factory;

public final class IndexPresenterFactory implements Factory<IndexPresenter> {

    public IndexPresenter get() {
       return this.createPresenter();
    }

    public final IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    public static final IndexPresenterFactory getInstance() {
        return IndexPresenterFactory.INSTANCE;
    }

    private static final IndexPresenterFactory INSTANCE = new IndexPresenterFactory();

}
