package com.norrezo.app.ui.me;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.lanronex.base.BasePresenter;
import com.lanronex.base.net.BaseNetItf;
import com.norrezo.app.api.AppApi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Presenter for the "me" screen; every request is dropped silently when no view is attached, so
 * calls made after detach have no effect.
 */
public final class MePresenterImpl extends BasePresenter<MeContract.MeView> implements MeContract.MePresenter {

    static final KProperty[] delegates = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(MePresenterImpl.class), "netMag",
            "getNetMag()Lcom/norrezo/app/api/AppApi;"))};

    /**
     * The API object is built on first use through ApiProvider and then reused for every later
     * request from this presenter.
     */
    private final Lazy api$delegate = LazyKt.lazy((Function0) ApiProvider.instance);

    @Override
    public void loadUserInfo() {
        MeContract.MeView viewImpl = getView();
        if (viewImpl != null) {
            subscribe(getApi().getUserInfo(), (Observer) new UserInfoCallback(viewImpl, (BaseNetItf) viewImpl));
        }
    }

    @Override
    public void logout() {
        MeContract.MeView viewImpl = getView();
        if (viewImpl != null) {
            // Logout subscribes to logout, and the result is handled by LogoutCallback, which
            // reports the response message to the view.
            subscribe(getApi().logout(), (Observer) new LogoutCallback(viewImpl, (BaseNetItf) viewImpl));
        }
    }

    @Override
    public void clearCache(String appCacheDirPath, String webCacheDirPath) {
        Intrinsics.checkParameterIsNotNull(appCacheDirPath, "appCacheDirPath");
        Intrinsics.checkParameterIsNotNull(webCacheDirPath, "webCacheDirPath");
        MeContract.MeView viewImpl = getView();
        if (viewImpl != null) {
            // Deletion runs on the io scheduler and results are delivered on the main thread, so
            // the view is only touched from the UI thread.
            Observable.create((ObservableOnSubscribe) (new ClearCacheSource(appCacheDirPath, webCacheDirPath)))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer) (new ClearCacheConsumer(viewImpl)), (Consumer) (new ClearCacheErrorConsumer(viewImpl)));
        }
    }

    @Override
    public void calculateCacheSize(String appCacheDirPath, String webCacheDirPath) {
        Intrinsics.checkParameterIsNotNull(appCacheDirPath, "appCacheDirPath");
        Intrinsics.checkParameterIsNotNull(webCacheDirPath, "webCacheDirPath");
        MeContract.MeView viewImpl = getView();
        if (viewImpl != null) {
            // Same threading as clearCache: folder sizes are read off the main thread and the
            // formatted total is shown on the main thread.
            Observable.create((ObservableOnSubscribe) (new CacheSizeSource(appCacheDirPath, webCacheDirPath)))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer) (new CacheSizeConsumer(viewImpl)), (Consumer) (new CacheSizeErrorConsumer(viewImpl)));
        }
    }

    private final AppApi getApi() {
        Lazy lazy = api$delegate;
        // The property reference is fetched but unused; only the lazy value matters.
        KProperty property = delegates[0];
        return (AppApi) lazy.getValue();
    }

}
