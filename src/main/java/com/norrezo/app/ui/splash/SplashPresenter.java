/*
 * Keeps the splash logic out of the activity. First-run state is read and written through
 * LocalDataMag, and the server token check goes through an AppApi created on first use. The
 * check's result reaches the view via FirstRunObserver.
 */
package com.norrezo.app.ui.splash;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.lanronex.base.BasePresenter;
import com.norrezo.app.bean.FirstRunBean;
import com.norrezo.app.local.LocalDataMag;
import com.norrezo.app.api.AppApi;

public final class SplashPresenter extends BasePresenter<com.norrezo.app.ui.splash.SplashContract.View> implements SplashContract.Presenter {
    /**
     * AppApi is created on first use through NetMagFactory.
     */
    private final Lazy netMagLazy = LazyKt.lazy(NetMagFactory.INSTANCE);

    private final AppApi getNetMag() {
        return (AppApi) this.netMagLazy.getValue();
    }

    @Override
    public void fetchFirstRunStatus() {
        SplashContract.View view = getView();
        if (view != null) {
            // The view is passed as both the view and the network interface. With no view
            // attached, the call is skipped.
            subscribe(getNetMag().checkToken(), new FirstRunObserver(view, view));
        }
    }

    @Override
    public void markFirstRunDone() {
        LocalDataMag.Companion.getINSTANCE().saveFirstRun(new FirstRunBean(1, false));
    }

    /**
     * Returns true when no FirstRunBean is stored or its version code is below 1. For example, a
     * stored code of 1 returns the stored flag instead.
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
