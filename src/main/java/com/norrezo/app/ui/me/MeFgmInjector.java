/*
 * Sets the presenter on a MeFgm by writing directly to its field.
 */
package com.norrezo.app.ui.me;

public final class MeFgmInjector {

    public static void injectPresenter(MeFgm fgm, MeContract.MePresenter presenter) {
        fgm.presenter = presenter;
    }

}
