package com.norrezo.app.ui.about;

import static com.norrezo.app.AppTestSupport.forgetFileProviderRoots;
import static com.norrezo.app.AppTestSupport.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrezo.app.R;
import com.norrezo.app.ui.common.CopyMsgDlg;
import com.norrezo.app.ui.up.UpAppAct;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.global.e;
import com.tencent.bugly.beta.upgrade.BetaGrayStrategy;
import com.tencent.bugly.proguard.u;
import com.tencent.bugly.proguard.v;
import com.tencent.bugly.proguard.y;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

/**
 * Jobs 32 and 33: the about screen and the upgrade dialog. Bugly's upgrade server isn't here, and under Robolectric
 * Beta doesn't initialise (Bugly reads the process name from /proc/0/cmdline), so Beta.checkUpgrade() ends at once.
 * The test plays Bugly's part from there: the upgrade strategy it would have stored, its download folder and task.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUpTest {

    /**
     * The rows, copied values and dialog titles are parallel arrays, so each index i names one row
     * with its expected clipboard text and title.
     */
    @Test
    public void job32_aboutCopiesToClipboardWithDialog_versionRowChecksUpgrade() {
        Application app = RuntimeEnvironment.getApplication();
        AboutAct about = Robolectric.buildActivity(AboutAct.class, AboutAct.LAUNCHER.createIntent(app)).setup().get();
        // screenText joins each visible non-empty TextView one per line, so this checks that
        // labels and values appear in this order.
        assertTrue(screenText(about).contains("Website\nwww.example.com\nPhone\n400-000-0000\n"));
        int[] rows = {R.id.contact_msg_url_bar, R.id.contact_msg_phone_bar, R.id.contact_msg_customer_bar};
        String[] copied = {"www.example.com", "400-000-0000", "service@example.com"};
        int[] titles = {R.string.contact_msg_dlg_url_title_str, R.string.contact_msg_dlg_phone_title_str,
                R.string.contact_msg_dlg_customer_title_str};
        ClipboardManager clipboard = about.getSystemService(ClipboardManager.class);
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            // Showing a DialogFragment commits its transaction through the main looper, so idling
            // runs it before findFragmentByTag looks for the dialog.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(copied[i], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            DialogFragment dlg = (DialogFragment) about.getSupportFragmentManager().findFragmentByTag(CopyMsgDlg.class.getSimpleName());
            assertEquals(about.getString(titles[i]), ((TextView) dlg.getView().findViewById(R.id.contact_msg_dlg_title)).getText().toString());
            dlg.getView().findViewById(R.id.contact_msg_btn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The dialog's button dismisses it, and after idling the tag no longer resolves; this
            // must hold before the next row opens its own dialog under the same tag.
            assertNull(about.getSupportFragmentManager().findFragmentByTag(CopyMsgDlg.class.getSimpleName()));
        }
        // The version row asks Bugly (Beta.checkUpgrade); that is where it stops here: no upgrade screen.
        about.findViewById(R.id.contact_msg_up_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Bugly's download task for the upgrade: the downloader itself (Bugly's CDN) isn't reachable. */
    static final class BuglyTask extends DownloadTask {
        /**
         * Set by download(). getStatus reads it, and the test reads it to confirm the upgrade
         * button asked for a download.
         */
        boolean started;

        BuglyTask(String url, String dir, String name, String md5) {
            super(url, dir, name, md5);
        }

        /**
         * The file is fixed whatever url, dir or name were passed. The test writes the APK here,
         * and the install URI asserted later ends in this name.
         */
        @Override public File getSaveFile() {
            return new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "norrezo-1.2.0.apk");
        }

        @Override public void download() {
            started = true;
        }

        /**
         * Reports INIT until download() is called, then DOWNLOADING, with no later state.
         */
        @Override public int getStatus() {
            return started ? DOWNLOADING : INIT;
        }

        @Override public void delete(boolean b) { }

        @Override public void stop() { }

        @Override public long getCostTime() {
            return 0;
        }
    }

    /**
     * Static so the factory lambda in buglyOffers can hand the created task to the test; each new
     * task replaces the previous one.
     */
    private static BuglyTask task;

    /** What Bugly keeps after its server offered an upgrade: the strategy (type 1 suggested, 2 forced), its task. */
    private static void buglyOffers(int upgradeType, String apkMd5) {
        y offer = new y();
        offer.a = "Norrezo 1.2.0";
        offer.b = "Faster printing";
        offer.c = 1738411200000L; // 2025-02-01 12:00 UTC
        // The cast keeps the upgrade type; 1 and 2 both fit in a byte.
        offer.g = (byte) upgradeType;
        offer.e = new v();
        offer.e.d = "1.2.0";
        offer.e.i = apkMd5;
        offer.f = new u();
        offer.f.b = "https://bugly.example/norrezo-1.2.0.apk";
        // 3 * 1024 * 1024 = 3,145,728, which the screen text asserted below expects as "Size:
        // 3.00MB".
        offer.f.d = 3 * 1024 * 1024;
        BetaGrayStrategy strategy = new BetaGrayStrategy();
        strategy.a = offer;
        // Stored under "st.bch", the same key the @After method removes.
        com.tencent.bugly.beta.global.a.<Parcelable>a("st.bch", (Parcelable) strategy);
        e.E.t = RuntimeEnvironment.getApplication().getExternalCacheDir();
        e.E.p = (url, dir, name, md5) -> task = new BuglyTask(url, dir, name, md5);
    }

    /**
     * Removes the stored offer and nulls both settings, so a later test in this JVM starts with no
     * upgrade offered.
     */
    @After
    public void buglyForgetsTheOffer() {
        com.tencent.bugly.beta.global.a.a("st.bch");
        e.E.p = null;
        e.E.t = null;
    }

    @Test
    public void job33_upgradeDialog_infoDownloadInstall_forced() throws Exception {
        // Clearing the provider's cached roots lets the content URI checked below be built against
        // this test's external cache folder.
        forgetFileProviderRoots();
        Application app = RuntimeEnvironment.getApplication();
        byte[] apk = "the new apk".getBytes(StandardCharsets.UTF_8);
        // The "%032x" format pads the digest to 32 hex digits, so a digest with a leading zero
        // byte still gives a full-length MD5 string.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk)));
        buglyOffers(1, md5);
        // AppApc's upgrade listener as Bugly calls it: no upgrade, nothing; an upgrade starts the dialog in a new task.
        Beta.upgradeListener.onUpgrade(0, null, true, false);
        // With no upgrade info the listener starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        Beta.upgradeListener.onUpgrade(0, Beta.getUpgradeInfo(), true, false);
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(UpAppAct.class.getName(), start.getComponent().getClassName());
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The dialog is built from the very intent the listener started.
        UpAppAct up = Robolectric.buildActivity(UpAppAct.class, start).setup().get();
        assertTrue(screenText(up).contains("Norrezo 1.2.0\nVersion: 1.2.0\nSize: 3.00MB\nPublished: 2025-02-01\nFaster printing\n"));
        // No saved APK: the upgrade button starts Bugly's download and shows its progress.
        up.findViewById(R.id.up_app_dialog_confirm_btn).performClick();
        // The task exists only because the factory lambda ran when the dialog asked for one.
        assertTrue(task.started);
        ProgressBar progress = up.findViewById(R.id.up_app_dialog_pb);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.INVISIBLE, up.findViewById(R.id.up_app_dialog_suggest_group).getVisibility());
        DownloadListener downloader = e.E.q; // the dialog's listener, which Bugly's downloader reports to
        task.setTotalLength(400);
        task.setSavedLength(100);
        downloader.onReceive(task);
        // 100 saved of 400 total gives 100 * 100 / 400 = 25 percent on the bar.
        assertEquals(25, progress.getProgress());
        downloader.onFailed(task, 404, "timeout");
        // The toast carries the failure's message text; the code 404 does not appear in it.
        assertEquals("更新失败 timeout", ShadowToast.getTextOfLatestToast());
        // The APK arrives whole: the installer opens on it, the buttons come back offering to install.
        Files.write(task.getSaveFile().toPath(), apk);
        downloader.onCompleted(task);
        // The installer is started by the dialog activity, so it is read from up's shadow rather
        // than the application's.
        Intent install = shadowOf(up).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The path is the provider root's name followed by the file name that getSaveFile returns.
        assertEquals("content://com.norrezo.app.fileprovider/external_cache/norrezo-1.2.0.apk", install.getData().toString());
        assertEquals(View.INVISIBLE, progress.getVisibility());
        assertEquals(View.VISIBLE, up.findViewById(R.id.up_app_dialog_suggest_group).getVisibility());
        assertEquals("Install", ((TextView) up.findViewById(R.id.up_app_dialog_confirm_btn)).getText().toString());
        up.findViewById(R.id.up_app_dialog_cancel_btn).performClick();
        assertTrue(up.isFinishing());

        // A forced upgrade: only the force button, which installs the saved APK; Back doesn't close it.
        buglyOffers(2, md5);
        // The second buglyOffers call stores type 2 under the same key before this screen is
        // built, so the screen shows the forced layout.
        UpAppAct forced = Robolectric.buildActivity(UpAppAct.class, start).setup().get();
        assertEquals(View.INVISIBLE, forced.findViewById(R.id.up_app_dialog_suggest_group).getVisibility());
        assertEquals(View.VISIBLE, forced.findViewById(R.id.up_app_dialog_force_confirm_btn).getVisibility());
        forced.findViewById(R.id.up_app_dialog_force_confirm_btn).performClick();
        // The APK written earlier is still in the save file, so the force button installs it
        // directly, with the same URI as before.
        assertEquals(install.getData(), shadowOf(forced).getNextStartedActivity().getData());
        forced.onBackPressed();
        assertFalse(forced.isFinishing());
    }
}
