/*
 * No-argument function that builds a new AppApi each time it is invoked. AddPresenter hands the
 * shared instance to LazyKt.lazy, so it runs once per presenter.
 */
package com.norrezo.app.ui.index.add;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.norrezo.app.api.AppApi;

final class NetManagerFactory extends Lambda implements Function0 {
    public static final NetManagerFactory INSTANCE = new NetManagerFactory();

    NetManagerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createNetManager();
    }

    public final AppApi createNetManager() {
        return new AppApi();
    }
}
