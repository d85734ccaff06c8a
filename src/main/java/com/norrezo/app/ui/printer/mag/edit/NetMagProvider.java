/*
 * Zero-argument function whose invoke builds a fresh AppApi on every call; the presenter wraps it
 * in a Lazy, so the API is created once, on first use.
 */
package com.norrezo.app.ui.printer.mag.edit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.norrezo.app.api.AppApi;

final class NetMagProvider extends Lambda implements Function0 {
    public static final NetMagProvider INSTANCE = new NetMagProvider();

    public final AppApi createNetMag() {
        return new AppApi();
    }

    @Override
    public Object invoke() {
        return createNetMag();
    }

    NetMagProvider() {
        super(0);
    }
}
