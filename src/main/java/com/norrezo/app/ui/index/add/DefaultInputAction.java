/*
 * No-argument function that does nothing and returns Unit. Its single shared instance serves as
 * IndexAddPopup's input listener until a caller sets another.
 */
package com.norrezo.app.ui.index.add;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultInputAction extends Lambda implements Function0 {
    public static final DefaultInputAction INSTANCE = new DefaultInputAction();

    DefaultInputAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }
}
