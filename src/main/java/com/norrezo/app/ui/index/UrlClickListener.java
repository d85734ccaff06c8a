/*
 * Bridges a throttled RxView click to the holder's application listener, passing the URL captured
 * when the holder was bound.
 */
package com.norrezo.app.ui.index;

import io.reactivex.functions.Consumer;

final class UrlClickListener<T> implements Consumer<Object> {
    final String url;
    final ApplicationHolder holder;

    @Override
    public final void accept(Object it) {
        ApplicationHolder.getClickListener(holder).invoke(url);
    }

    UrlClickListener(String url, ApplicationHolder holder) {
        this.url = url;
        this.holder = holder;
    }
}
