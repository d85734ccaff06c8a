/*
 * Application base that, after the Dagger setup in super.onCreate, starts crash reporting, then
 * the Fresco image pipeline, then the shared-preferences tracker. Subclasses supply the keys and
 * the app metadata through the abstract getters.
 */
package com.lanronex.base;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanronex.base.cache.FrescoManager;
import com.lanronex.base.sp.SpHelper;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import dagger.android.DaggerApplication;

public abstract class BaseApplication extends DaggerApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initBugly();
        initFresco();
        initTracker();
    }

    private void initTracker() {
        SpHelper.Companion.getInstance().init(this, getTrackerKey());
    }

    private void initFresco() {
        Fresco.initialize(this, FrescoManager.companion.getInstance().getPipeline(this));
    }

    /**
     * Overridable. It fills a Bugly user strategy with the subclass's channel, package name and
     * version before Bugly.init, so crash reports carry those values.
     */
    protected void initBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel(getAppChannel()); // 设置渠道
        strategy.setAppPackageName(getAppPackageName()); // app 包名
        strategy.setAppVersion(getAppVersion()); // app 版本

        // 第三个参数为SDK调试模式开关
        Bugly.init(this, getBuglyAppId(), false, strategy);
    }

    public abstract String getTrackerKey();
    public abstract String getBuglyAppId();
    public abstract String getAppChannel();
    public abstract String getAppPackageName();
    public abstract String getAppVersion();
}
