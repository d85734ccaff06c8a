/*
 * Supplies a new AppApi each time it is invoked; SearchPresenter passes its single INSTANCE to
 * LazyKt.lazy, so the API object is built only on first use.
 */
package com.norrezo.app.ui.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.norrezo.app.api.AppApi;

final class NetMagProvider extends Lambda implements Function0 {

    public static final NetMagProvider INSTANCE = new NetMagProvider();

    @Override
    public Object invoke() {
        return createNetMag();
    }

    public final AppApi createNetMag() {
        return new AppApi();
    }

    NetMagProvider() {
        super(0);
    }
}
