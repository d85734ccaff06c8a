/*
 * Drives IndexQRActivity under Robolectric by feeding it QR images drawn with zxing, both as
 * camera frames and as chosen pictures, and checks the printer it adds on the backend. scanner
 * logs in a phone and grants camera and storage before building the screen, qr turns text into a
 * 240 by 240 black-and-white bitmap, and printerCode builds the JSON a printer's code carries.
 * NATIVE graphics mode gives bitmaps real pixels, which both drawing and decoding need.
 */
package com.norrezo.app.ui.index.add.qr;

import static com.norrezo.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norrezo.app.AppTestSupport;
import com.norrezo.app.R;
import com.norrezo.app.api.AppApi;
import com.norrezo.app.ui.web.WebToolBarAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * Job 14: adding a printer by QR code. The camera is a device: its frames are handed to the scanner view where the
 * camera's would arrive (ZXingView.onPreviewFrame), which calls the screen's onScanQRCodeSuccess as BGA's view does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndexQRActivityTest {

    /** The scanner of a logged-in user who allowed the camera and storage. */
    private static IndexQRActivity scanner(String phone) {
        AppTestSupport.loggedIn(phone);
        Application app = RuntimeEnvironment.getApplication();
        // Granted before setup so the screen finds the permissions already held when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(IndexQRActivity.class, IndexQRActivity.COMPANION.createIntent(app)).setup().get();
    }

    /** A printer's QR code as zxing draws it. */
    private static Bitmap qr(String text) throws Exception {
        // encode returns a matrix of the requested 240 by 240 size, quiet zone included.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // Set cells become black pixels and the rest white, one pixel per matrix cell.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    private static String printerCode(String code) {
        // Key and name follow the code, e.g. TH0111 gives key-TH0111 and Scanned TH0111, which the
        // tests read back from the backend.
        return "{\"deviceCode\":\"" + code + "\",\"devicekey\":\"key-" + code + "\",\"devicename\":\"Scanned " + code + "\"}";
    }

    private static String nameOnBackend(String code) {
        return new AppApi().findPrinter(code).blockingFirst().getData().getName();
    }

    @Test
    public void job14_scannedCodeAddsPrinter_modeGroups_urlOpensWebPage_refusal() throws Exception {
        IndexQRActivity scan = scanner("13920000011");
        ZXingView camera = scan.findViewById(R.id.zxing_view);
        // Bar code mode (zxing_bar_group) doesn't read a QR code; QR mode (zxing_qr_group) does, and restarts scanning.
        scan.findViewById(R.id.zxing_bar_group).performClick();
        // In bar code mode this frame gives no QR result, so no dialog opens.
        camera.onPreviewFrame(qr(printerCode("TH0111")));
        assertNull(ShadowDialog.getLatestDialog());
        scan.findViewById(R.id.zxing_qr_group).performClick();
        camera.onPreviewFrame(qr(printerCode("TH0111")));
        // The loading dialog shows while the add request runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor("the added printer", scan::isFinishing);
        assertEquals("printer added", ShadowToast.getTextOfLatestToast());
        assertEquals("Scanned TH0111", nameOnBackend("TH0111"));

        // A code the server refuses: its message, the loading dialog closed, scanning again.
        IndexQRActivity again = scanner("13920000011");
        ZXingView camera2 = again.findViewById(R.id.zxing_view);
        // Text that is neither a URL nor a printer payload gets the server's refusal.
        camera2.onPreviewFrame(qr("not a printer"));
        waitFor("the refusal", () -> "unreadable QR code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(again.isFinishing());
        // A URL opens a web page instead.
        camera2.onPreviewFrame(qr("https://cloud-print.example/help"));
        // Read without waiting, so the web screen is started synchronously on decode.
        Intent web = shadowOf(again).getNextStartedActivity();
        assertEquals(WebToolBarAct.class.getName(), web.getComponent().getClassName());
        assertEquals("https://cloud-print.example/help", web.getStringExtra("intent_load_url_value_key"));
    }

    @Test
    public void job14_codeReadFromPicture_addsPrinter_pictureWithoutCodeToasts() throws Exception {
        IndexQRActivity scan = scanner("13920000012");
        // Written to the app's cache dir so a file Uri can point at it.
        File picture = new File(scan.getCacheDir(), "printer.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the modules survive exactly; the quality of 100 does not apply
            // to PNG.
            qr(printerCode("TH0121")).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // zxing_local_group opens the picture chooser; the picture comes back as its activity result.
        scan.findViewById(R.id.zxing_local_group).performClick();
        // The picker is wrapped in a chooser, so the GET_CONTENT intent sits in its EXTRA_INTENT.
        ShadowActivity.IntentForResult chooser = shadowOf(scan).getNextStartedActivityForResult();
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The result is delivered against the chooser intent, the one started for a result.
        shadowOf(scan).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor("the added printer", scan::isFinishing);
        assertEquals("printer added", ShadowToast.getTextOfLatestToast());
        assertEquals("Scanned TH0121", nameOnBackend("TH0121"));

        // A picture holding no code.
        IndexQRActivity again = scanner("13920000012");
        File blank = new File(again.getCacheDir(), "blank.png");
        try (FileOutputStream out = new FileOutputStream(blank)) {
            // A plain white bitmap of the same size holds nothing to decode.
            Bitmap white = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
            white.eraseColor(Color.WHITE);
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        again.findViewById(R.id.zxing_local_group).performClick();
        Intent request = shadowOf(again).getNextStartedActivityForResult().intent;
        shadowOf(again).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(blank)));
        // Decoding runs asynchronously, so the error toast is polled for.
        waitFor("the decode error", () -> again.getString(R.string.zxing_scan_local_error_str).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }
}
