/*
 * Sends add-printer requests for the attached view. addPrinter passes typed details to the AppApi
 * call of the same name, and addByQr passes scanned QR text to bindByQrCode. Each request is
 * subscribed with an observer that hands the response message back to the view.
 */
package com.norrezo.app.ui.index.add;

import com.lanronex.base.BasePresenter;
import com.norrezo.app.api.AppApi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class AddPresenter extends BasePresenter<AddContract.View> implements AddContract.Presenter {
    private final Lazy netMagLazy = LazyKt.lazy(NetManagerFactory.INSTANCE);

    @Override
    public void addPrinter(String number, String key, String name, String phone) {
        Intrinsics.checkParameterIsNotNull(number, "number");
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        // When getView returns null the request is not sent at all.
        AddContract.View view = getView();
        if (view != null) {
            // The view is passed twice: once to receive the message, and once as the BaseNetItf
            // the base observer is built with.
            subscribe(getNetMag().addPrinter(number, key, name, phone), new AddResponseObserver(view, view));
        }
    }

    @Override
    public void addByQr(String qrmsg) {
        Intrinsics.checkParameterIsNotNull(qrmsg, "qrmsg");
        AddContract.View view = getView();
        if (view != null) {
            subscribe(getNetMag().bindByQrCode(qrmsg), new QrResponseObserver(view, view));
        }
    }

    /**
     * Reading the lazy value creates the AppApi on the first call only.
     */
    private final AppApi getNetMag() {
        return (AppApi) this.netMagLazy.getValue();
    }
}
