package com.norrezo.app.ui.splash;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.norrezo.app.api.AppApi;

/**
 * Produces a new AppApi each time it is invoked; the lazy delegate calls it only once per
 * presenter.
 */
final class NetMagFactory extends Lambda<AppApi> implements Function0<AppApi> {
    public static final NetMagFactory INSTANCE = new NetMagFactory();

    NetMagFactory() {
        super(0);
    }

    @Override
    public final AppApi invoke() {
        return new AppApi();
    }
}
