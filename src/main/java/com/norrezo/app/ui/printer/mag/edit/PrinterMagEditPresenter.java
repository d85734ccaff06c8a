/*
 * Sends the printer edit screen's three updates through one AppApi, created lazily on first use.
 * Each method shows the view's loading dialog, then subscribes the API call with a callback that
 * hands any success message back to the same view; with no attached view nothing is sent.
 */
package com.norrezo.app.ui.printer.mag.edit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.BasePresenter;
import com.norrezo.app.api.AppApi;

public final class PrinterMagEditPresenter extends BasePresenter<PrinterMagEditContract.View> implements PrinterMagEditContract.Presenter {
    /**
     * Kotlin's default lazy is synchronized, so all three operations share the one AppApi built by
     * NetMagProvider.
     */
    private final Lazy netMagLazy = LazyKt.lazy(NetMagProvider.INSTANCE);

    @Override
    public void updatePosition(int printerId, int position) {
        PrinterMagEditContract.View view = getView();
        if (view != null) {
            // showLoadingDialog is called before subscribing, so it always precedes the callback.
            view.showLoadingDialog();
            // The view also serves as the callback's BaseNetItf, so request state is reported
            // back to the same screen.
            subscribe(getNetMag().setPrinterNumber(printerId, position), new PositionCallback(view, view));
        }
    }

    @Override
    public void updateContent(int printerId, String content) {
        // A null content throws before any loading dialog or request.
        Intrinsics.checkParameterIsNotNull(content, "content");
        PrinterMagEditContract.View view = getView();
        if (view != null) {
            view.showLoadingDialog();
            subscribe(getNetMag().printContent(printerId, content), new ContentCallback(view, view));
        }
    }

    @Override
    public void updatePrinterName(int printerId, String printerName) {
        // Same check for the name; an empty name passes and is sent to renamePrinter as is.
        Intrinsics.checkParameterIsNotNull(printerName, "printerName");
        PrinterMagEditContract.View view = getView();
        if (view != null) {
            view.showLoadingDialog();
            subscribe(getNetMag().renamePrinter(printerId, printerName), new NameCallback(view, view));
        }
    }

    private final AppApi getNetMag() {
        return (AppApi) netMagLazy.getValue();
    }
}
