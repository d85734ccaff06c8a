package com.norrezo.app.ui.splash;

public final class SplashPresenterInjector {
    /**
     * Sets the activity's presenter; this must happen before initView, which throws if pst is
     * unset.
     */
    public static void injectPst(SplashAct splashAct, SplashContract.Presenter presenter) {
        splashAct.pst = presenter;
    }
}
