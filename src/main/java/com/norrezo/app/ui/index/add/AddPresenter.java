package com.norrezo.app.ui.index.add;

import com.lanronex.base.BasePresenter;
import com.lanronex.base.net.BaseNetItf;
import com.norrezo.app.api.AppApi;

import c.Lazy;
import c.LazyKt;
import c.d.b.Intrinsics;
import c.d.b.PropertyReference1Impl;
import c.d.b.Reflection;
import c.f.KProperty;

/**
 * Sends add-printer requests and passes the server's message back to the attached view.
 */
public final class AddPresenter extends BasePresenter<AddContract.View2> implements AddContract.Presenter {
    // Property metadata for the lazily created network manager
    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.a(new PropertyReference1Impl(Reflection.w(AddPresenter.class), "netMag", "getNetMag()Lcom/norrezo/app/net/AppNetMag;"))};
    /**
     * The AppApi is only built the first time a request is sent, and then reused by this
     * presenter.
     */
    private final Lazy netMagLazy = LazyKt.n(NetManagerFactory.INSTANCE);

    @Override
    public void addPrinter(String number, String key, String name, String phone) {
        Intrinsics.e((Object) number, "number");
        Intrinsics.e((Object) key, "key");
        Intrinsics.e((Object) name, "name");
        Intrinsics.e((Object) phone, "phone");
        // With no attached view, for example after detach, the request is dropped and nothing is
        // sent.
        AddContract.View2 view = (AddContract.View2) getView();
        if (view != null) {
            // The view is also passed as the BaseNetItf given to the observer's base class, so it
            // has to implement that too.
            subscribe(getNetMag().addContact(number, key, name, phone), new AddResponseObserver(view, (BaseNetItf) view));
        }
    }

    @Override
    public void addByQr(String qrmsg) {
        Intrinsics.e((Object) qrmsg, "qrmsg");
        AddContract.View2 view = (AddContract.View2) getView();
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
