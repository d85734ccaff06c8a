/*
 * No-argument function that does nothing and returns Unit. It serves as IndexAddPopup's QR
 * listener until a caller replaces it.
 */
package com.norrezo.app.ui.index.add;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultQrAction extends Lambda implements Function0 {
    public static final DefaultQrAction INSTANCE = new DefaultQrAction();

    DefaultQrAction() {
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
