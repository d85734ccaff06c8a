/*
 * Assigns the presenter straight to IndexFgm's package-visible field pst.
 */
package com.norrezo.app.ui.index;

public final class IndexFgmInjector {

    public static void injectPresenter(IndexFgm instance, IndexContract.IndexPresenter presenter) {
        instance.pst = presenter;
    }

}
