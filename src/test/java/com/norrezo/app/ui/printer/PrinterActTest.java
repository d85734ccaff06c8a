package com.norrezo.app.ui.printer;

import static com.norrezo.app.AppTestSupport.*;
import static com.norrezo.app.ui.printer.mag.PrinterMagActTest.drag;
import static com.norrezo.app.ui.printer.mag.PrinterMagActTest.printers;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.norrezo.app.R;
import com.norrezo.app.api.AppApi;
import com.norrezo.app.bean.PrinterMagBean;
import com.norrezo.app.ui.printer.details.PrinterDetailsAct;
import com.norrezo.app.ui.printer.mag.edit.PrinterMagEditAct;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Jobs 18-24: the printer screen PrinterAct (its pst filled by PrinterActInjector), its edit screens and switches. */
@RunWith(RobolectricTestRunner.class)
public class PrinterActTest {

    /** PrinterAct as the list and the search open it, once the printer has loaded. */
    private static ActivityController<PrinterAct> screen(int id) {
        // Built with the app's intent factory, the same way the list and the search open it.
        ActivityController<PrinterAct> c = Robolectric.buildActivity(PrinterAct.class,
                PrinterAct.Companion.createIntent(RuntimeEnvironment.getApplication(), id)).setup();
        // The name row starts with "Name: " only once the printer data has loaded.
        waitFor("the printer", () -> text(c.get(), R.id.printer_name_tv).startsWith("Name: "));
        return c;
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static boolean on(Activity act, int id) {
        // Switches are Checkable, while the sound and volume views show their state through
        // selection.
        return act.findViewById(id) instanceof Checkable ? ((Checkable) act.findViewById(id)).isChecked() : act.findViewById(id).isSelected();
    }

    private static PrinterMagBean server(int id) {
        // Reads the printer straight from the server, independent of what the screen shows.
        return new AppApi().getPrinterManage(id).blockingFirst().getData();
    }

    /** Taps a row of the printer screen and opens the edit screen it starts, of this type. */
    private static PrinterMagEditAct edit(PrinterAct act, int rowId, int type) {
        act.findViewById(rowId).performClick();
        Intent intent = shadowOf(act).getNextStartedActivity();
        // The edit type is checked before the screen is built, so a row opening the wrong type
        // fails here.
        assertEquals(type, intent.getIntExtra("printer_edit_type", 0));
        return Robolectric.buildActivity(PrinterMagEditAct.class, intent).setup().get();
    }

    /** Types the value and taps the button: the screen shows the server's answer and closes. */
    private static void submit(PrinterMagEditAct edit, int editId, int buttonId, String value, String answer) {
        ((EditText) edit.findViewById(editId)).setText(value);
        edit.findViewById(buttonId).performClick();
        // Waits for both the toast and the finish, since the screen closes only after the server
        // answers.
        waitFor(answer, () -> answer.equals(ShadowToast.getTextOfLatestToast()) && edit.isFinishing());
    }

    /** The user comes back to the printer screen. */
    private static void back(ActivityController<PrinterAct> c) {
        // Runs the lifecycle a return to the screen goes through. Callers then wait for the
        // reloaded values.
        c.pause().stop().restart().resume();
    }

    /** Lets a second request, had one gone out, reach the server and come back. */
    private static void settle() throws InterruptedException {
        // Two rounds of sleeping and idling the main looper let a late request go out and have its
        // answer handled on the main thread.
        for (int i = 0; i < 2; i++) {
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // Job 18, issue 5 (PrinterActInjector's pst, the Group rows): name, number, hidden key shown on tap, week, today
    // and unprinted counts with their labels, printer number and switches from device/devicedata; the print orders row opens them.
    @Test
    public void job18_printerScreenShowsItsData_keyToggles_ordersRowOpens() {
        int id = printers("13950000011", "TP1101");
        AppApi api = new AppApi();
        // One order is moved to status 3 and the other is left as sent, so the screen expects 1
        // this week, 1 today and 1 unprinted.
        backend().setOrderStatus(Integer.parseInt(api.printContent(id, "first").blockingFirst().getData()), 3);
        api.printContent(id, "second").blockingFirst();
        PrinterAct act = screen(id).get();
        // The key is masked until the show label is tapped.
        assertEquals("Name: Printer TP1101|Number: TP1101|Key: ********|Prints this week 1|Prints today 1|Unprinted orders today 1|1",
                String.join("|", text(act, R.id.printer_name_tv), text(act, R.id.printer_id_tv), text(act, R.id.printer_key_tv),
                text(act, R.id.printer_week_print_row) + " " + text(act, R.id.printer_week_print_tv),
                text(act, R.id.printer_today_print_row) + " " + text(act, R.id.printer_today_print_tv),
                text(act, R.id.printer_no_print_row) + " " + text(act, R.id.printer_no_print_tv), text(act, R.id.printer_print_max_tv)));
        // The tap reveals the full key and turns the label into Hide.
        act.findViewById(R.id.printer_key_show_tv).performClick();
        assertEquals("Key: key-TP1101", text(act, R.id.printer_key_tv));
        assertEquals("Hide", text(act, R.id.printer_key_show_tv));
        assertFalse(on(act, R.id.printer_commit_print_switch) || on(act, R.id.printer_key_print_switch));
        assertTrue(on(act, R.id.printer_sound_open_switch) && on(act, R.id.printer_sound_horn_tv) && on(act, R.id.printer_sound_level_one_btn));
        assertFalse(on(act, R.id.printer_sound_bee_tv) || on(act, R.id.printer_sound_level_two_btn));

        act.findViewById(R.id.printer_details_row).performClick();
        Intent orders = shadowOf(act).getNextStartedActivity();
        assertEquals(PrinterDetailsAct.class.getName(), orders.getComponent().getClassName());
        assertEquals(id, orders.getIntExtra("printer_id", 0));
    }

    // Job 19: the name opens 819 filled with it; an empty name is refused; a new one is saved and shown on return.
    @Test
    public void job19_renamePrinter() throws Exception {
        ActivityController<PrinterAct> c = screen(printers("13950000012", "TP1201"));
        PrinterMagEditAct edit = edit(c.get(), R.id.printer_name_tv, 819);
        EditText name = edit.findViewById(R.id.printer_name_edit);
        assertEquals("Printer TP1201", name.getText().toString());
        // An empty name must toast and keep the edit screen open.
        name.setText("");
        edit.findViewById(R.id.printer_name_btn).performClick();
        assertEquals("Enter a value first", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        Thread.sleep(600); // past the 500 ms click throttle
        submit(edit, R.id.printer_name_edit, R.id.printer_name_btn, "Kitchen", "name saved");
        back(c);
        waitFor("the new name", () -> text(c.get(), R.id.printer_name_tv).equals("Name: Kitchen"));
    }

    // Job 20, issue 5: the printer number row (a Group's view) opens 817; the number is saved and shown on return.
    // Typed digits past an int crashed the app in Integer.parseInt: the field now keeps nine.
    @Test
    public void job20_setPrinterNumber() {
        ActivityController<PrinterAct> c = screen(printers("13950000013", "TP1301"));
        PrinterMagEditAct edit = edit(c.get(), R.id.printer_number_print_row, 817);
        // Eleven digits are typed and the field keeps nine, so 12345678901 is saved as 123456789,
        // which is still within int range.
        submit(edit, R.id.printer_max_edit, R.id.printer_max_btn, "12345678901", "number saved");
        back(c);
        waitFor("the new number", () -> text(c.get(), R.id.printer_print_max_tv).equals("123456789"));
    }

    // Job 21, issue 5: the print text row opens 816; the typed text becomes a print order of the printer.
    @Test
    public void job21_printTypedText() {
        int id = printers("13950000014", "TP1401");
        ActivityController<PrinterAct> c = screen(id);
        PrinterMagEditAct edit = edit(c.get(), R.id.printer_input_print_row, 816);
        submit(edit, R.id.printer_input_print_edit, R.id.printer_input_print_btn, "Table 4: two teas", "print job sent");
        // The first order on page 1 must carry the typed text.
        assertEquals("Table 4: two teas", new AppApi().getPrinterDetails(id, 1).blockingFirst().getData().get(0).getContent());
        back(c);
        // After the return, the unprinted count goes from 0 to 1.
        waitFor("the unprinted count", () -> text(c.get(), R.id.printer_no_print_tv).equals("1"));
    }

    // Job 22, issue 5's one tap, one request: key print, buzzer, sound off, volume 3 and auto-get-orders reach the
    // printer and the screen reloads with them. A reload that turns the sound switch on sends no volume 1, and after
    // the reloads a tap on the auto-orders switch (which toggles on the server) still sends one request.
    @Test
    public void job22_switchesReachThePrinter_oneTapOneRequestAfterReloads() throws Exception {
        int id = printers("13950000015", "TP1501");
        PrinterAct act = screen(id).get();
        // This adds one more reload before the taps, and every tap after it must still send
        // exactly one request.
        drag(act.findViewById(R.id.printer_refresh), 10, 400); // a pull to refresh reloads it once more
        act.findViewById(R.id.printer_key_print_switch).performClick();
        waitFor("key print", () -> "key print on".equals(ShadowToast.getTextOfLatestToast()) && server(id).getKeyPrint() == 1);
        act.findViewById(R.id.printer_sound_bee_tv).performClick();
        // The buzzer and the horn are exclusive, so selecting one deselects the other.
        waitFor("the buzzer", () -> on(act, R.id.printer_sound_bee_tv) && !on(act, R.id.printer_sound_horn_tv));
        assertEquals(0, (int) server(id).getSoundPlayer());
        act.findViewById(R.id.printer_sound_open_switch).performClick();
        // Sound off deselects the volume buttons and sets the server's level to 0.
        waitFor("sound off", () -> !on(act, R.id.printer_sound_level_one_btn) && server(id).getSoundLevel() == 0);
        act.findViewById(R.id.printer_sound_level_thr_btn).performClick();
        // Level three also selects levels one and two, because the buttons fill up to the one
        // tapped.
        assertTrue(on(act, R.id.printer_sound_level_one_btn) && on(act, R.id.printer_sound_level_two_btn));
        // Choosing a level turns the sound switch back on.
        waitFor("volume 3", () -> server(id).getSoundLevel() == 3 && on(act, R.id.printer_sound_open_switch));
        // Still 3 after settling, so the reload that turned the switch on did not send level 1.
        settle();
        assertEquals(3, (int) server(id).getSoundLevel());
        assertTrue(on(act, R.id.printer_key_print_switch));

        // This switch toggles on the server, so a second request would turn it back off.
        act.findViewById(R.id.printer_commit_print_switch).performClick();
        waitFor("auto orders", () -> "auto orders on".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals(1, (int) server(id).getOrderCommit());
        // Any "auto orders off" toast at all would mean a second request went out.
        assertFalse(ShadowToast.showedToast("auto orders off"));
        waitFor("the switch on", () -> on(act, R.id.printer_commit_print_switch));
    }

    // Job 23, issue 5: the cancel row (a Group's view) cancels the printer's unprinted jobs.
    @Test
    public void job23_cancelAllUnprintedJobs() {
        int id = printers("13950000016", "TP1601");
        new AppApi().printContent(id, "one").blockingFirst();
        new AppApi().printContent(id, "two").blockingFirst();
        PrinterAct act = screen(id).get();
        assertEquals("2", text(act, R.id.printer_no_print_tv));
        act.findViewById(R.id.printer_cancel_no_print_row).performClick();
        // The number in the toast is the count of cancelled unprinted jobs, 2 here.
        waitFor("the cancel", () -> "2 print jobs cancelled".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the reload", () -> text(act, R.id.printer_no_print_tv).equals("0"));
    }

    /** Taps the logo or the change-logo label and returns the logo dialog. */
    private static DialogFragment logoDialog(PrinterAct act, int viewId) {
        // Finishes the main thread's pending work before the tap, so the dialog opens from a
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(viewId).performClick();
        // The tag must match the one the screen shows the logo dialog under.
        waitFor("the logo dialog", () -> act.getSupportFragmentManager().findFragmentByTag("PrinterMagEditLogoDlg") != null);
        return (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("PrinterMagEditLogoDlg");
    }

    // Job 24: a photo goes from the camera (a device: the test plays its result) to uCrop; a picked picture is
    // cropped by uCrop and uCrop's result uploaded as the logo (device/uploadimage); reset removes it (apideleteicon).
    @Test
    public void job24_logoPhotoOrPictureCroppedUploaded_reset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        forgetFileProviderRoots();
        int id = printers("13950000017", "TP1701");
        PrinterAct act = screen(id).get();
        logoDialog(act, R.id.printer_update_logo_tv).getView().findViewById(R.id.printer_logo_cm_tv).performClick();
        Intent camera = shadowOf(act).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes to its output Uri, so it returns no data and the app has to crop from
        // that Uri.
        shadowOf(act).receiveResult(camera, Activity.RESULT_OK, null);
        // uCrop's input must be the Uri the camera was told to write to.
        assertEquals(camera.getParcelableExtra("output"), shadowOf(act).getNextStartedActivity().getParcelableExtra(UCrop.EXTRA_INPUT_URI));

        // The logo image opens the same dialog as the change-logo label.
        logoDialog(act, R.id.printer_snap_img).getView().findViewById(R.id.printer_logo_gl_tv).performClick();
        Intent chooser = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File picture = new File(app.getCacheDir(), "tp_logo.jpg");
        Files.write(picture.toPath(), "picture".getBytes(StandardCharsets.UTF_8));
        shadowOf(act).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(act).getNextStartedActivity();
        assertEquals(Uri.fromFile(picture), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        byte[] logo = "cropped logo".getBytes(StandardCharsets.UTF_8);
        Files.write(new File(cropped.getPath()).toPath(), logo);
        shadowOf(act).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        waitFor("the upload", () -> "logo uploaded".equals(ShadowToast.getTextOfLatestToast()));
        // Fetching the server's logo URL shows that the cropped bytes were uploaded, not the
        // picked picture.
        try (InputStream in = new URL(server(id).getLogo()).openStream()) {
            assertArrayEquals(logo, in.readAllBytes());
        }

        Thread.sleep(600); // past the 500 ms click throttle of the change-logo label
        logoDialog(act, R.id.printer_update_logo_tv).getView().findViewById(R.id.printer_logo_delete_tv).performClick();
        waitFor("the reset", () -> "logo removed".equals(ShadowToast.getTextOfLatestToast()));
        // After the reset, the server reports no logo at all.
        assertNull(server(id).getLogo());
    }
}
