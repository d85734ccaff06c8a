package com.norrezo.app.ui.printer.mag.edit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.lanronex.base.BasePresenter;
import com.lanronex.base.net.BaseNetItf;
import com.norrezo.app.api.AppApi;

public final class PrinterMagEditPresenter extends BasePresenter<PrinterMagEditContract.View> implements PrinterMagEditContract.Presenter {
    /**
     * Property metadata for the lazy netMag delegate; index 0 is the only entry.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PrinterMagEditPresenter.class), "netMag", "getNetMag()Lcom/norrezo/app/api/AppApi;"))};
    /**
     * The network manager is built on first request use, not when the presenter is constructed.
     */
    private final Lazy netMagLazy$delegate = LazyKt.lazy(NetMagProvider.INSTANCE);

    @Override
    public void updatePosition(int i, int i2) {
        PrinterMagEditContract.View view = getView();
        // With no attached view the call is skipped entirely and no request is sent.
        if (view != null) {
            // showEmpty is called before subscribing, so it always precedes the callback.
            view.showEmpty();
            // The view is cast to BaseNetItf, so any attached view must implement it or this
            // throws.
            subscribe(getNetMag().updatePrinter(i, i2), (io.reactivex.Observer) new PositionCallback(view, (BaseNetItf) view));
        }
    }

    @Override
    public void updateContent(int i, String str) {
        // A null content fails here before any view or network work.
        Intrinsics.checkParameterIsNotNull(str, "content");
        PrinterMagEditContract.View view = getView();
        if (view != null) {
            view.showEmpty();
            subscribe(getNetMag().printContent(i, str), (io.reactivex.Observer) new ContentCallback(view, (BaseNetItf) view));
        }
    }

    @Override
    public void updatePrinterName(int i, String str) {
        // A null name fails here before any request is built.
        Intrinsics.checkParameterIsNotNull(str, "printerName");
        PrinterMagEditContract.View view = getView();
        if (view != null) {
            view.showEmpty();
            subscribe(getNetMag().renamePrinter(i, str), (io.reactivex.Observer) new NameCallback(view, (BaseNetItf) view));
        }
    }

    private final AppApi getNetMag() {
        Lazy lazy = this.netMagLazy$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (AppApi) lazy.getValue();
    }
}
