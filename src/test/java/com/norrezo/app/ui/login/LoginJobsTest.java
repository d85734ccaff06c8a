package com.norrezo.app.ui.login;

import static com.norrezo.app.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norrezo.app.AppResources;
import com.norrezo.app.R;
import com.norrezo.app.api.AppApi;
import com.norrezo.app.bean.LoginBean;
import com.norrezo.app.local.LocalDataMag;
import com.norrezo.app.ui.login.code.LoginByCodeAct;
import com.norrezo.app.ui.login.number.LoginByNumberAct;
import com.norrezo.app.ui.login.setPwd.LoginSetPwdAct;
import com.norrezo.app.ui.main.MainAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in by account and password (4), ask for an SMS code (5), log in by SMS code (6), a new user's password (7). */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedOut() {
        // Runs before clearLogin, so every test starts with no stored login.
        backend();
        LocalDataMag.Companion.getINSTANCE().clearLogin();
    }

    private static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    /** A tap after the 500 ms in which RxView drops a second tap on the same view. */
    private static void tapAgain(Activity act, int id) throws InterruptedException {
        // 550 ms leaves 50 ms beyond RxView's 500 ms window; with a shorter sleep the tap would be
        // dropped without any error.
        Thread.sleep(550);
        act.findViewById(id).performClick();
    }

    private static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent nextScreen(Activity act) {
        // peek leaves the intent queued; get then consumes it, so the next call sees the following
        // screen.
        waitFor("the next screen", () -> shadowOf(act).peekNextStartedActivity() != null);
        return shadowOf(act).getNextStartedActivity();
    }

    /** The stored login is the one the backend knows: user/checktoken accepts it. */
    private static void assertLoginStored() {
        LoginBean stored = LocalDataMag.Companion.getINSTANCE().getLogin();
        // An isNew of 0 means the login was stored as an old user.
        assertEquals(Integer.valueOf(0), stored.isNew());
        // A 200 from checkToken shows the stored token is one the server still accepts.
        assertEquals(Integer.valueOf(200), new AppApi().checkToken().blockingFirst().getCode());
    }

    // Job 4 (issue 7): the link opens LoginByCodeAct; account and password log in, the login is stored, MainAct opens.
    @Test
    public void accountLoginOpensMainAndItsLinkOpensCodeLogin() {
        loggedIn("13910000101");
        // loggedIn makes the account known to the backend; clearing the stored login afterwards
        // starts the screen logged out.
        LocalDataMag.Companion.getINSTANCE().clearLogin();
        LoginByNumberAct act = Robolectric.buildActivity(LoginByNumberAct.class,
                LoginByNumberAct.Companion.newIntent(app)).setup().get();
        // The link is tested before logging in, so this screen is consumed first and MainAct is
        // the next one started.
        act.findViewById(AppResources.ViewIds.start_login_tv).performClick();
        assertEquals(LoginByCodeAct.class.getName(), nextScreen(act).getComponent().getClassName());

        type(act, R.id.number_edit, "13910000101");
        type(act, R.id.pwd_edit, "secret1");
        act.findViewById(AppResources.ViewIds.login_btn).performClick();
        assertEquals(MainAct.class.getName(), nextScreen(act).getComponent().getClassName());
        // The login screen finishes, so back does not return to it.
        assertTrue(act.isFinishing());
        assertLoginStored();
    }

    // Job 4's rules: an empty account, then an empty password, each get their toast and send nothing; a wrong
    // password shows the server's message and stays.
    @Test
    public void accountLoginRefusesEmptyFieldsAndWrongPassword() throws Exception {
        loggedIn("13910000102");
        LocalDataMag.Companion.getINSTANCE().clearLogin();
        LoginByNumberAct act = Robolectric.buildActivity(LoginByNumberAct.class,
                LoginByNumberAct.Companion.newIntent(app)).setup().get();
        // The empty-field checks run locally and toast at once, so no waitFor is needed and
        // nothing is sent.
        act.findViewById(AppResources.ViewIds.login_btn).performClick();
        assertEquals(act.getString(R.string.login_number_null_str), ShadowToast.getTextOfLatestToast());
        type(act, R.id.number_edit, "13910000102");
        // A second tap on the same button inside 500 ms would be dropped, hence tapAgain.
        tapAgain(act, AppResources.ViewIds.login_btn);
        assertEquals(act.getString(R.string.login_pwd_null_str), ShadowToast.getTextOfLatestToast());
        type(act, R.id.pwd_edit, "wrong-pwd");
        tapAgain(act, AppResources.ViewIds.login_btn);
        waitForToast("wrong password");
        assertNull(shadowOf(act).getNextStartedActivity());
        // A refused password leaves no stored login.
        assertNull(LocalDataMag.Companion.getINSTANCE().getLogin());
    }

    // Jobs 5 and 6 (issue 3's SMS login): an empty phone gets a toast; the code is asked for (toast, button disabled
    // counting down from 59); a wrong code shows the server's message; the delivered code logs the old user in.
    @Test
    public void smsCodeCountsDownAndLogsAnOldUserIn() throws Exception {
        String phone = "13910000103";
        loggedIn(phone);
        LocalDataMag.Companion.getINSTANCE().clearLogin();
        LoginByCodeAct act = Robolectric.buildActivity(LoginByCodeAct.class,
                LoginByCodeAct.COMPANION.createIntent(app)).setup().get();
        act.findViewById(AppResources.ViewIds.login_btn).performClick();
        assertEquals(act.getString(R.string.login_phone_null_str), ShadowToast.getTextOfLatestToast());

        type(act, AppResources.ViewIds.phone_edit, phone);
        TextView codeBtn = act.findViewById(AppResources.ViewIds.request_code_tv);
        codeBtn.performClick();
        waitForToast("code sent");
        assertFalse(codeBtn.isEnabled());
        String label = act.getString(R.string.login_request_code_str);
        // The label is replaced by the seconds left, and the first value shown is 59.
        waitFor("the countdown", () -> !label.contentEquals(codeBtn.getText()));
        assertEquals("59", codeBtn.getText().toString());
        String code = backend().lastSmsCode(phone);
        assertNotNull(code);

        // Picks a six-digit code that is certain to differ from the delivered one.
        type(act, AppResources.ViewIds.code_edit, code.equals("000000") ? "111111" : "000000");
        tapAgain(act, AppResources.ViewIds.login_btn);
        waitForToast("wrong or expired code");
        type(act, AppResources.ViewIds.code_edit, code);
        tapAgain(act, AppResources.ViewIds.login_btn);
        assertEquals(MainAct.class.getName(), nextScreen(act).getComponent().getClassName());
        assertLoginStored();
    }

    // Jobs 6 and 7 (issue 7): a new phone's SMS login opens LoginSetPwdAct without storing the login; passwords that
    // differ show the server's message; matching ones are set, the login is stored as an old user, MainAct opens and
    // the account then logs in with that password.
    @Test
    public void newUserSetsPasswordAfterSmsLogin() throws Exception {
        String phone = "13910000104";
        AppApi api = new AppApi();
        // This phone was never passed to loggedIn, so its SMS login is a new user's.
        api.sendSmsCode(phone).blockingFirst();
        LoginByCodeAct codeAct = Robolectric.buildActivity(LoginByCodeAct.class,
                LoginByCodeAct.COMPANION.createIntent(app)).setup().get();
        type(codeAct, AppResources.ViewIds.phone_edit, phone);
        type(codeAct, AppResources.ViewIds.code_edit, backend().lastSmsCode(phone));
        codeAct.findViewById(AppResources.ViewIds.login_btn).performClick();
        Intent next = nextScreen(codeAct);
        assertEquals(LoginSetPwdAct.class.getName(), next.getComponent().getClassName());
        // A new user's login is not stored until a password is set.
        assertNull(LocalDataMag.Companion.getINSTANCE().getLogin());

        // Built from the intent codeAct started, so LoginSetPwdAct gets whatever that intent
        // carries.
        LoginSetPwdAct act = Robolectric.buildActivity(LoginSetPwdAct.class, next).setup().get();
        type(act, R.id.login_set_pwd_pwd_edit, "newpass1");
        type(act, R.id.login_set_pwd_repwd_edit, "newpass2");
        act.findViewById(R.id.login_set_pwd_commit_btn).performClick();
        waitForToast("the passwords differ");
        type(act, R.id.login_set_pwd_repwd_edit, "newpass1");
        tapAgain(act, R.id.login_set_pwd_commit_btn);
        assertEquals(MainAct.class.getName(), nextScreen(act).getComponent().getClassName());
        assertLoginStored();
        // The password just set must now work for account login.
        assertEquals(Integer.valueOf(200), api.login(phone, "newpass1").blockingFirst().getCode());
    }
}
