package com.norrezo.app.ui.index.add;

import c.Unit;
import c.d.a.Function0;
import c.d.b.Lambda;

/**
 * Default QR action for IndexAddPopup; calling it has no effect.
 */
final class DefaultQrAction extends Lambda implements Function0 {
    public static final DefaultQrAction INSTANCE = new DefaultQrAction();

    DefaultQrAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        // Returns the Unit value a Function0 is expected to give back.
        return Unit.afj;
    }

    public final void doNothing() {
    }
}
