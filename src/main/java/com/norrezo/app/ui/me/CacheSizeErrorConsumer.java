/*
 * Shows a cache size of "0KB" on the view whenever the size computation fails, whatever the error
 * was.
 */
package com.norrezo.app.ui.me;

import io.reactivex.functions.Consumer;

final class CacheSizeErrorConsumer<T> implements Consumer<Throwable> {

    final MeContract.MeView view;

    @Override
    public void accept(Throwable throwable) {
        this.onError(throwable);
    }

    public final void onError(Throwable e) {
        this.view.showCacheSize("0KB");
    }

    CacheSizeErrorConsumer(MeContract.MeView view) {
        this.view = view;
    }
}
