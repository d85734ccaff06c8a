package com.norrezo.app.ui.index.add;

import com.lanronex.base.BasePresenter;
import com.lanronex.base.net.BaseNetItf;
import com.norrezo.app.api.AppApi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Sends add-printer requests and passes the server's message back to the attached view.
 */
public final class AddPresenter extends BasePresenter<AddContract.View> implements AddContract.Presenter {
    // Property metadata for the lazily created network manager
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AddPresenter.class), "netMag", "getNetMag()Lcom/norrezo/app/api/AppApi;"))};
    /**
     * The AppApi is only built the first time a request is sent, and then reused by this
     * presenter.
     */
    private final Lazy netMagLazy = LazyKt.lazy(NetManagerFactory.INSTANCE);

    @Override
    public void addPrinter(String number, String key, String name, String phone) {
        Intrinsics.checkParameterIsNotNull((Object) number, "number");
        Intrinsics.checkParameterIsNotNull((Object) key, "key");
        Intrinsics.checkParameterIsNotNull((Object) name, "name");
        Intrinsics.checkParameterIsNotNull((Object) phone, "phone");
        // With no attached view, for example after detach, the request is dropped and nothing is
        // sent.
        AddContract.View view = (AddContract.View) getView();
        if (view != null) {
            // The view is also passed as the BaseNetItf given to the observer's base class, so it
            // has to implement that too.
            subscribe(getNetMag().addContact(number, key, name, phone), new AddResponseObserver(view, (BaseNetItf) view));
        }
    }

    @Override
    public void addByQr(String qrmsg) {
        Intrinsics.checkParameterIsNotNull((Object) qrmsg, "qrmsg");
        AddContract.View view = (AddContract.View) getView();
        // Same rule as addPrinter: nothing is sent without an attached view.
        if (view != null) {
            subscribe(getNetMag().bindByQrCode(qrmsg), new QrResponseObserver(view, (BaseNetItf) view));
        }
    }

    /**
     * Reading the lazy value creates the AppApi on the first call only; the property metadata is
     * read but not used.
     */
    private final AppApi getNetMag() {
        Lazy lazy = this.netMagLazy;
        KProperty kProperty = $$delegatedProperties[0];
        return (AppApi) lazy.getValue();
    }
}
