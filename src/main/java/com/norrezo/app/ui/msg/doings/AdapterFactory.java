/*
 * Supplies DoingsMsgAdapter instances as a no-argument Kotlin function. DoingsMsgAct passes the
 * shared INSTANCE to LazyKt.lazy, so its adapter is built once, on first access. Each
 * createAdapter call returns a new adapter over a new empty list, using the doings row layout.
 */
package com.norrezo.app.ui.msg.doings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.norrezo.app.R;

import java.util.ArrayList;
import java.util.List;

final class AdapterFactory extends Lambda implements Function0 {

    public static final AdapterFactory INSTANCE = new AdapterFactory();

    @Override
    public Object invoke() { return this.createAdapter();}

    public final DoingsMsgAdapter createAdapter() {
            List data = new ArrayList();
            int layoutId = R.layout.doings_msg_rcy_item;

        return new DoingsMsgAdapter(data, layoutId);
    }

    AdapterFactory() {
        super(0);
    }
}
