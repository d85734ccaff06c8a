/*
 * Robolectric tests of MeProfileAct, the profile screen, run against the test backend. The first
 * test reaches the screen the way a user does, by tapping the Me tab's header. It builds the
 * screen from the intent MainAct queued, then checks the id and API key rows, the clipboard copy
 * with CopyMsgDlg, and the password row's intent. The second test builds the screen directly and
 * walks the avatar flow: the dialog's camera button, then its gallery button, the chooser result
 * fed back with receiveResult, the uCrop request and result, the upload, and the user reload. The
 * results of other apps are simulated by writing the files they would produce and delivering
 * result intents.
 */
package com.norrezo.app.ui.me.profile;

import static com.norrezo.app.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.norrezo.app.R;
import com.norrezo.app.api.AppApi;
import com.norrezo.app.local.LocalDataMag;
import com.norrezo.app.ui.common.CopyMsgDlg;
import com.norrezo.app.ui.main.MainAct;
import com.norrezo.app.ui.me.profile.edit.MeEditProfileAc;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The profile screen MeProfileAct (job 30, issue 7). */
@RunWith(RobolectricTestRunner.class)
public class MeProfileActTest {

    /**
     * Reads the shared me_bar_content TextView, scoped by the row's own id.
     */
    private static String row(Activity act, int barId) {
        return ((TextView) act.findViewById(barId).findViewById(R.id.me_bar_content)).getText().toString();
    }

    // Job 30, issue 7, issue 5's me_msg_group: from the Me tab the header opens the profile, which shows the
    // user's id and API key; the key row copies the key with CopyMsgDlg, the password row opens 281.
    @Test
    public void profileShowsIdCopiesApiKeyAndOpensPasswordChange() {
        loggedIn("13930000021");
        new AppApi().updateNickName("tm_profile_30").blockingFirst();
        // The key is read from the server first, so the screen's value is compared with the
        // backend's rather than with a constant.
        String apiKey = new AppApi().getUserInfo().blockingFirst().getData().getApiKey();
        MainAct main = Robolectric.buildActivity(MainAct.class, MainAct.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        main.findViewById(R.id.main_me_group).performClick();
        waitFor("me tab", () -> "tm_profile_30".equals(((TextView) main.findViewById(R.id.me_id_tv)).getText().toString()));
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.me_msg_group).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MeProfileAct.class.getName(), intent.getComponent().getClassName());

        // The screen is built from MainAct's queued intent, so it receives exactly the extras
        // MainAct sends.
        MeProfileAct act = Robolectric.buildActivity(MeProfileAct.class, intent).setup().get();
        assertEquals("tm_profile_30", row(act, R.id.me_profile_id_bar));
        assertEquals(apiKey, row(act, R.id.me_profile_apikey));
        act.findViewById(R.id.me_profile_apikey).performClick();
        ClipboardManager clipboard = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the key as soon as the click returns. The dialog is added later
        // through the fragment manager, hence the waitFor that follows.
        assertEquals(apiKey, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitFor("copy dialog", () -> act.getSupportFragmentManager().findFragmentByTag(CopyMsgDlg.class.getSimpleName()) != null);
        DialogFragment dlg = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag(CopyMsgDlg.class.getSimpleName());
        assertEquals("The API key was copied", ((TextView) dlg.getView().findViewById(R.id.contact_msg_dlg_title)).getText().toString());
        act.findViewById(R.id.me_profile_pwd_bar).performClick();
        Intent pwd = shadowOf(act).getNextStartedActivity();
        assertEquals(MeEditProfileAc.class.getName(), pwd.getComponent().getClassName());
        assertEquals(281, pwd.getIntExtra("edit_type", 0));
    }

    // Job 30 avatar: the dialog's camera opens the device camera (the test stops there); a chosen picture goes
    // to uCrop, and uCrop's result is uploaded (device/uploadheading) and the user reloaded with the new avatar.
    @Test
    public void avatarPictureCroppedAndUploaded() throws Exception {
        loggedIn("13930000022");
        forgetFileProviderRoots();
        // With the stored user cleared, the later wait for a user with an avatar can only pass
        // once the screen reloads the user after the upload.
        LocalDataMag.Companion.getINSTANCE().clearUser();
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before any tap, because the test expects each dialog button
        // to start its intent on the same click.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MeProfileAct act = Robolectric.buildActivity(MeProfileAct.class, MeProfileAct.Companion.createIntent(app)).setup().get();
        String dlgTag = MeEditProfileAvatarDlg.class.getSimpleName();

        act.findViewById(R.id.me_profile_avatar_root).performClick();
        waitFor("avatar dialog", () -> act.getSupportFragmentManager().findFragmentByTag(dlgTag) != null);
        ((DialogFragment) act.getSupportFragmentManager().findFragmentByTag(dlgTag)).getView().findViewById(R.id.me_avatar_cm_tv).performClick();
        Intent camera = shadowOf(act).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // "output" is the camera intent's output URI extra, where the camera would write its
        // picture.
        assertNotNull(camera.getParcelableExtra("output"));

        // The camera tap must close the dialog before the avatar row can open it again.
        waitFor("avatar dialog closed", () -> act.getSupportFragmentManager().findFragmentByTag(dlgTag) == null);
        Thread.sleep(600); // the avatar row's taps are throttled
        act.findViewById(R.id.me_profile_avatar_root).performClick();
        waitFor("avatar dialog again", () -> act.getSupportFragmentManager().findFragmentByTag(dlgTag) != null);
        ((DialogFragment) act.getSupportFragmentManager().findFragmentByTag(dlgTag)).getView().findViewById(R.id.me_avatar_gl_tv).performClick();
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File picture = new File(app.getCacheDir(), "tm_picture.jpg");
        Files.write(picture.toPath(), "picture".getBytes(StandardCharsets.UTF_8));
        // Delivers a file URI as the gallery result. The file must exist because the screen passes
        // that URI on to uCrop.
        shadowOf(act).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent crop = shadowOf(act).getNextStartedActivity();
        // The crop request must take the chosen picture's URI unchanged as its input.
        assertEquals(Uri.fromFile(picture), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        byte[] croppedBytes = "cropped picture".getBytes(StandardCharsets.UTF_8);
        // Writes known bytes at the output path the screen chose for the crop, so the upload can
        // later be compared byte for byte.
        Files.write(new File(cropped.getPath()).toPath(), croppedBytes);
        shadowOf(act).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        waitFor("uploaded", () -> "avatar uploaded".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("user reloaded", () -> LocalDataMag.Companion.getINSTANCE().getUser() != null
                && LocalDataMag.Companion.getINSTANCE().getUser().getAvatar() != null);
        String avatar = LocalDataMag.Companion.getINSTANCE().getUser().getAvatar();
        // The avatar stored locally must equal the one the server now reports.
        assertEquals(avatar, new AppApi().getUserInfo().blockingFirst().getData().getAvatar());
        // The image downloaded from that URL must be the cropped bytes, which shows the cropped
        // file was uploaded, not the chosen picture.
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(croppedBytes, in.readAllBytes());
        }
    }
}
