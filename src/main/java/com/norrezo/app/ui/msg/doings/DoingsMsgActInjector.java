package com.norrezo.app.ui.msg.doings;

/**
 * Must be called before the activity's initView, since it reads presenter there.
 */
public final class DoingsMsgActInjector {
    public static void inject(DoingsMsgAct act, DoingsContract.Presenter presenter){
        act.presenter = presenter;
    }
}
