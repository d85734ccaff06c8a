/*
 * Declares both sides of the Me screen: what the view asks its presenter for (logout, user info,
 * cache clearing and sizing, each cache call taking the external path before the internal one) and
 * the callbacks that return results.
 */
package com.norrezo.app.ui.me;

import com.lanronex.base.BaseDataSource;
import com.lanronex.base.BaseView;
import com.norrezo.app.bean.UserBean;

public interface MeContract {
    interface MePresenter extends BaseView<MeContract.MeView> {
        void logout();
        void loadUserInfo();
        void clearCache(String externalCacheDir, String cacheDir);
        void calculateCacheSize(String externalCacheDir, String cacheDir);
    }

    interface MeView extends BaseDataSource<MeContract.MePresenter> {
        void onClearCacheResult(boolean success);
        void showCacheSize(String size);
        void onLogout(String msg);
        void showUserInfo(UserBean userBean);
    }
}
