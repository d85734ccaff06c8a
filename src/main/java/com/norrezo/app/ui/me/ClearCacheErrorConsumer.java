/*
 * Tells the view the cache clear failed by passing false to onClearCacheResult, for any error
 * raised while deleting.
 */
package com.norrezo.app.ui.me;

import io.reactivex.functions.Consumer;

final class ClearCacheErrorConsumer<T> implements Consumer<Throwable> {

    final MeContract.MeView view;

    @Override
    public void accept(Throwable throwable) {
        this.onError(throwable);
    }

    public final void onError(Throwable e) {
        this.view.onClearCacheResult(false);
    }

    ClearCacheErrorConsumer(MeContract.MeView view) {
        this.view = view;
    }
}
