/*
 * Both requests read the attached view at call time and subscribe one network call with an
 * observer bound to that view, which then calls back into the profile screen.
 */
package com.norrezo.app.ui.me.profile;


import com.lanronex.base.BasePresenter;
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
            // The view is passed twice, as the callback target and as the BaseNetItf that the base
            // observer gets.
            subscribe(api.uploadAvatar(filePath), new AvatarUploadCallback(viewImpl, viewImpl));
        }
    }

    @Override
    public void loadUserInfo() {
        MeProfileContract.ProfileView viewImpl = getView();
        if (viewImpl != null) {
            // A successful reload reaches the view as showUserInfo through ProfileUserCallback.
            subscribe(api.getUserInfo(), new ProfileUserCallback(viewImpl, viewImpl));
        }
    }
}
