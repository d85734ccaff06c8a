/*
 * Serves as a shared do-nothing delete callback. invoke passes the PrinterBean to handle, which
 * only throws if it is null, and then returns Unit. PrinterMagDlg uses INSTANCE as its starting
 * delete callback.
 */
package com.norrezo.app.ui.printer.mag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norrezo.app.bean.PrinterBean;

final class DefaultDeleteHandler extends Lambda<Unit> implements Function1<PrinterBean, Unit> {
    public static final DefaultDeleteHandler INSTANCE = new DefaultDeleteHandler();

    DefaultDeleteHandler() {
        super(1);
    }

    public final void handle(PrinterBean it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    @Override
    public Unit invoke(PrinterBean printerBean) {
        handle(printerBean);
        return Unit.INSTANCE;
    }
}
