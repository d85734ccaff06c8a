package com.norrezo.app.ui.index.add.qr;

import com.norrezo.app.ui.index.add.AddContract;

/**
 * Sets the presenter field that the activity uses from initView onward.
 */
public final class QrActivityInjector {
    public static void setPresenter(IndexQRActivity instance, AddContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
