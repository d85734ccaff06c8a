/*
 * Lazy initializer that builds a BulletinMsgAdapter over an empty, mutable list with the bulletin
 * row layout; BulletinMsgAct hands the shared INSTANCE to LazyKt.lazy, which runs invoke on the
 * first adapter access.
 */
package com.norrezo.app.ui.msg.bulletin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.norrezo.app.R;

import java.util.ArrayList;

final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    AdapterFactory() {
        super(0);
    }

    public final BulletinMsgAdapter createAdapter() {
        return new BulletinMsgAdapter(new ArrayList(), R.layout.bulletin_msg_rcy_item);
    }

    @Override
    public Object invoke() {
        return createAdapter();
    }
}
