package com.norrezo.app.ui.msg.bulletin;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.lanronex.base.BasePresenter;
import com.lanronex.base.net.BaseNetItf;
import com.norrezo.app.api.AppApi;
import com.norrezo.app.local.LocalDataMag;

/**
 * Loads bulletins and records the last read time; the API object is created on first use.
 */
public final class BulletinMsgPresenter extends BasePresenter<BulletinMsgContract.View> implements BulletinMsgContract.Presenter {
    static final /* synthetic */ KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BulletinMsgPresenter.class), "netMag", "getNetMag()Lcom/norrezo/app/api/AppApi;"))};
    private final Lazy netMagDelegate = LazyKt.lazy(NetMagFactory.INSTANCE);

    private final AppApi getNetMag() {
        Lazy lazy = this.netMagDelegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (AppApi) lazy.getValue();
    }

    @Override
    public void fetchBulletins() {
        // When no view is attached, for example after detachView, the fetch is skipped silently.
        BulletinMsgContract.View view = (BulletinMsgContract.View) getView();
        if (view != null) {
            // The view is also the network callback target, so it must implement BaseNetItf or
            // this cast fails.
            subscribe(getNetMag().getBulletins(), new BulletinListObserver(view, (BaseNetItf) view));
        }
    }

    @Override
    public void saveLastReadTime(long timeStart) {
        // The value is written with no key argument, so each call overwrites the single stored
        // value.
        LocalDataMag.Companion.getINSTANCE().putUserLong(timeStart);
    }
}
