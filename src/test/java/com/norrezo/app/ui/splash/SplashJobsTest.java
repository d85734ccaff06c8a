package com.norrezo.app.ui.splash;

import static com.norrezo.app.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.norrezo.app.AppApc;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;
import com.norrezo.app.api.AppApi;
import com.norrezo.app.bean.FirstRunBean;
import com.norrezo.app.local.LocalDataMag;
import com.norrezo.app.ui.login.number.LoginByNumberAct;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Start (1), the first-run guide (2) and the returning user's token check (3; a valid token: MainJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The launcher intent from the manifest, as a home screen tap would send it.
     */
    private final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

    @Before
    public void freshInstall() {
        // The app's login cache lives as long as the JVM; a fresh install has none.
        LocalDataMag.Companion.getINSTANCE().clearLogin();
    }

    private SplashAct startSplash() {
        return Robolectric.buildActivity(SplashAct.class, launch).setup().get();
    }

    /** The permissions the splash asked for; the system's permission screen it started is taken off the list. */
    private static ShadowActivity.PermissionsRequest asked(SplashAct splash) {
        shadowOf(splash).clearNextStartedActivities();
        return shadowOf(splash).getLastRequestedPermission();
    }

    private static String nextScreen(SplashAct splash) {
        waitFor("the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, so each call reads the next screen
        // once.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    // Jobs 1 and 2: AppApc boots (Dagger, Fresco, SpHelper); the splash asks for the phone-state permission and,
    // once the user allows it, shows the three guide pages (splash image hidden); only the last page has the button,
    // which opens LoginByNumberAct. The next start shows no guide and, with no stored token, opens login.
    @Test
    public void firstStartAsksPermissionThenGuideOnceWhoseLastButtonOpensLogin() {
        assertTrue(app instanceof AppApc);
        assertTrue(Fresco.hasBeenInitialized());
        SplashAct splash = startSplash();
        ShadowActivity.PermissionsRequest ask = asked(splash);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, ask.requestedPermissions);
        // The guide waits for the permission result.
        assertNull(splash.findViewById(R.id.guide_view));

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Granting alone does not answer the request, so the result callback is called by hand.
        splash.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor("the guide", () -> splash.findViewById(R.id.guide_view) != null);
        assertEquals(View.INVISIBLE, splash.findViewById(AppResources.ViewIds.splash_img).getVisibility());
        MZBannerView<?> banner = splash.findViewById(R.id.guide_view);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        assertNull(splash.findViewById(AppResources.ViewIds.splash_guide_going_btn));
        // Index 2 is the last of the three pages, the only one with the button.
        pages.setCurrentItem(2);
        waitFor("the last page's button", () -> splash.findViewById(AppResources.ViewIds.splash_guide_going_btn) != null);
        splash.findViewById(AppResources.ViewIds.splash_guide_going_btn).performClick();
        assertEquals(LoginByNumberAct.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());

        // Started again in the same JVM, the guide's stored first-run state remains, while the
        // login is still empty.
        SplashAct again = startSplash();
        assertNull(again.findViewById(R.id.guide_view));
        assertEquals(LoginByNumberAct.class.getName(), nextScreen(again));
    }

    // Job 3: a stored token the server refuses (logged out elsewhere) shows the server's message, clears the
    // stored login and opens LoginByNumberAct.
    @Test
    public void refusedStoredTokenIsClearedAndLoginOpens() {
        loggedIn("13910000001");
        // Logging out on the server makes the stored token one it refuses.
        new AppApi().logout().blockingFirst();
        LocalDataMag.Companion.getINSTANCE().saveFirstRun(new FirstRunBean(1, false));
        // Granted up front, so the splash skips the permission step and goes straight to the token
        // check.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashAct splash = startSplash();
        assertEquals(LoginByNumberAct.class.getName(), nextScreen(splash));
        assertEquals("unknown token, please log in", ShadowToast.getTextOfLatestToast());
        // The refused login is removed from the cache, not only skipped.
        assertNull(LocalDataMag.Companion.getINSTANCE().getLogin());
        assertTrue(splash.isFinishing());
    }
}
