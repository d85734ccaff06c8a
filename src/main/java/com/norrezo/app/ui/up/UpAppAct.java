/*
 * Shows an upgrade dialog built from Beta's upgrade info and lets the user either install an
 * already downloaded APK or download it first. initListeners fills the texts, sets which buttons
 * are visible and wires the click handlers and a single download listener. The confirm buttons,
 * updateInstallButtons and the completion callback each decide by comparing the MD5 of the saved
 * file with the expected apkMd5. beginDownloadUi switches the dialog into its progress state and
 * restoreDialogState switches it back. When upgradeType is 2, the force-confirm button replaces
 * the suggest group and back presses are ignored.
 */
package com.norrezo.app.ui.up;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lanronex.base.date.DateUtils;
import com.lanronex.base.date.UtilsKt;
import com.lanronex.base.net.NetConfig;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.norrezo.app.AppBaseAct;
import com.norrezo.app.AppResources.ViewIds;
import com.norrezo.app.R;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class UpAppAct extends AppBaseAct {
    /**
     * Cache of views looked up by id for findCachedView, created on first use.
     */
    private HashMap viewCache;

    /**
     * Static bridges that let the anonymous click and download listeners call this activity's
     * private methods.
     */
    public static final void startDownloadFromDialog(UpAppAct act) {
        act.beginDownloadUi();
    }

    public static final void restoreDialogOnComplete(UpAppAct act) {
        act.restoreDialogState();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.upgrade_dialog;
    }

    @Override
    protected void initListeners() {
        // Each text comes from Beta.getUpgradeInfo(); a null title, version name or feature text
        // is replaced by the placeholder string resource.
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) this.findCachedView(ViewIds.up_app_dialog_title_img);
        simpleDraweeView.setImageURI(NetConfig.Companion.buildResUri(R.drawable.up_app_dialog_title_icon, this));
        TextView textView = (TextView) this.findCachedView(ViewIds.up_app_dialog_title_tv);
        String text = Beta.getUpgradeInfo().title;
        if (text == null) {
            text = this.getString(R.string.up_app_msg_null_str);
        }

        textView.setText(text);
        TextView infoTv = (TextView) this.findCachedView(ViewIds.up_app_dialog_info_tv);
        Object[] args = new Object[3];
        String versionName = Beta.getUpgradeInfo().versionName;
        args[0] = versionName == null ? this.getString(R.string.up_app_msg_null_str) : versionName;
        // Three format arguments, in order: version name, file size from formatBytes, and publish
        // time formatted as yyyy-MM-dd.
        args[1] = UtilsKt.formatBytes(Beta.getUpgradeInfo().fileSize);
        args[2] = DateUtils.formatDate(Beta.getUpgradeInfo().publishTime, "yyyy-MM-dd");
        String info = this.getString(R.string.up_app_info_tv_str, args);
        infoTv.setText(info);
        TextView featureTv = (TextView) this.findCachedView(ViewIds.up_app_dialog_feature_tv);
        text = Beta.getUpgradeInfo().newFeature;
        if (text == null) {
            text = this.getString(R.string.up_app_msg_null_str);
        }

        featureTv.setText(text);
        // For upgradeType 2 the suggest group is hidden and the force-confirm button is shown; for
        // other types the layout's own visibility is kept.
        if (Beta.getUpgradeInfo().upgradeType == 2) {
            Group suggestGroup = (Group) this.findCachedView(ViewIds.up_app_dialog_suggest_group);
            suggestGroup.setVisibility(View.INVISIBLE);
            TextView forceConfirmBtn = (TextView) this.findCachedView(ViewIds.up_app_dialog_force_confirm_btn);
            forceConfirmBtn.setVisibility(View.VISIBLE);
        }

        // Runs after the type-specific visibility is set, so both the confirm and force-confirm
        // labels already read "install" when a matching APK is present.
        this.updateInstallButtons();
        TextView cancelBtn = (TextView) this.findCachedView(ViewIds.up_app_dialog_cancel_btn);
        // throttleFirst passes only the first click in each 500 ms window, so two taps 200 ms
        // apart close the activity once.
        Observable<Object> cancelClicks = RxView.clicks(cancelBtn).throttleFirst(500L, TimeUnit.MILLISECONDS);
        Consumer<Object> cancelConsumer = new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                UpAppAct.this.finish();
            }
        };
        cancelClicks.subscribe(cancelConsumer);
        TextView confirmBtn = (TextView) this.findCachedView(ViewIds.up_app_dialog_confirm_btn);
        Observable<Object> confirmClicks = RxView.clicks(confirmBtn).throttleFirst(500L, TimeUnit.MILLISECONDS);
        Consumer<Object> confirmConsumer = new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
            // A missing saved file or a null MD5 becomes an empty string so equals can always be
            // called; the install path runs only when the hash equals apkMd5, otherwise the
            // download starts.
            DownloadTask downloadTask = Beta.getStrategyTask();
            File saveFile = downloadTask.getSaveFile();
            String md5code = saveFile != null ? UtilsKt.md5(saveFile) : null;
            if (md5code == null) {
                md5code = "";
            }

            if (md5code.equals(Beta.getUpgradeInfo().apkMd5)) {
                DownloadTask strategyTask = Beta.getStrategyTask();
                File apkFile = strategyTask.getSaveFile();
                // The install intent is built with the app's file provider authority, which must
                // match the provider declared for that APK location.
                UpAppAct.this.startActivity(UtilsKt.createInstallIntent(apkFile, UpAppAct.this, "com.norrezo.app.fileprovider"));
            } else {
                UpAppAct.startDownloadFromDialog(UpAppAct.this);
            }

        }
        };
        confirmClicks.subscribe(confirmConsumer);
        TextView forceConfirmBtn = (TextView) this.findCachedView(ViewIds.up_app_dialog_force_confirm_btn);
        Observable<Object> forceConfirmClicks = RxView.clicks(forceConfirmBtn).throttleFirst(500L, TimeUnit.MILLISECONDS);
        Consumer<Object> forceConfirmConsumer = new Consumer<Object>() {
            @Override
            public final void accept(Object o) {
                // Same decision as the confirm button, so either button installs when a verified
                // APK exists and downloads otherwise.
                DownloadTask downloadTask = Beta.getStrategyTask();
                File saveFile = downloadTask.getSaveFile();
                String md5code = saveFile != null ? UtilsKt.md5(saveFile) : null;
                if (md5code == null) {
                    md5code = "";
                }

                if (md5code.equals(Beta.getUpgradeInfo().apkMd5)) {
                    DownloadTask strategyTask = Beta.getStrategyTask();
                    File apkFile = strategyTask.getSaveFile();
                    UpAppAct.this.startActivity(UtilsKt.createInstallIntent(apkFile, UpAppAct.this, "com.norrezo.app.fileprovider"));
                } else {
                    UpAppAct.startDownloadFromDialog(UpAppAct.this);
                }

            }
        };
        forceConfirmClicks.subscribe(forceConfirmConsumer);
        // One listener for the dialog's lifetime drives the progress bar, installation on
        // completion and the failure toast; onDestroy unregisters it.
        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask downloadTask) {
                // Progress is a percentage: 2,500,000 of 10,000,000 bytes saved gives 2,500,000 ×
                // 100 / 10,000,000 = 25. The totalLength > 0 check avoids dividing by zero before
                // the size is known.
                if (downloadTask != null && downloadTask.getTotalLength() > 0L) {
                    ProgressBar progressBar = (ProgressBar) UpAppAct.this.findCachedView(ViewIds.up_app_dialog_pb);
                    progressBar.setProgress((int) (downloadTask.getSavedLength() * 100L / downloadTask.getTotalLength()));
                }
            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {
                if (downloadTask != null) {
                    File saveFile = downloadTask.getSaveFile();
                    if (saveFile != null) {
                        String md5code = UtilsKt.md5(saveFile);
                        // Installation starts only when the finished file's MD5 matches apkMd5. A
                        // mismatching file is still followed by restoring the dialog, so the user
                        // can try again.
                        if (md5code != null && md5code.equals(Beta.getUpgradeInfo().apkMd5)) {
                            Intent installIntent = UtilsKt.createInstallIntent(saveFile, UpAppAct.this, "com.norrezo.app.fileprovider");
                            UpAppAct.this.startActivity(installIntent);
                        }
                        // Called even when the hash does not match, but only when a saved file
                        // exists.
                        UpAppAct.restoreDialogOnComplete(UpAppAct.this);
                    }
                }

            }

            @Override
            public void onFailed(DownloadTask downloadTask, int code, String msg) {
                Toast.makeText(UpAppAct.this, "更新失败 " + msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    // When the already downloaded APK matches the expected MD5, the buttons offer installing instead of downloading
    private void updateInstallButtons() {
        // Repeats the saved-file MD5 check used by the buttons. Only the labels change here;
        // visibility is left alone.
        DownloadTask downloadTask = Beta.getStrategyTask();
        File saveFile = downloadTask.getSaveFile();
        String md5code = saveFile != null ? UtilsKt.md5(saveFile) : null;
        if (md5code == null) {
            md5code = "";
        }

        if (md5code.equals(Beta.getUpgradeInfo().apkMd5)) {
            TextView textView = (TextView) this.findCachedView(ViewIds.up_app_dialog_confirm_btn);
            textView.setText(getString(R.string.up_app_install_app_str));
            TextView forceConfirmBtn = (TextView) this.findCachedView(ViewIds.up_app_dialog_force_confirm_btn);
            forceConfirmBtn.setText(getString(R.string.up_app_install_app_str));
        }

    }

    private void beginDownloadUi() {
        // The download is started before the UI changes; progress then arrives through the
        // listener registered in initListeners.
        Beta.startDownload();
        Group group = (Group) this.findCachedView(ViewIds.up_app_dialog_suggest_group);
        group.setVisibility(View.INVISIBLE);
        Group suggestGroup = (Group) this.findCachedView(ViewIds.up_app_dialog_suggest_group);
        // requestLayout lets the ConstraintLayout apply the group's new visibility to the views it
        // references.
        suggestGroup.requestLayout();
        TextView textView = (TextView) this.findCachedView(ViewIds.up_app_dialog_force_confirm_btn);
        textView.setVisibility(View.INVISIBLE);
        TextView forceConfirmBtn = (TextView) this.findCachedView(ViewIds.up_app_dialog_force_confirm_btn);
        forceConfirmBtn.requestLayout();
        ProgressBar progressBar = (ProgressBar) this.findCachedView(ViewIds.up_app_dialog_pb);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Relabels the buttons first, so after a verified download the visible button offers install.
     */
    private void restoreDialogState() {
        this.updateInstallButtons();
        ProgressBar progressBar = (ProgressBar) this.findCachedView(ViewIds.up_app_dialog_pb);
        progressBar.setVisibility(View.INVISIBLE);
        // Type 1 brings back the suggest group. Every other type shows only the force-confirm
        // button, matching the type 2 layout set in initListeners.
        if (Beta.getUpgradeInfo().upgradeType == 1) {
            Group group = (Group) this.findCachedView(ViewIds.up_app_dialog_suggest_group);
            group.setVisibility(View.VISIBLE);
            Group suggestGroup = (Group) this.findCachedView(ViewIds.up_app_dialog_suggest_group);
            suggestGroup.requestLayout();
        } else {
            TextView textView = (TextView) this.findCachedView(ViewIds.up_app_dialog_force_confirm_btn);
            textView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initWindow() {
        // Portrait is locked only below Android 8.0 (API 26); newer versions keep the orientation
        // from the manifest.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.up_app_dialog_tool_bar_color), 0);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the single listener registered in initListeners, so Beta callbacks stop
        // reaching this destroyed activity.
        Beta.unregisterDownloadListener();
        super.onDestroy();
    }

    /**
     * Looks a view up once and then serves it from viewCache. A null result is cached too, but it
     * is looked up again on the next call because the cache lookup also returns null.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so this exit animation replaces the default transition.
        this.overridePendingTransition(R.anim.act_alpha_enter, R.anim.act_slide_exit_bottom);
    }

    @Override
    public void onBackPressed() {
        // With upgradeType 2 the back key does nothing, so the dialog can only be left through its
        // buttons.
        if (Beta.getUpgradeInfo().upgradeType == 2) {
            return;
        }

        super.onBackPressed();
    }

}
