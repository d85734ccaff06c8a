/*
 * Robolectric tests of the Me tab inside MainAct, run against the test backend: profile display
 * and reload, log out, and cache size and clearing. Each test stores a login and opens MainAct on
 * the Me tab through startMainOnMeTab. Because the tab's data arrives asynchronously, the tests
 * poll its rows with waitFor. AppApi calls change the server-side user before or during the
 * screen's life, and the LocalDataMag singleton is read to check what the screen stored.
 * ShadowNoExternalStorage reruns the cache test on a device where getExternalCacheDir returns
 * null.
 */
package com.norrezo.app.ui.me;

import static com.norrezo.app.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norrezo.app.R;
import com.norrezo.app.api.AppApi;
import com.norrezo.app.bean.LoginBean;
import com.norrezo.app.local.LocalDataMag;
import com.norrezo.app.ui.login.number.LoginByNumberAct;
import com.norrezo.app.ui.main.MainAct;
import com.norrezo.app.ui.me.profile.MeProfileAct;
import com.norrezo.app.ui.me.profile.edit.MeEditProfileAc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The Me tab of MainAct: profile (26), log out (8), cache (31). */
@RunWith(RobolectricTestRunner.class)
public class MeFgmTest {

    /**
     * Returns the controller rather than the activity, so a test can later drive pause and resume
     * cycles on the same MainAct.
     */
    private static ActivityController<MainAct> startMainOnMeTab() {
        ActivityController<MainAct> c = Robolectric.buildActivity(MainAct.class,
                MainAct.Companion.newIntent(RuntimeEnvironment.getApplication())).setup();
        c.get().findViewById(R.id.main_me_group).performClick();
        return c;
    }

    /**
     * Every row layout holds a TextView with the id me_bar_content, so the lookup is scoped by
     * first finding the row's own id.
     */
    private static String row(MainAct main, int barId) {
        return ((TextView) main.findViewById(barId).findViewById(R.id.me_bar_content)).getText().toString();
    }

    private static LocalDataMag local() {
        return LocalDataMag.Companion.getINSTANCE();
    }

    // Job 26 and issue 5: user/userinfo shown and stored; every resume reloads; after several reloads one tap
    // on me_msg_group opens one MeProfileAct and one tap on a row one MeEditProfileAc of its type.
    @Test
    public void meTabShowsAndStoresProfileAndOneTapOpensOneScreen() {
        loggedIn("13930000001");
        AppApi api = new AppApi();
        api.updateCompany("TM Company").blockingFirst();
        api.updateNickName("tm_me_26").blockingFirst();
        // Clearing the stored user means the later read of local().getUser() shows that the tab
        // saved the profile itself.
        local().clearUser();
        ActivityController<MainAct> c = startMainOnMeTab();
        MainAct main = c.get();
        waitFor("profile shown", () -> "tm_me_26".equals(((TextView) main.findViewById(R.id.me_id_tv)).getText().toString()));
        assertEquals("TM Company", row(main, R.id.me_company_bar));
        assertEquals("13930000001", row(main, R.id.me_phone_bar));
        assertEquals("TM Company", local().getUser().getCompany());
        for (int i = 1; i <= 3; i++) {
            String company = "TM Company " + i;
            api.updateCompany(company).blockingFirst();
            // Each pause/resume cycle must reload from the server. On the third pass the row must
            // read "TM Company 3", and so must the stored user.
            c.pause().resume();
            waitFor("reload " + i, () -> company.equals(row(main, R.id.me_company_bar)));
        }
        assertEquals("TM Company 3", local().getUser().getCompany());
        // Clearing the queue ensures that only the starts caused by the taps below are read.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.me_msg_group).performClick();
        assertEquals(MeProfileAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A second read returning null shows that one tap queued exactly one screen, even after
        // several reloads.
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.me_company_bar).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(MeEditProfileAc.class.getName(), edit.getComponent().getClassName());
        // The company row passes 276 as "edit_type", the same value MeEditProfileAcTest uses for
        // the company field.
        assertEquals(276, edit.getIntExtra("edit_type", 0));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // Job 8: user/logout, then the stored login and user are gone and the login screen opens.
    @Test
    public void logoutClearsStoredLoginAndOpensLoginScreen() {
        LoginBean login = loggedIn("13930000002");
        MainAct main = startMainOnMeTab().get();
        waitFor("profile shown", () -> "13930000002".equals(row(main, R.id.me_phone_bar)));
        assertNotNull(local().getUser());
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.me_quit_bar).performClick();
        // Log out completes asynchronously, and MainAct finishing is the signal that it has.
        waitFor("logged out", main::isFinishing);
        assertEquals("logged out", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginByNumberAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(local().getLogin());
        assertNull(local().getUser());
        // the backend no longer takes the old token
        local().saveLogin(login);
        assertEquals(401, (int) new AppApi().getUserInfo().blockingFirst().getCode());
        local().clearLogin();
    }

    // Job 31: the cache size of both cache folders is shown; clearing deletes them and measures again.
    @Test
    public void cacheSizeShownAndCleared() throws Exception {
        loggedIn("13930000003");
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tm_junk.bin");
        // Writes 3 MiB of zeros into the app cache. The regex accepts 3.00MB through 3.09MB, which
        // leaves room for other small cache files.
        Files.write(junk.toPath(), new byte[3 * 1024 * 1024]);
        MainAct main = startMainOnMeTab().get();
        waitFor("size shown", () -> row(main, R.id.me_clear_cache_bar).matches("3\\.0\\dMB"));
        View clear = main.findViewById(R.id.me_clear_cache_bar);
        clear.performClick();
        waitFor("cleared", () -> "Cache cleared".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(junk.exists());
        // After clearing, the size is measured again and no longer ends in MB.
        waitFor("size again", () -> !row(main, R.id.me_clear_cache_bar).endsWith("MB"));
    }

    /** A device whose external storage is unavailable: getExternalCacheDir answers null. */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class ShadowNoExternalStorage extends ShadowContextImpl {
        /**
         * Replaces getExternalCacheDir for every ContextImpl, so each caller receives null.
         */
        @Implementation
        protected File getExternalCacheDir() {
            return null;
        }
    }

    // Job 31 without external storage: the app cache alone is measured and cleared.
    @Test
    @Config(shadows = ShadowNoExternalStorage.class)
    public void cacheWithoutExternalStorage() throws Exception {
        // Reruns the whole cache test unchanged; only the shadow differs, so the app cache alone
        // must give the 3.0xMB figure and be cleared.
        cacheSizeShownAndCleared();
    }
}
