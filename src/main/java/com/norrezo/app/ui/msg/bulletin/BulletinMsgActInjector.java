package com.norrezo.app.ui.msg.bulletin;

/**
 * Sets the presenter field directly; it must run before the activity's initView.
 */
public final class BulletinMsgActInjector {
    public static void injectPresenter(BulletinMsgAct targetAct, BulletinMsgContract.Presenter presenter) {
        targetAct.pst = presenter;
    }
}
