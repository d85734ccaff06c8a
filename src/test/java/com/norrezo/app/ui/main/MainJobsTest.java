/*
 * Robolectric tests that follow the launcher into MainAct, switch its three tabs, and probe the
 * market tab's web view. The first test stores a login and a first-run record and grants the
 * phone-state permission, so the splash screen's token check can start MainAct. MainAct is then
 * built from the very intent the splash queued, and each tab click is checked with assertShown.
 * The second test builds MainAct directly, finds the market WebView with webViewIn, and calls its
 * WebViewClient by hand to see which URLs stay and which open a new screen.
 */
package com.norrezo.app.ui.main;

import static com.norrezo.app.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norrezo.app.R;
import com.norrezo.app.bean.FirstRunBean;
import com.norrezo.app.bean.LoginBean;
import com.norrezo.app.local.LocalDataMag;
import com.norrezo.app.ui.splash.SplashAct;
import com.norrezo.app.ui.web.WebToolBarAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The returning user's way in (3), the main screen's tabs (9) and the market tab (15). */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * For each of the three fragments, requires that exactly the expected one is not hidden and
     * also has a VISIBLE root view, and that only its tab group is selected. A switch that hides a
     * fragment without changing its view's visibility, or that marks the wrong group, fails here.
     */
    private static void assertShown(MainAct main, int group, Fragment fragment) {
        Fragment[] all = {main.indexFgm, main.marketFgm, main.meFgm};
        for (Fragment f : all) {
            assertEquals(f == fragment, !f.isHidden());
            assertEquals(f == fragment, f.getView().getVisibility() == View.VISIBLE);
        }
        for (int id : new int[]{R.id.main_index_group, R.id.main_market_group, R.id.main_me_group}) {
            assertEquals(id == group, main.findViewById(id).isSelected());
        }
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order, and
     * returns the first WebView found. It returns null when there is none, for example when a null
     * or non-group view is passed.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // Jobs 3 and 9 (issue 6): from the launcher, a stored token the server accepts opens MainAct through Dagger on
    // the home tab (its applications shown); the tabs switch to market, me and home by show/hide, the tab marked.
    @Test
    public void returningUserReachesMainWhoseTabsSwitchByShowHide() {
        loggedIn("13910000201");
        // The first-run record is saved before the splash screen is built, because that screen
        // reads the stored state as soon as setup() runs.
        LocalDataMag.Companion.getINSTANCE().saveFirstRun(new FirstRunBean(1, false));
        // The permission is granted before buildActivity for the same reason: setup() creates,
        // starts and resumes the splash screen at once.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashAct splash = Robolectric.buildActivity(SplashAct.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // The token check finishes asynchronously, so the test polls with peek, which leaves the
        // intent queued, and only then takes it with getNextStartedActivity.
        waitFor("the token check", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainAct.class.getName(), next.getComponent().getClassName());

        // Building MainAct from the intent the splash started carries over whatever extras the
        // splash put on it.
        MainAct main = Robolectric.buildActivity(MainAct.class, next).setup().get();
        waitFor("the home tab's applications", () -> screenText(main).contains("Order printing"));
        assertShown(main, R.id.main_index_group, main.indexFgm);
        main.findViewById(R.id.main_market_group).performClick();
        waitFor("market shown", () -> !main.marketFgm.isHidden());
        assertShown(main, R.id.main_market_group, main.marketFgm);
        // Once market is shown, the home tab's text must drop out of screenText, which proves the
        // hidden fragment no longer contributes visible text.
        assertFalse(screenText(main).contains("Order printing"));
        main.findViewById(R.id.main_me_group).performClick();
        waitFor("me shown", () -> !main.meFgm.isHidden());
        assertShown(main, R.id.main_me_group, main.meFgm);
        main.findViewById(R.id.main_index_group).performClick();
        waitFor("home shown", () -> !main.indexFgm.isHidden());
        assertShown(main, R.id.main_index_group, main.indexFgm);
    }

    // Job 15: the market tab loads client/index's URL with the token; a link inside it stays, a link outside it
    // opens WebToolBarAct with that link.
    @Test
    public void marketTabLoadsTheBackendUrlAndOpensOutsideLinksInWebToolBar() {
        LoginBean login = loggedIn("13910000202");
        MainAct main = Robolectric.buildActivity(MainAct.class, MainAct.Companion.newIntent(app)).setup().get();
        main.findViewById(R.id.main_market_group).performClick();
        // The expected base URL. The loaded URL must be exactly this plus "&token=" and the stored
        // token, for example ...?isMarket=true&token=abc.
        String market = "https://cloud-print.example/market/?isMarket=true";
        WebView web = webViewIn(main.marketFgm.getView());
        waitFor("the market page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(market + "&token=" + login.getToken(), shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // A URL that starts with the market URL returns false, so the WebView loads it itself, and
        // no activity is queued.
        assertFalse(client.shouldOverrideUrlLoading(web, market + "&page=2"));
        assertNull(shadowOf(main).getNextStartedActivity());
        // A URL outside the market returns true, meaning the client handled it, and WebToolBarAct
        // is queued with the URL under "intent_load_url_value_key".
        assertTrue(client.shouldOverrideUrlLoading(web, "https://shop.example/item/7"));
        Intent outside = shadowOf(main).getNextStartedActivity();
        assertEquals(WebToolBarAct.class.getName(), outside.getComponent().getClassName());
        assertEquals("https://shop.example/item/7", outside.getStringExtra("intent_load_url_value_key"));
    }
}
