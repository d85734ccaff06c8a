package com.norrezo.app.ui.index;

import io.reactivex.functions.Consumer;

final class UrlClickListener<T> implements Consumer<Object> {
    final String url;
    final ApplicationHolder holder;

    @Override
    public final void accept(Object obj) {
        ApplicationHolder.getClickListener(holder).invoke(url);
    }

    UrlClickListener(String str, ApplicationHolder applicationHolder) {
        this.url = str;
        this.holder = applicationHolder;
    }
}
