package com.norrezo.app.ui.splash;

import io.reactivex.Observer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.lanronex.base.BasePresenter;
import com.lanronex.base.net.BaseNetItf;
import com.norrezo.app.bean.FirstRunBean;
import com.norrezo.app.local.LocalDataMag;
import com.norrezo.app.api.AppApi;

public final class SplashPresenter extends BasePresenter<com.norrezo.app.ui.splash.SplashContract.View> implements SplashContract.Presenter {
    static final KProperty[] delegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SplashPresenter.class), "netMag", "getNetMag()Lcom/norrezo/app/api/AppApi;"))};
    /**
     * AppApi is created on first use through NetMagFactory.
     */
    private final Lazy netMagLazy = LazyKt.lazy((Function0) NetMagFactory.INSTANCE);

    private final AppApi getNetMag() {
        Lazy lazy = this.netMagLazy;
        KProperty kProperty = delegates[0];
        return (AppApi) lazy.getValue();
    }

    @Override
    public void fetchFirstRunStatus() {
        // With no attached view the check is skipped and the splash flow goes no further.
        SplashContract.View view = (SplashContract.View) getView();
        if (view != null) {
            subscribe(getNetMag().getStatus(), (Observer) new FirstRunObserver(view, (BaseNetItf) view));
        }
    }

    @Override
    public void markFirstRunDone() {
        // Stores version 1 with the first-run flag cleared; isFirstRun treats versions below 1 as
        // a first run.
        LocalDataMag.Companion.getINSTANCE().saveFirstRun(new FirstRunBean(1, false));
    }

    /**
     * Returns true when nothing is stored or the stored version is below 1; otherwise returns the
     * saved flag.
     */
    @Override
    public boolean isFirstRun() {
        boolean firstRunFlag = true;
        FirstRunBean firstRun = LocalDataMag.Companion.getINSTANCE().getFirstRun();
        if (firstRun != null) {
            firstRun = LocalDataMag.Companion.getINSTANCE().getFirstRun();
            int versionCode = 0;
            if (firstRun != null) {
                versionCode = firstRun.getVersionCode();
            }
            if (versionCode >= 1) {
                firstRun = LocalDataMag.Companion.getINSTANCE().getFirstRun();
                if (firstRun != null) {
                    firstRunFlag = firstRun.isFirstRun();
                }
                return firstRunFlag;
            }
        }
        return true;
    }
}
