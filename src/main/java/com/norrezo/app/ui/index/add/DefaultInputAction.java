package com.norrezo.app.ui.index.add;

import c.Unit;
import c.d.a.Function0;
import c.d.b.Lambda;

/**
 * Default typed-entry action for IndexAddPopup; calling it has no effect.
 */
final class DefaultInputAction extends Lambda implements Function0 {
    public static final DefaultInputAction INSTANCE = new DefaultInputAction();

    DefaultInputAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        // Returns the Unit value that a zero-argument function is expected to give back.
        return Unit.afj;
    }

    public final void doNothing() {
    }
}
