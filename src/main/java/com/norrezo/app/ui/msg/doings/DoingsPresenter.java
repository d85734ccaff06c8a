package com.norrezo.app.ui.msg.doings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.lanronex.base.BasePresenter;

/**
 * The network API is created lazily on first use through DoingsNetApiFactory.
 */
public final class DoingsPresenter extends BasePresenter<DoingsContract.View2> implements DoingsContract.Presenter {
    private final Lazy netMag$delegate=(Lazy)LazyKt.lazy((Function0)DoingsNetApiFactory.INSTANCE);
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DoingsPresenter.class), "netMag", "getNetMag()Lcom/norrezo/app/net/AppNetMag;"))};
    /**
     * Does nothing, so no data reaches the list and hideLoading is not triggered from here.
     */
    @Override
    public void refresh(){

    }
}
