/*
 * Drives MainAct's home tab under Robolectric against the test backend from AppTestSupport,
 * covering the home counts and application grid, the web page an application opens, the printer
 * search and adding a printer by hand. Each test logs in its own phone through home, which seeds
 * printers over AppApi before the activity is built, so the first home load already counts them.
 * Helpers read views by id, find grid cells by label, and take the next started activity from the
 * Robolectric shadow after polling with waitFor. Tests sleep 600 ms between taps on the same view
 * so the second tap is not dropped.
 */
package com.norrezo.app.ui.index;

import static com.norrezo.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrezo.app.AppTestSupport;
import com.norrezo.app.R;
import com.norrezo.app.api.AppApi;
import com.norrezo.app.ui.index.add.input.IndexInputAct;
import com.norrezo.app.ui.index.add.qr.IndexQRActivity;
import com.norrezo.app.ui.main.MainAct;
import com.norrezo.app.ui.printer.mag.PrinterMagAct;
import com.norrezo.app.ui.search.SearchPrinterAct;
import com.norrezo.app.ui.web.WebToolBarAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 10-13: the home tab, an application's web page, searching a printer, adding one by hand. */
@RunWith(RobolectricTestRunner.class)
public class IndexJobsTest {

    /** The main screen of a logged-in user with the home tab loaded. */
    private static MainAct home(String phone, String... printers) {
        AppTestSupport.loggedIn(phone);
        for (String code : printers) {
            // blockingFirst waits for each add to finish, so every printer exists on the backend
            // before MainAct makes its first home request; the key comes from the code, e.g.
            // TH0001 gets key-TH0001, the same rule addByHand types.
            new AppApi().addPrinter(code, "key-" + code, "Printer " + code, "").blockingFirst();
        }
        // setup() takes the activity through create, start and resume, which starts the home
        // loading; its results arrive asynchronously, hence the polls that follow.
        MainAct main = Robolectric.buildActivity(MainAct.class, MainAct.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The total count must equal the number of codes seeded, e.g. two codes give "2"; with
        // none given it waits for "0".
        waitFor("the home counts", () -> text(main, R.id.state_count_tv).equals(String.valueOf(printers.length)));
        // Counts and grid can fill at different times, so the grid is waited for on its own by
        // looking for one known application label.
        waitFor("the applications", () -> cell(main, "Label printing") != null);
        return main;
    }

    /**
     * Casts without checking, so the id must belong to a TextView in the activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The grid cell showing this application name, or null. */
    private static View cell(Activity activity, String name) {
        // Only children currently attached to the RecyclerView are searched, so an application
        // scrolled out of view counts as absent.
        RecyclerView grid = activity.findViewById(R.id.index_recycler);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Children without a name view give null here and are skipped rather than failing.
            TextView label = grid.getChildAt(i).findViewById(R.id.application_name_tv);
            if (label != null && label.getText().toString().equals(name)) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    private static Intent next(Activity activity) {
        // peek leaves the intent queued while polling; getNextStartedActivity then removes it, so
        // each call consumes one started screen and a later call sees the next.
        waitFor("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A finger pulling the content down, as real MotionEvents through the layout's touch handling. */
    public static void pullDown(ViewGroup refresh) {
        // Every event shares this down time, making one gesture; event times step forward 16 ms
        // per move.
        long t = SystemClock.uptimeMillis();
        // x stays at the horizontal centre throughout, so only y changes.
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 40 px carry the finger from y 10 to 410, e.g. the fifth move is at y
            // 210 after 80 ms.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, 10 + 40 * i, 0));
        }
        // The release lands at y 410, where the last move ended, 200 ms after the press.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 410, 0));
    }

    /** Whether the refresh spinner (the layout's header) shows, after its animation has run. */
    public static boolean spinning(ViewGroup refresh) {
        // Advances the main looper by 400 ms so the spinner's show or hide animation can finish
        // before its visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return refresh.getChildAt(0).getVisibility() == View.VISIBLE;
    }

    @Test
    public void job10_homeShowsCountsStatesAndApplications_pullRefreshes() {
        // Two printers are seeded, so the home shows a total of two before the changes below.
        MainAct main = home("13920000001", "TH0001", "TH0002");
        assertEquals("2", text(main, R.id.state_online_tv));
        // No print orders exist yet for this user.
        assertEquals("0", text(main, R.id.count_today_print_tv));
        // IndexAdapter shows every application of client/app, the authorised one with its mark.
        assertEquals(View.VISIBLE, cell(main, "Order printing").findViewById(R.id.application_is_au_img).getVisibility());
        // INVISIBLE rather than GONE: the mark keeps its space in cells without it.
        assertEquals(View.INVISIBLE, cell(main, "Label printing").findViewById(R.id.application_is_au_img).getVisibility());

        // Meanwhile a printer goes offline, one is added, two orders are sent and one printed.
        AppTestSupport.backend().setPrinterState("TH0002", 0);
        // These changes go straight to the backend, so the screen shows them only after it asks
        // again.
        AppApi api = new AppApi();
        // addPrinter returns the new printer's id as text in getData, parsed here for
        // printContent.
        int printer = Integer.parseInt(api.addPrinter("TH0003", "key3", "Bar", "").blockingFirst().getData());
        api.printContent(printer, "one").blockingFirst();
        // printContent also returns the order id as text; this second order is the one given a new
        // status.
        int printed = Integer.parseInt(api.printContent(printer, "two").blockingFirst().getData());
        AppTestSupport.backend().setOrderStatus(printed, 3);
        // A pull reaches IndexFgm's listener: home/index is asked again and the spinner ends.
        ViewGroup refresh = main.findViewById(R.id.index_refresh);
        pullDown(refresh);
        // Checked at once after the gesture, so the spinner must already show before the new data
        // arrives.
        assertEquals(View.VISIBLE, refresh.getChildAt(0).getVisibility());
        // Three printers now: the two seeded plus TH0003.
        waitFor("the new counts", () -> text(main, R.id.state_count_tv).equals("3"));
        // ids and counts are parallel arrays: the same index pairs a view with its expected text.
        int[] ids = {R.id.state_online_tv, R.id.state_offline_tv, R.id.state_need_paper_tv,
                R.id.count_today_print_tv, R.id.count_today_not_print_tv, R.id.count_week_print_tv};
        // Two online (TH0001, TH0003), one offline (TH0002), none needing paper, one printed and
        // one not printed today, one printed this week.
        String[] counts = {"2", "1", "0", "1", "1", "1"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(counts[i], text(main, ids[i]));
        }
        // spinning idles the looper itself, so each poll gives the hide animation another 400 ms.
        waitFor("the spinner to stop", () -> !spinning(refresh));

        // A state tile opens the printer list on its tab.
        main.findViewById(R.id.state_offline_view).performClick();
        Intent list = next(main);
        assertEquals(PrinterMagAct.class.getName(), list.getComponent().getClassName());
        // The offline tile passes tab 2 in intent_postion; -1 marks a missing extra.
        assertEquals(2, list.getIntExtra("intent_postion", -1));
    }

    @Test
    public void job11_applicationOpensItsUrlWithTokenInWebPage_backCloseRefresh() throws Exception {
        // No printers are seeded, so the home waits for a count of zero.
        MainAct main = home("13920000002");
        // The token stored at login is the one the page URL must carry.
        String token = com.norrezo.app.local.LocalDataMag.Companion.getINSTANCE().getLogin().getToken();
        cell(main, "Order printing").performClick();
        Intent intent = next(main);
        assertEquals(WebToolBarAct.class.getName(), intent.getComponent().getClassName());

        // The captured intent is replayed into a new WebToolBarAct, as the system would start it.
        WebToolBarAct web = Robolectric.buildActivity(WebToolBarAct.class, intent).setup().get();
        WebView view = findWebView(web.findViewById(R.id.web_agent_web));
        // The application's URL is loaded with the token appended as a query parameter.
        assertEquals("https://cloud-print.example/app/orders/?token=" + token, shadowOf(view).getLastLoadedUrl());
        // Refresh: while loading it stops, once the page has loaded it reloads.
        web.findViewById(R.id.web_toolbar_refresh_img).performClick();
        // No page-finished callback has run yet, so the page counts as loading and the tap stops
        // it instead of reloading.
        assertEquals(0, shadowOf(view).getReloadInvocations());
        // The shadow WebView runs no client callbacks itself, so page finish and title are
        // delivered by hand.
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "Orders");
        assertEquals("Orders", ((TextView) web.findViewById(R.id.web_toolbar_title_tv)).getText().toString());
        Thread.sleep(600); // past the 500 ms click throttle
        web.findViewById(R.id.web_toolbar_refresh_img).performClick();
        // Now the page counts as loaded, so the same button reloads once.
        assertEquals(1, shadowOf(view).getReloadInvocations());
        // Back walks the web history first, then closes; close closes at once.
        shadowOf(view).pushEntryToHistory(shadowOf(view).getLastLoadedUrl());
        shadowOf(view).pushEntryToHistory("https://cloud-print.example/app/orders/2");
        web.findViewById(R.id.web_toolbar_back_img).performClick();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        Thread.sleep(600);
        // After one step back through the history the button closes the screen.
        web.findViewById(R.id.web_toolbar_back_img).performClick();
        assertTrue(web.isFinishing());
        // A fresh activity from the same intent, so close is tried on a screen where no back step
        // was taken.
        WebToolBarAct other = Robolectric.buildActivity(WebToolBarAct.class, intent).setup().get();
        other.findViewById(R.id.web_toolbar_close_img).performClick();
        assertTrue(other.isFinishing());
    }

    /** AgentWeb's WebView in its parent (a frame inside web_agent_web). */
    private static WebView findWebView(View view) {
        // Descends only through first children until a WebView is found; a non-group reached first
        // would throw ClassCastException.
        while (!(view instanceof WebView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return (WebView) view;
    }

    @Test
    public void job12_searchByMachineCodeOpensSearchScreen_searchAgainThere() throws Exception {
        // Two printers are seeded so the search can switch from one to the other.
        MainAct main = home("13920000003", "TH0031", "TH0032");
        EditText search = main.findViewById(R.id.index_search_edit);
        search.setText("TH0031");
        // Fires the keyboard's search action on the field rather than tapping a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = next(main);
        assertEquals(SearchPrinterAct.class.getName(), intent.getComponent().getClassName());

        SearchPrinterAct found = Robolectric.buildActivity(SearchPrinterAct.class, intent).setup().get();
        // The result list loads asynchronously, so the printer's name is polled for.
        waitFor("the printer", () -> AppTestSupport.screenText(found).contains("Printer TH0031"));
        EditText again = found.findViewById(R.id.search_printer_edit);
        again.setText("TH0032");
        // A new search on the same screen replaces the list, as the next assertion checks.
        found.findViewById(R.id.search_printer_search_img).performClick();
        waitFor("the other printer", () -> AppTestSupport.screenText(found).contains("Printer TH0032"));
        assertFalse(AppTestSupport.screenText(found).contains("Printer TH0031"));
        // An unknown code shows the server's refusal and keeps the list.
        Thread.sleep(600); // past the 500 ms click throttle
        // TH0039 was never added, so the backend refuses it.
        again.setText("TH0039");
        found.findViewById(R.id.search_printer_search_img).performClick();
        waitFor("the refusal", () -> "no printer TH0039".equals(ShadowToast.getTextOfLatestToast()));
        // The failed search leaves the previous result in place.
        assertTrue(AppTestSupport.screenText(found).contains("Printer TH0032"));
    }

    @Test
    public void job13_addPrinterByHand_fromShortcutAndPopup() throws Exception {
        MainAct main = home("13920000004");
        // The header shortcut and both entries of the add pop-up open their screens.
        main.findViewById(R.id.index_input_add_group).performClick();
        assertEquals(IndexInputAct.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.index_add_img).performClick();
        // The application shadow records the most recent PopupWindow, which is how the pop-up is
        // reached.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.index_add_pop_qr_tv).performClick();
        assertEquals(IndexQRActivity.class.getName(), next(main).getComponent().getClassName());
        // Choosing an entry dismisses the pop-up.
        assertFalse(pop.isShowing());
        Thread.sleep(600); // past the 500 ms click throttle
        // The earlier pop reference is used again, so this tap must show that same window.
        main.findViewById(R.id.index_add_img).performClick();
        pop.getContentView().findViewById(R.id.index_add_pop_input_tv).performClick();
        Intent input = next(main);
        assertEquals(IndexInputAct.class.getName(), input.getComponent().getClassName());

        IndexInputAct act = Robolectric.buildActivity(IndexInputAct.class, input).setup().get();
        // With every field empty, commit only toasts and starts nothing.
        act.findViewById(R.id.index_input_commit_btn).performClick();
        assertEquals(act.getString(R.string.index_input_printer_null_str), ShadowToast.getTextOfLatestToast());
        Thread.sleep(600); // past the 500 ms click throttle
        addByHand(act, "TH0041", "Counter");
        // A successful add finishes the screen.
        waitFor("the added printer", act::isFinishing);
        assertEquals("printer added", ShadowToast.getTextOfLatestToast());
        // The name typed by hand is the one the backend stores.
        assertEquals("Counter", new AppApi().findPrinter("TH0041").blockingFirst().getData().getName());
        // The same printer again: the refusal is shown and the screen stays.
        IndexInputAct twice = Robolectric.buildActivity(IndexInputAct.class, input).setup().get();
        // The same code again, on a fresh screen built from the same intent.
        addByHand(twice, "TH0041", "Counter");
        waitFor("the refusal", () -> "printer TH0041 already added".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(twice.isFinishing());
    }

    /** Number, key and name typed (the phone left empty), then the commit button. */
    private static void addByHand(IndexInputAct act, String code, String name) {
        ((EditText) act.findViewById(R.id.index_input_pinter_number_edit)).setText(code);
        ((EditText) act.findViewById(R.id.index_input_printer_key_edit)).setText("key-" + code);
        ((EditText) act.findViewById(R.id.index_input_printer_name_edit)).setText(name);
        // The phone field is never set, so the add is sent with it empty.
        act.findViewById(R.id.index_input_commit_btn).performClick();
    }
}
