package com.norrezo.app.base;

import static com.norrezo.app.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import com.lanronex.base.example.ExampleAct;
import com.norrezo.app.AppResources.ViewIds;
import com.norrezo.app.R;
import com.norrezo.app.api.AppApi;
import com.norrezo.app.ui.index.add.qr.IndexQRActivity;
import com.norrezo.app.ui.printer.mag.edit.PrinterMagEditAct;
import com.norrezo.app.ui.splash.SplashAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 37 (the base library's example, logging in at the backend stand-in) and issue 4: the base activity, PmsMag and the loading dialog in real screens. */
@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The user refuses what the screen asks for, as Android hands the answer back to the activity. */
    private static void refuse(Activity act) {
        PermissionsRequest asked = shadowOf(act).getLastRequestedPermission();
        // The request also started the system's permission screen; taking it here leaves later
        // getNextStartedActivity checks seeing only the screen's own starts.
        shadowOf(act).getNextStartedActivity(); // the system's permission screen
        int[] results = new int[asked.requestedPermissions.length];
        // Every permission asked for is refused, one result per requested permission.
        java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    private static String pmsDialogText() {
        Dialog dlg = ShadowDialog.getLatestDialog();
        // Null when no dialog was ever shown; the message says which assertion failed.
        assertTrue("rationale dialog shown", dlg != null && dlg.isShowing());
        return ((TextView) dlg.findViewById(com.lanronex.base.R.id.pms_dlg_content)).getText().toString();
    }

    /** Job 37: the presenter's title, the fragment's text, and the example's login at the backend stand-in:
     *  refused while no account has the example's credentials, the account's name shown once one has. */
    @Test
    public void exampleScreen_titleFragmentTextAndLoginAtTheStandIn() {
        backend();
        ExampleAct act = Robolectric.buildActivity(ExampleAct.class, new Intent(app, ExampleAct.class)).setup().get();
        assertEquals("最后的晚餐", ((TextView) act.findViewById(com.lanronex.base.R.id.title_tv)).getText().toString());
        TextView fgmText = act.findViewById(com.lanronex.base.R.id.example_fgm_tv);
        assertEquals("王小明", fgmText.getText().toString());
        // The fragment's login runs at setup, before any account has the example's credentials, so
        // it is refused.
        waitFor("the login's refusal", () -> "unknown user 1321".equals(ShadowToast.getTextOfLatestToast()));

        // The tap logs in as 131111111121 with password 1111111111111: an account with them, and no user name.
        AppApi api = new AppApi();
        api.sendSmsCode("131111111121").blockingFirst();
        // The code must be read after sendSmsCode, since lastSmsCode returns the one the server
        // sent last.
        api.loginBySmsCode("131111111121", backend().lastSmsCode("131111111121")).blockingFirst();
        // Sets the password the example logs in with; without it the tap below is refused again.
        api.register("131111111121", "1111111111111", "1111111111111").blockingFirst();
        fgmText.performClick();
        waitFor("the account's phone as the name", () -> "131111111121".equals(fgmText.getText().toString()));
    }

    /** Issue 4: a real screen's hooks set its toolbar title, the loading dialog spans a refused request, back finishes. */
    @Test
    public void baseActivity_toolbarLoadingDialogAndBack() {
        loggedIn("13940000001");
        // Printer 999999 exists in no account, so the rename is refused with "unknown printer".
        Intent intent = PrinterMagEditAct.Companion.createNameIntent(app, 999999, "TB old name");
        PrinterMagEditAct act = Robolectric.buildActivity(PrinterMagEditAct.class, intent).setup().get();
        assertEquals(act.getString(R.string.printer_edit_name_title_str),
                ((TextView) act.findViewById(ViewIds.base_toolbar_title_tv)).getText().toString());

        act.findViewById(ViewIds.printer_name_btn).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue("loading dialog while the request runs", loading != null && loading.isShowing());
        waitFor("the server's refusal", () -> "unknown printer".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog must close on a refusal too, not only on success.
        assertFalse("loading dialog dismissed", loading.isShowing());
        assertFalse(act.isFinishing());

        act.findViewById(ViewIds.base_toolbar_back_img).performClick();
        assertTrue("back image finishes the screen", act.isFinishing());
    }

    /** Issue 4, PmsMag: held permissions run onGranted at once, the splash goes on without asking. */
    @Test
    public void pmsGranted_splashGoesOnWithoutAsking() {
        // Granted before the screen is built, so PmsMag finds it held and asks nothing.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashAct act = Robolectric.buildActivity(SplashAct.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        assertNull(shadowOf(act).getLastRequestedPermission());
        assertNotNull("first-run guide shown", act.findViewById(ViewIds.guide_view));
    }

    /** Issue 4, PmsMag: refused → rationale dialog and the screen's message; settings, granted there, back → onGranted. */
    @Test
    public void pmsDenied_dialogMessageThenGrantedInSettings() {
        ActivityController<SplashAct> c = Robolectric.buildActivity(SplashAct.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        SplashAct act = c.get();
        refuse(act);
        String text = pmsDialogText();
        assertTrue(text, text.contains("Phone state"));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        assertNull("splash waits", act.findViewById(ViewIds.guide_view));
        // Nothing starts until the user taps the dialog's button.
        assertNull(shadowOf(act).getNextStartedActivity());

        ShadowDialog.getLatestDialog().findViewById(com.lanronex.base.R.id.pms_dlg_btn).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(act).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The return from settings, as lifecycle calls; the splash must check again on the way
        // back and now find the grant.
        c.pause().stop().restart().start().resume();
        assertNotNull("splash goes on once granted", act.findViewById(ViewIds.guide_view));
    }

    /** Issue 4, PmsMag: with two permissions asked and one refused, the dialog names only the refused one. */
    @Test
    public void pmsDenied_namesOnlyTheRefusedPermission() {
        loggedIn("13940000002");
        // Camera is held beforehand; the dialog must name only the refused storage permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        IndexQRActivity act = Robolectric.buildActivity(IndexQRActivity.class, IndexQRActivity.COMPANION.createIntent(app)).setup().get();
        refuse(act);
        String text = pmsDialogText();
        assertTrue(text, text.contains("Storage") && !text.contains("Camera"));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
