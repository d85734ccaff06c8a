/*
 * Contract between the profile screen and its presenter: the view reports a finished upload and
 * shows a reloaded user, and the presenter uploads and reloads.
 */
package com.norrezo.app.ui.me.profile;

import com.lanronex.base.BaseDataSource;
import com.lanronex.base.BaseView;
import com.norrezo.app.bean.UserBean;

public interface MeProfileContract {
    interface ProfilePresenter extends BaseView<MeProfileContract.ProfileView> {
        /**
         * Uploads the cropped avatar file; the view hears back through onAvatarUploaded.
         */
        void uploadAvatar(String filePath);
        /**
         * Fetches the current user; the result reaches the view through showUserInfo.
         */
        void loadUserInfo();
    }

    interface ProfileView extends BaseDataSource<MeProfileContract.ProfilePresenter> {
        /**
         * Receives the upload response message; only non-null messages arrive here.
         */
        void onAvatarUploaded(String msg);
        /**
         * Receives the reloaded user; only a non-null user arrives here.
         */
        void showUserInfo(UserBean userBean);
    }
}
