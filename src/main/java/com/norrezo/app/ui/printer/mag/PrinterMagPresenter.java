/*
 * Searches for a printer by code or name. The request goes through an AppApi that is built on
 * first use and reused by later searches. The reply goes to PrinterFoundObserver, which shows any
 * printer found on the view.
 */
package com.norrezo.app.ui.printer.mag;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.BasePresenter;
import com.norrezo.app.api.AppApi;

public final class PrinterMagPresenter extends BasePresenter<PrinterMagActContract.View>
        implements PrinterMagActContract.Presenter {

    private final Lazy netMagLazy = LazyKt.lazy(NetMagInitializer.INSTANCE);

    @Override
    public void searchPrinter(String printerCodeOrName) {
        Intrinsics.checkParameterIsNotNull(printerCodeOrName, "printerCodeOrName");

        PrinterMagActContract.View view = getView();
        // With no attached view the search is skipped. The view also serves as the observer's
        // BaseNetItf.
        if (view != null) {
            subscribe(getNetMag().findPrinter(printerCodeOrName)
                    , new PrinterFoundObserver(view, view));
        }
    }

    private final AppApi getNetMag() {
        return (AppApi) netMagLazy.getValue();
    }
}
