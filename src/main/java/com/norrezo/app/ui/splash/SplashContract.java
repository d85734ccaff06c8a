/*
 * Pairs the splash presenter, which decides the first-run state and starts the server token check,
 * with the view, which receives that check's result as a boolean.
 */
package com.norrezo.app.ui.splash;

import com.lanronex.base.BaseDataSource;
import com.lanronex.base.BaseView;

public interface SplashContract {

    interface Presenter extends BaseView<com.norrezo.app.ui.splash.SplashContract.View> {
        void fetchFirstRunStatus();

        boolean isFirstRun();

        void markFirstRunDone();
    }

    interface View extends BaseDataSource<com.norrezo.app.ui.splash.SplashContract.Presenter> {
        void onFirstRunChecked(boolean success);
    }
}
