/*
 * Sets the presenter field of an IndexInputAct, which that activity needs before its initView
 * runs.
 */
package com.norrezo.app.ui.index.add.input;

import com.norrezo.app.ui.index.add.AddContract;

public final class IndexInputActInjector {
    public static void injectPresenter(IndexInputAct target, AddContract.Presenter presenter) {
        target.presenter = presenter;
    }
}
