/*
 * Zero-argument function that does nothing and returns Unit; PrinterMagEditLogoDlg starts with it
 * as its delete action, so deleting before setDeleteAction only dismisses.
 */
package com.norrezo.app.ui.printer.mag.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
