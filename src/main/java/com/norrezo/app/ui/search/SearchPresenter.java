/*
 * Turns the search screen's requests into AppApi calls and subscribes each call with an observer
 * that reports back to the attached view. All four requests share one AppApi built on first use.
 * Each request is skipped without error when no view is attached, so attach must come before any
 * request has an effect.
 */
package com.norrezo.app.ui.search;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.BasePresenter;
import com.norrezo.app.api.AppApi;

public final class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    /**
     * Built by NetMagProvider on the first getNetMag call and then reused for every later request
     * from this presenter.
     */
    private final Lazy netMagLazy = LazyKt.lazy(NetMagProvider.INSTANCE);

    @Override
    public void removePrinter(int printerId) {
        SearchContract.View view = getView();
        // The view is passed twice to the observer: once as the target for results and once as the
        // BaseNetItf the base observer needs.
        if (view != null) {
            subscribe(getNetMag().deletePrinter(printerId), new RemoveObserver(view, view));
        }
    }

    @Override
    public void restartPrinter(String mkey, String code) {
        Intrinsics.checkParameterIsNotNull(mkey, "mkey");
        Intrinsics.checkParameterIsNotNull(code, "code");
        SearchContract.View view = getView();
        if (view != null) {
            // Restarting goes through restartPrinter; results come back as a message.
            subscribe(getNetMag().restartPrinter(mkey, code), new RestartObserver(view, view));
        }
    }

    @Override
    public void shutdownPrinter(String mkey, String code) {
        Intrinsics.checkParameterIsNotNull(mkey, "mkey");
        Intrinsics.checkParameterIsNotNull(code, "code");
        SearchContract.View view = getView();
        if (view != null) {
            // Shutting down calls shutdownPrinter; the result is only shown as a message.
            subscribe(getNetMag().shutdownPrinter(mkey, code), new ShutdownObserver(view, view));
        }
    }

    @Override
    public void searchPrinter(String printerCodeOrName) {
        Intrinsics.checkParameterIsNotNull(printerCodeOrName, "printerCodeOrName");
        SearchContract.View view = getView();
        if (view != null) {
            subscribe(getNetMag().findPrinter(printerCodeOrName), new SearchObserver(view, view));
        }
    }

    private final AppApi getNetMag() {
        return (AppApi) netMagLazy.getValue();
    }
}
