/*
 * Robolectric tests for the printer list screen: its four state tabs with their counts, icons and
 * paging, and each row's manage dialog, reached from the list or from the search. They also hold
 * helpers the other printer tests import (printers, drag, pullUp). printers logs in and adds
 * printers through AppApi, list builds the screen on a tab, and page reaches that tab's fragment
 * and RecyclerView. Loading is asynchronous, so every check that needs server data polls with
 * waitFor. manage then opens PrinterMagDlg once per entry and checks the toasts, the backend log,
 * the started intents and a final lookup.
 */
package com.norrezo.app.ui.printer.mag;

import static com.norrezo.app.AppTestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrezo.app.AppTestSupport;
import com.norrezo.app.R;
import com.norrezo.app.api.AppApi;
import com.norrezo.app.ui.printer.PrinterAct;
import com.norrezo.app.ui.search.SearchPrinterAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;

/** Jobs 16 and 17 (issue 8, issue 5's tab icons): the printer list by state and managing a printer. */
@RunWith(RobolectricTestRunner.class)
public class PrinterMagActTest {

    /** A logged-in user with printers code1.. named "Printer CODE", in that order; returns the id of the last. */
    public static int printers(String phone, String... codes) {
        // Logs in first, so the printers belong to this phone's user. With no codes, id stays null
        // and Integer.parseInt(null) throws NumberFormatException, so callers pass at least one
        // code.
        AppTestSupport.loggedIn(phone);
        String id = null;
        for (String code : codes) {
            // For code TP0101 this adds key "key-TP0101" and name "Printer TP0101". getData is the
            // new id as a String, and each pass overwrites it.
            id = new AppApi().addPrinter(code, "key-" + code, "Printer " + code, "").blockingFirst().getData();
        }
        return Integer.parseInt(id);
    }

    /** The printer list as IndexFgm's state tiles open it, on this tab. */
    static PrinterMagAct list(int tab) {
        // setup() runs the screen through create, start and resume, but the lists still load in
        // the background.
        return Robolectric.buildActivity(PrinterMagAct.class,
                PrinterMagAct.Companion.createIntent(RuntimeEnvironment.getApplication(), tab)).setup().get();
    }

    static PrinterBaseFgm page(PrinterMagAct act, int tab) {
        // Takes the fragment from the pager adapter's getItem at the tab index and casts it to
        // PrinterBaseFgm to reach its RecyclerView.
        return (PrinterBaseFgm) ((PrinterMagPagerAdapter) ((ViewPager) act.findViewById(R.id.print_vp)).getAdapter()).getItem(tab);
    }

