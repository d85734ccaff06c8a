/*
 * Zero-argument function object whose invoke builds a fresh AppApi; PrinterListPresenter passes
 * INSTANCE to LazyKt.lazy, so its API object is created on first use.
 */
package com.norrezo.app.ui.printer.mag;

import com.norrezo.app.api.AppApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NetMagFactory extends Lambda
        implements Function0
{
    public static final NetMagFactory INSTANCE = new NetMagFactory();

    NetMagFactory()
    {
        super(0);
    }

    @Override
    public Object invoke()
    {
        return createNetMag();
    }

    public final AppApi createNetMag()
    {
        return new AppApi();
    }
}
