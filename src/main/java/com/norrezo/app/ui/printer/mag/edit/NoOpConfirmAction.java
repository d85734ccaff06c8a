/*
 * Zero-argument function that does nothing and returns Unit; PrinterMagEditLogoDlg starts with it
 * as its confirm action, so confirming before setConfirmAction only dismisses.
 */
package com.norrezo.app.ui.printer.mag.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpConfirmAction extends Lambda implements Function0 {
    public static final NoOpConfirmAction INSTANCE = new NoOpConfirmAction();

    final public void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    NoOpConfirmAction() {
        super(0);
    }
}
