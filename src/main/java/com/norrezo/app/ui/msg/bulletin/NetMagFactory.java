/*
 * Lazy initializer that constructs a new AppApi; BulletinMsgPresenter hands INSTANCE to
 * LazyKt.lazy, so each presenter builds its own AppApi on first use.
 */
package com.norrezo.app.ui.msg.bulletin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.norrezo.app.api.AppApi;

final class NetMagFactory extends Lambda implements Function0 {
    public static final NetMagFactory INSTANCE = new NetMagFactory();

    NetMagFactory() {
        super(0);
    }

    public final AppApi createNetMag() {
        return new AppApi();
    }

    @Override
    public Object invoke() {
        return createNetMag();
    }
}
