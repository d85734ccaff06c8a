/*
 * Handles a successful user-info response by passing its data, cast to UserBean, to the view.
 */
package com.norrezo.app.ui.me;

import kotlin.jvm.internal.Intrinsics;

import com.lanronex.base.net.BaseNetItf;
import com.lanronex.base.net.BaseNetObserver;
import com.lanronex.base.net.BaseResponse;
import com.norrezo.app.bean.UserBean;

public final class UserInfoCallback extends BaseNetObserver {
    final MeContract.MeView view;

    @Override
    public void onSuccess(BaseResponse response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        // The data must be a UserBean or null: any other type makes this cast throw, and null
        // leaves the view untouched.
        UserBean user = (UserBean) response.getData();
        if (user != null) {
            this.view.showUserInfo(user);
        }
    }

    UserInfoCallback(MeContract.MeView view, BaseNetItf baseNetItf) {
        super(baseNetItf);
        this.view = view;
    }
}
