package com.norrezo.app.ui.printer.mag;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.norrezo.app.api.AppApi;

/**
 * Creates a fresh AppApi each time it is invoked; the lazy delegate makes sure that happens
 * only once per presenter.
 */
final class NetMagInitializer extends Lambda<AppApi> implements Function0<AppApi> {
    public static final NetMagInitializer INSTANCE = new NetMagInitializer();

    NetMagInitializer() {
        super(0);
    }

    public final AppApi createNetMag() {
        return new AppApi();
    }

    @Override
    public AppApi invoke() {
        return this.createNetMag();
    }
}
