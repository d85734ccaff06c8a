package com.norrezo.app.ui.search;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.lanronex.base.BasePresenter;
import com.lanronex.base.net.BaseNetItf;
import com.norrezo.app.api.AppApi;

/**
 * Every request is sent only while a view is attached; a detached presenter drops calls silently.
 */
public final class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    /**
     * One API client per presenter, created on first request.
     */
    private final Lazy netMag = LazyKt.lazy(NetMagProvider.INSTANCE);
    static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchPresenter.class), "netMag", "getNetMag()Lcom/norrezo/app/api/AppApi;"))};

    @Override
    public void removePrinter(int printerId) {
        SearchContract.View view = (SearchContract.View) getView();
        if (view != null) {
            // Success only shows the server message; the list is not refreshed.
            subscribe(getNetMag().deletePrinter(printerId), new RemoveObserver(view, (BaseNetItf) view));
        }
    }

    @Override
    public void bindPrinter(String mkey, String code) {
        Intrinsics.checkParameterIsNotNull(mkey, "mkey");
        Intrinsics.checkParameterIsNotNull(code, "code");
        SearchContract.View view = (SearchContract.View) getView();
        if (view != null) {
            // Binding goes through restartPrinter; results come back as a message.
            subscribe(getNetMag().restartPrinter(mkey, code), new BindObserver(view, (BaseNetItf) view));
        }
    }

    @Override
    public void unbindPrinter(String mkey, String code) {
        Intrinsics.checkParameterIsNotNull(mkey, "mkey");
        Intrinsics.checkParameterIsNotNull(code, "code");
        SearchContract.View view = (SearchContract.View) getView();
        if (view != null) {
            // Unbinding calls shutdownPrinter; whatever it does server-side, the result is only shown as
            // a message.
            subscribe(getNetMag().shutdownPrinter(mkey, code), new UnbindObserver(view, (BaseNetItf) view));
        }
    }

    @Override
    public void searchPrinter(String printerCodeOrName) {
        Intrinsics.checkParameterIsNotNull(printerCodeOrName, "printerCodeOrName");
        SearchContract.View view = (SearchContract.View) getView();
        if (view != null) {
            // A found printer replaces the list through onPrinterFound.
            subscribe(getNetMag().findPrinter(printerCodeOrName), new SearchObserver(view, (BaseNetItf) view));
        }
    }

    private final AppApi getNetMag() {
        Lazy lazy = this.netMag;
        KProperty property = delegatedProperties[0];
        return (AppApi) lazy.getValue();
    }
}
