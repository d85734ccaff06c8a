/*
 * Zero-argument function that does nothing and returns Unit; PrinterMagEditLogoDlg starts with it
 * as its gallery action, so choosing gallery before setGalleryAction only dismisses.
 */
package com.norrezo.app.ui.printer.mag.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpGalleryAction extends Lambda implements Function0 {
    public static final NoOpGalleryAction INSTANCE = new NoOpGalleryAction();

    final public void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    NoOpGalleryAction() {
        super(0);
    }
}
