package com.norrezo.app.ui.me.profile;

/**
 * Member-injection helper that sets the screen's presenter field.
 */
public final class MeProfileActBinder {

    /**
     * Must run before initView, which attaches this presenter.
     */
    public static void setPresenter(MeProfileAct act, MeProfileContract.ProfilePresenter presenter) {
        act.presenter = presenter;
    }
}
