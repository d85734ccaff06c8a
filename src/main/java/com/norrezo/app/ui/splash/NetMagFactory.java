package com.norrezo.app.ui.splash;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.norrezo.app.net.AppNetMag;

/**
 * Produces a new AppNetMag each time it is invoked; the lazy delegate calls it only once per
 * presenter.
 */
final class NetMagFactory extends Lambda implements Function0<AppNetMag> {
    public static final NetMagFactory INSTANCE = new NetMagFactory();

    NetMagFactory() {
        super(0);
    }

    @Override
    public final AppNetMag invoke() {
        return new AppNetMag();
    }
}
