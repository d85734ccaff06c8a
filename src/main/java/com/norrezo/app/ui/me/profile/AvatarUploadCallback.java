/*
 * MeProfilePresenter.uploadAvatar creates this observer; on success it forwards the response
 * message to the profile view, whose onAvatarUploaded then reloads the user.
 */
package com.norrezo.app.ui.me.profile;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;

/**
 * Passes the server message of a finished avatar upload to the view.
 */
public final class AvatarUploadCallback extends BaseNetObserver {
    final MeProfileContract.ProfileView view;

    @Override
    public void onSuccess(BaseResponse response) {
        String msg = response.getMsg();
        // A null message skips the view entirely, so no toast and no user reload follow that
        // upload.
        if (msg != null) {
            this.view.onAvatarUploaded(msg);
        }
    }

    AvatarUploadCallback(MeProfileContract.ProfileView view, BaseNetItf baseNetItf) {
        super(baseNetItf);
        this.view = view;
    }
}
