package com.norrezo.app.ui.printer.mag;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.norrezo.app.net.AppNetMag;

/**
 * Creates a fresh AppNetMag each time it is invoked; the lazy delegate makes sure that happens
 * only once per presenter.
 */
final class NetMagInitializer extends Lambda implements Function0<AppNetMag> {
    public static final NetMagInitializer INSTANCE = new NetMagInitializer();

    NetMagInitializer() {
        super(0);
    }

    public final AppNetMag createNetMag() {
        return new AppNetMag();
    }

    @Override
    public AppNetMag invoke() {
        return this.createNetMag();
    }
}
