/*
 * Serves as a shared do-nothing input-print callback. invoke passes the PrinterBean to handle,
 * which only throws when it is null, and then returns Unit. PrinterMagDlg uses INSTANCE as its
 * starting input-print callback.
 */
package com.norrezo.app.ui.printer.mag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norrezo.app.bean.PrinterBean;

final class DefaultInputPrintHandler extends Lambda<Unit> implements Function1<PrinterBean, Unit> {
    public static final DefaultInputPrintHandler INSTANCE = new DefaultInputPrintHandler();

    DefaultInputPrintHandler() {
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
