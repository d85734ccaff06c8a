package com.norrezo.app.ui.msg.bulletin;

/**
 * Sets the presenter field directly; it must run before the activity's initViews.
 */
public final class BulletinMsgActInjector {
    public static void injectPresenter(BulletinMsgAct targetAct, BulletinMsgContract.Presenter presenter) {
        targetAct.pst = presenter;
    }
}
