/*
 * MeProfilePresenter.loadUserInfo creates this observer; on success it casts the response data to
 * UserBean and hands it to the profile view's showUserInfo.
 */
package com.norrezo.app.ui.me.profile;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;
import com.norrezo.app.bean.UserBean;

/**
 * Shows the reloaded user on success; a response without data is ignored.
 */
public final class ProfileUserCallback extends BaseNetObserver {
    final MeProfileContract.ProfileView view;

    @Override
    public void onSuccess(BaseResponse response) {
        UserBean user = (UserBean) response.getData();
        if (user != null) {
            // The view stores and rebinds the user, so a null payload leaves both the stored and
            // the shown user unchanged.
            this.view.showUserInfo(user);
        }
    }

    ProfileUserCallback(MeProfileContract.ProfileView view, BaseNetItf baseNetItf) {
        super(baseNetItf);
        this.view = view;
    }
}
