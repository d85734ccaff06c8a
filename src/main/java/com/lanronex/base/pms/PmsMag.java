/*
 * Checks a screen's runtime permissions and asks for the missing ones through a headless fragment,
 * whose result is handled in check(). If all are granted, onGranted runs; otherwise showDenied
 * fills one reused dialog with the display names of the refused permissions. The owner must
 * forward its onPause and onRestart; together with the recheck flag, these make a visit to the
 * settings screen end in a fresh check. requestPermissions must run first, since the other checks
 * read the arrays it loads.
 */
package com.lanronex.base.pms;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanronex.base.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions of one screen, given as two string arrays (permissions and their display
 * names). All granted runs onGranted; any refused shows a dialog naming them, with a button to the
 * app's settings, and passes the same text to onDenied. Coming back to the screen checks again.
 */
public class PmsMag {

    private static final String FRAGMENT_TAG = "pms_mag_fragment";
    private static final int REQUEST_CODE = 0x5A;

    private final AppCompatActivity act;
    private final Function0<Unit> onGranted;
    private final Function1<String, Unit> onDenied;
    /**
     * Index i of names is the display name of index i of permissions.
     */
    private String[] permissions;
    private String[] names;
    private Dialog dialog;
    // Set when the screen is left while permissions are missing, so onRestart checks them again.
    private boolean recheck;

    public PmsMag(AppCompatActivity act, Function0<Unit> onGranted, Function1<String, Unit> onDenied) {
        this.act = act;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    public void requestPermissions(int permArrayRes, int nameArrayRes) {
        permissions = act.getResources().getStringArray(permArrayRes);
        names = act.getResources().getStringArray(nameArrayRes);
        List<String> denied = deniedPermissions();
        if (denied.isEmpty()) {
            onGranted.invoke();
            return;
        }
        FragmentManager fm = act.getSupportFragmentManager();
        PmsFgm fgm = (PmsFgm) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fgm == null) {
            fgm = new PmsFgm();
            // commitNow attaches the fragment at once, so it can ask for permissions on the
            // following line; a fragment already added under the tag is reused.
            fm.beginTransaction().add(fgm, FRAGMENT_TAG).commitNow();
        }
        // Set on each call because a reused fragment may still point at an earlier PmsMag.
        fgm.pmsMag = this;
        fgm.requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
    }

    public boolean isGranted() {
        // False until requestPermissions has loaded the arrays.
        return permissions != null && deniedPermissions().isEmpty();
    }

    public void onPause() {
        // Only a visible denial dialog marks a recheck, so leaving the screen for another reason
        // does not check again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            recheck = true;
        }
    }

    public void onRestart() {
        if (recheck) {
            recheck = false;
            check();
        }
    }

    private void check() {
        if (deniedPermissions().isEmpty()) {
            onGranted.invoke();
        } else {
            showDenied();
        }
    }

    private List<String> deniedPermissions() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(act, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void showDenied() {
        List<String> deniedNames = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no name at its index is left out of the text. For example, with
            // permissions [camera, storage] and names [Camera, Storage], refusing only storage
            // puts just Storage in the message.
            if (ContextCompat.checkSelfPermission(act, permissions[i]) != PackageManager.PERMISSION_GRANTED && i < names.length) {
                deniedNames.add(names[i]);
            }
        }
        // The names are joined with the separator shown and put into the dialog's string resource.
        String message = act.getString(R.string.pms_dlg_content_str, TextUtils.join("、", deniedNames));
        if (dialog == null) {
            dialog = new Dialog(act);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pms_dlg);
            dialog.findViewById(R.id.pms_dlg_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Set before leaving, so that returning from the settings screen checks again
                    // through onRestart.
                    recheck = true;
                    act.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", act.getPackageName(), null)));
                }
            });
        }
        ((TextView) dialog.findViewById(R.id.pms_dlg_content)).setText(message);
        dialog.show();
        // Called on every denial shown, including each recheck that still finds a refusal.
        onDenied.invoke(message);
    }

    /**
     * Headless fragment that receives the result of the permission request for its PmsMag.
     */
    public static class PmsFgm extends Fragment {
        PmsMag pmsMag;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Results for any other request code are ignored. The grant results are not read
            // because check() asks the system again.
            if (requestCode == REQUEST_CODE && pmsMag != null) {
                pmsMag.check();
            }
        }
    }
}
