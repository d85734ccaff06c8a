package com.norrezo.app.ui.me.profile;

import io.reactivex.Observer;

import com.lanronex.base.BasePresenter;
import com.lanronex.base.net.BaseNetItf;
import com.norrezo.app.api.AppApi;

/**
 * Presenter for the profile screen; requests are dropped when no view is attached.
 */
public final class MeProfilePresenter extends BasePresenter<MeProfileContract.ProfileView> implements MeProfileContract.ProfilePresenter {

    private final AppApi api = new AppApi();

    @Override
    public void uploadAvatar(String filePath) {
        MeProfileContract.ProfileView viewImpl = getView();
        if (viewImpl != null) {
            subscribe(api.uploadAvatar(filePath), (Observer) new AvatarUploadCallback(viewImpl, (BaseNetItf) viewImpl));
        }
    }

    @Override
    public void loadUserInfo() {
        MeProfileContract.ProfileView viewImpl = getView();
        if (viewImpl != null) {
            subscribe(api.getUserInfo(), (Observer) new ProfileUserCallback(viewImpl, (BaseNetItf) viewImpl));
        }
    }
}