    static String row(RecyclerView rcy, int position, int textId) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // scroll to a far row first.
        return ((TextView) rcy.findViewHolderForAdapterPosition(position).itemView.findViewById(textId)).getText().toString();
    }

    static String counts(PrinterMagAct act) {
        TabLayout tabs = act.findViewById(R.id.print_tab);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Joins each tab's count text with one space between them. In job16 this reads "12 10
            // 1 1" for all, online, offline and out of paper.
            out.append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_count_tv)).getText()).append(' ');
        }
        return out.toString().trim();
    }

    /** A finger dragging the view from y by dy (down: refresh, up: load more), as MotionEvents. */
    public static void drag(ViewGroup view, float y, float dy) {
        // Every event shares the down time t, and the finger stays on the horizontal centre.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart, each adding a tenth of dy. With y 10 and dy 400 the finger passes
        // 50, 90 and so on to 410, then lifts there at t+200.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    public static void pullUp(RecyclerView rcy) {
        // Puts the list at its bottom so the refresh layout treats an upward drag as load-more.
        // The idle lets the scroll lay out.
        rcy.scrollToPosition(rcy.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewGroup refresh = (ViewGroup) rcy.getParent();
        // Starts 10 px above the refresh layout's bottom and moves up 400 px. For a height of 800
        // that is from 790 to 390.
        drag(refresh, refresh.getHeight() - 10, -400);
    }

    // Job 16, issue 8: each state tile's intent opens its tab with the stand-in's printers of that state, all four
    // tabs show the counts with their own icons (issue 5's icon loop), and pulling up loads the second page.
    @Test
    public void job16_eachTabListsItsPrintersWithCounts_pullUpLoadsSecondPage() {
        // %02d gives TP0101 through TP0112.
        String[] codes = new String[12];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = String.format("TP01%02d", i + 1);
        }
        printers("13950000001", codes);
        // These state changes leave 12 printers in all and 10 online, with TP0111 the only offline
        // one and TP0112 the only one out of paper.
        AppTestSupport.backend().setPrinterState("TP0111", 0);
        AppTestSupport.backend().setPrinterState("TP0112", 2);
        // First-page sizes: tab 0 shows 10 of its 12 rows, so a page holds ten.
        int[] sizes = {10, 10, 1, 1};
        String[][] first = {{"Printer TP0101", "Online"}, {"Printer TP0101", "Online"},
                {"Printer TP0111", "Offline"}, {"Printer TP0112", "Out of paper"}};
        // Each tab gets its own screen, built from that tab's intent. The test checks the pager's
        // current tab, the counts, and the first row's name, state and model.
        for (int tab = 3; tab >= 0; tab--) {
            PrinterMagAct act = list(tab);
            RecyclerView rcy = page(act, tab).getRecyclerView();
            int size = sizes[tab];
            // size is copied into an effectively final local because the lambda captures it.
            waitFor("the list of tab " + tab, () -> rcy.getAdapter().getItemCount() == size);
            assertEquals(tab, ((ViewPager) act.findViewById(R.id.print_vp)).getCurrentItem());
            waitFor("the tab counts", () -> counts(act).equals("12 10 1 1"));
            assertEquals(first[tab][0], row(rcy, 0, R.id.printer_name_tv));
            assertEquals(first[tab][1], row(rcy, 0, R.id.printer_state_tv));
            assertEquals("CP-58", row(rcy, 0, R.id.printer_model_tv));
        }

        PrinterMagAct act = list(0);
        TabLayout tabs = act.findViewById(R.id.print_tab);
        int[] icons = {R.drawable.print_mag_tab_all_icon, R.drawable.print_mag_tab_online_icon,
                R.drawable.print_mag_tab_offline_icon, R.drawable.print_mag_tab_need_paper_icon};
        for (int i = 0; i < 4; i++) {
            ImageView icon = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_count_img);
            // getCreatedFromResId gives the drawable resource that the icon was built from.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        RecyclerView all = page(act, 0).getRecyclerView();
        waitFor("the first page", () -> all.getAdapter().getItemCount() == 10);
        pullUp(all);
        // The upward drag loads the second page, so the count goes from 10 to 12.
        waitFor("the second page", () -> all.getAdapter().getItemCount() == 12);
        // Row 11 must be bound before row() can read it.
        all.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Printer TP0112", row(all, 11, R.id.printer_name_tv));
        ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick();
        // The custom view's parent is the clickable tab view, and clicking it moves the pager to
        // tab 2.
        assertEquals(2, ((ViewPager) act.findViewById(R.id.print_vp)).getCurrentItem());
    }

    /** Taps the row's manage image and returns the PrinterMagDlg it shows. */
    static DialogFragment dialog(FragmentManager fm, RecyclerView rcy, int position) throws InterruptedException {
        // Without this, findFragmentByTag could still find the dialog from the previous entry.
        shadowOf(Looper.getMainLooper()).idle(); // the last entry's dismissal
        Thread.sleep(600); // past the 500 ms click throttle of the row's image
        rcy.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.printer_mag_img).performClick();
        // getView stays null until the dialog has built its view, and the entries are looked up in
        // that view.
        waitFor("the manage dialog", () -> fm.findFragmentByTag("PrinterMagDlg") != null
                && fm.findFragmentByTag("PrinterMagDlg").getView() != null);
        return (DialogFragment) fm.findFragmentByTag("PrinterMagDlg");
    }

    /** The dialog's five entries on the printer of this row: restart, shut down, open, input print, delete. */
    static void manage(Activity host, FragmentManager fm, RecyclerView rcy, int position, String code, int id) throws Exception {
        // Parallel arrays: index i pairs an entry with the command name that its toast and log
        // line contain.
        int[] entries = {R.id.printer_mag_dlg_restart_tv, R.id.printer_mag_dlg_off_tv};
        String[] commands = {"restart", "shutdown"};
        for (int i = 0; i < 2; i++) {
            dialog(fm, rcy, position).getView().findViewById(entries[i]).performClick();
            String command = commands[i];
            waitFor(command, () -> (command + " sent to the printer").equals(ShadowToast.getTextOfLatestToast()));
            // Reads the backend's log file whole, to show the command reached the server for this
            // code and not just that a toast appeared.
            assertTrue(new String(Files.readAllBytes(AppTestSupport.backend().getLogFile().toPath()))
                    .contains("command " + command + " sent to printer " + code));
        }
        dialog(fm, rcy, position).getView().findViewById(R.id.printer_mag_dlg_printer_tv).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees the
        // input-print intent. Neither screen is launched.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(PrinterAct.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getIntExtra("printer_id", 0));
        dialog(fm, rcy, position).getView().findViewById(R.id.printer_mag_dlg_input_print_tv).performClick();
        Intent input = shadowOf(host).getNextStartedActivity();
        assertEquals(816, input.getIntExtra("printer_edit_type", 0));
        assertEquals(id, input.getIntExtra("printer_id", 0));
        // Delete comes last because it removes the printer. Afterwards, the lookup by code answers
        // with code 404.
        dialog(fm, rcy, position).getView().findViewById(R.id.printer_mag_dlg_delete_tv).performClick();
        waitFor("delete", () -> "printer deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(404, (int) new AppApi().findPrinter(code).blockingFirst().getCode());
    }

    // Job 17, issue 8: from the list, a row opens its printer and its dialog restarts, shuts down, opens, input-prints
    // and deletes that printer.
    @Test
    public void job17_listRowDialogManagesThePrinter() throws Exception {
        // id belongs to TP0202, the last one added, which shows at position 1.
        int id = printers("13950000002", "TP0201", "TP0202");
        PrinterMagAct act = list(0);
        RecyclerView rcy = page(act, 0).getRecyclerView();
        waitFor("the list", () -> rcy.getAdapter().getItemCount() == 2);
        // A tap on the row itself starts the printer screen for that id.
        rcy.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(id, shadowOf(act).getNextStartedActivity().getIntExtra("printer_id", 0));
        // On the list, the dialog lives in the page fragment's child fragment manager.
        manage(act, page(act, 0).getChildFragmentManager(), rcy, 1, "TP0202", id);
    }

    // Job 17 from the search: the list's search box finds a printer by its code (home/search; an unknown code shows
    // the server's refusal) and opens SearchPrinterAct, whose dialog manages it the same way.
    @Test
    public void job17_searchResultDialogManagesThePrinter() throws Exception {
        int id = printers("13950000003", "TP0301", "TP0302");
        PrinterMagAct act = list(0);
        EditText edit = act.findViewById(R.id.printer_mag_edit);
        // With an unknown code, a tap on the search image shows the server's refusal as a toast.
        edit.setText("TP0399");
        act.findViewById(R.id.printer_mag_search_img).performClick();
        waitFor("the refusal", () -> "no printer TP0399".equals(ShadowToast.getTextOfLatestToast()));
        edit.setText("TP0301");
        // The keyboard's search action also runs the search, and a found code starts
        // SearchPrinterAct.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // take it next.
        waitFor("the search screen", () -> shadowOf(act).peekNextStartedActivity() != null);
        Intent found = shadowOf(act).getNextStartedActivity();
        assertEquals(SearchPrinterAct.class.getName(), found.getComponent().getClassName());
        SearchPrinterAct search = Robolectric.buildActivity(SearchPrinterAct.class, found).setup().get();
        RecyclerView rcy = search.findViewById(R.id.search_printer_recycler);
        waitFor("the found printer", () -> rcy.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Printer TP0301", row(rcy, 0, R.id.printer_name_tv));
        // Here the dialog is in the activity's own fragment manager. id - 1 is passed as TP0301's
        // id, which relies on the two printers getting consecutive ids.
        manage(search, search.getSupportFragmentManager(), rcy, 0, "TP0301", id - 1);
    }
}
