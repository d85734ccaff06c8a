/*
 * Supplies a new AppApi as a no-argument Kotlin function. DoingsPresenter passes INSTANCE to
 * LazyKt.lazy, so each presenter creates its AppApi once, on first use.
 */
package com.norrezo.app.ui.msg.doings;

import kotlin.jvm.internal.Lambda;

import com.norrezo.app.api.AppApi;

final class DoingsNetApiFactory extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final DoingsNetApiFactory INSTANCE;

    @Override
    public Object invoke() { return this.createNetApi();}

    public final AppApi createNetApi() { return new AppApi(); }

    DoingsNetApiFactory() { super(0);}

    static{ INSTANCE = new DoingsNetApiFactory(); }

}
