package com.norrezo.app.ui.printer.mag;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.lanronex.base.BasePresenter;
import com.lanronex.base.net.BaseNetItf;
import com.norrezo.app.api.AppApi;

public final class PrinterMagPresenter extends BasePresenter<PrinterMagActContract.View>
        implements PrinterMagActContract.Presenter {

    /**
     * The network manager is built on first use and then reused for every later search from this
     * presenter.
     */
    private final Lazy netMag$delegate = LazyKt.lazy((Function0) NetMagInitializer.INSTANCE);
    // Property metadata for the lazily created netMag delegate
    static final KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PrinterMagPresenter.class),
            "netMag", "getNetMag()Lcom/norrezo/app/api/AppApi;"))};

    @Override
    public void searchPrinter(String printerCodeOrName) {
        Intrinsics.checkParameterIsNotNull(printerCodeOrName, "printerCodeOrName");

        // When no view is attached, the search is skipped and no request is sent.
        PrinterMagActContract.View view = getView();
        if (view != null) {
            subscribe(getNetMag().findPrinter(printerCodeOrName)
                    , new PrinterFoundObserver(view, (BaseNetItf) view));
        }
    }

    private final AppApi getNetMag() {
        Lazy lazy = this.netMag$delegate;
        // Read but unused; only the lazy value matters.
        KProperty kProperty = properties[0];
        return (AppApi) lazy.getValue();
    }
}
