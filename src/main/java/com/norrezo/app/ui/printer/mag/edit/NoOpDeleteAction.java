package com.norrezo.app.ui.printer.mag.edit;

import c.Unit;
import c.d.a.Function0;
import c.d.b.Lambda;

/**
 * Default delete callback: does nothing and returns Unit.
 */
final class NoOpDeleteAction extends Lambda implements Function0 {
    public static final NoOpDeleteAction INSTANCE = new NoOpDeleteAction();

    final public void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    NoOpDeleteAction() {
        super(0);
    }
}
