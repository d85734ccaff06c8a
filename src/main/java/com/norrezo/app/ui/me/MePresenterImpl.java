/*
 * Drives the profile screen: every action fetches the attached view first and does nothing when it
 * is null. Network calls go through BasePresenter.subscribe with callbacks that forward results to
 * the view. Cache work runs an Observable on the IO scheduler and reports back on the main thread.
 */
package com.norrezo.app.ui.me;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.lanronex.base.BasePresenter;
import com.norrezo.app.api.AppApi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class MePresenterImpl extends BasePresenter<MeContract.MeView> implements MeContract.MePresenter {

    /**
     * ApiProvider builds the AppApi only when getApi first reads this value, and later reads reuse
     * that same object.
     */
    private final Lazy apiLazy = LazyKt.lazy(ApiProvider.instance);

    @Override
    public void loadUserInfo() {
        MeContract.MeView viewImpl = getView();
        if (viewImpl != null) {
            // The view is passed twice: once as the target for results and once as the BaseNetItf
            // the base observer needs, so MeView must be a BaseNetItf.
            subscribe(getApi().getUserInfo(), new UserInfoCallback(viewImpl, viewImpl));
        }
    }

    @Override
    public void logout() {
        MeContract.MeView viewImpl = getView();
        if (viewImpl != null) {
            // Logout subscribes to logout, and the result is handled by LogoutCallback, which
            // reports the response message to the view.
            subscribe(getApi().logout(), new LogoutCallback(viewImpl, viewImpl));
        }
    }

    @Override
    public void clearCache(String appCacheDirPath, String webCacheDirPath) {
        Intrinsics.checkParameterIsNotNull(appCacheDirPath, "appCacheDirPath");
        Intrinsics.checkParameterIsNotNull(webCacheDirPath, "webCacheDirPath");
        MeContract.MeView viewImpl = getView();
        if (viewImpl != null) {
            // Listing and deleting the directories run on an IO thread, and the outcome reaches
            // the view on the main thread; the error consumer reports false if deletion throws.
            Observable.create(new ClearCacheSource(appCacheDirPath, webCacheDirPath))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ClearCacheConsumer(viewImpl), new ClearCacheErrorConsumer(viewImpl));
        }
    }

    @Override
    public void calculateCacheSize(String appCacheDirPath, String webCacheDirPath) {
        Intrinsics.checkParameterIsNotNull(appCacheDirPath, "appCacheDirPath");
        Intrinsics.checkParameterIsNotNull(webCacheDirPath, "webCacheDirPath");
        MeContract.MeView viewImpl = getView();
        if (viewImpl != null) {
            // Uses the same pipeline as clearCache, but the directory sizes are summed and shown,
            // with "0KB" shown on error.
            Observable.create(new CacheSizeSource(appCacheDirPath, webCacheDirPath))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CacheSizeConsumer(viewImpl), new CacheSizeErrorConsumer(viewImpl));
        }
    }

    private final AppApi getApi() {
        return (AppApi) apiLazy.getValue();
    }

}
