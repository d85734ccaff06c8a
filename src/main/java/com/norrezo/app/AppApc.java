/*
 * Builds the app's Dagger graph and configures Bugly upgrade handling. applicationInjector creates
 * the generated AppComponent with this instance bound as the Application. initBugly sends upgrade
 * notices to UpAppAct and only then runs the base class's own Bugly setup. The remaining getters
 * hand fixed identity and channel strings to the base class.
 */
package com.norrezo.app;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.norrezo.app.ui.main.MainAct;
import com.norrezo.app.ui.up.UpAppAct;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

public final class AppApc extends com.lanronex.base.BaseApplication {

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }

    @SuppressLint("NewApi")
    @Override
    protected void initBugly() {
        //添加可显示弹窗的Activity
        Beta.canShowUpgradeActs.add(MainAct.class);
        // Any non-null upgradeInfo opens UpAppAct, whatever ret, isManual or isSilence say; a null
        // one does nothing.
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public final void onUpgrade(int ret, UpgradeInfo upgradeInfo, boolean isManual, boolean isSilence) {
                if (upgradeInfo != null) {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), UpAppAct.class);
                    // The intent is started from the application context rather than an activity,
                    // and Android requires FLAG_ACTIVITY_NEW_TASK for that.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        };
        super.initBugly();
    }

    @Override
    public String getTrackerKey() {
        return "norrezo_sp";
    }

    @Override
    public String getBuglyAppId() {
        return "YOUR_BUGLY_APP_ID";
    }

    @Override
    public String getAppChannel() {
        return "official";
    }

    @Override
    public String getAppPackageName() {
        return "com.norrezo.app";
    }

    @Override
    public String getAppVersion() {
        return "1.1.6";
    }
}
