/*
 * Robolectric tests of MeEditProfileAc, a single activity whose form and action depend on the int
 * "edit_type" in its intent. start(int) builds that intent with createIntent. start(Intent)
 * replays an intent a previous screen queued, so flows that hop between types (281 to 289 to 290,
 * and 291 to 279) are followed screen by screen. Each test stores a login, fills fields with type,
 * taps a button, and waits for a toast, for the activity to finish, or for a next screen. The
 * backend is then queried through AppApi to confirm the change, and SMS codes come from
 * backend().lastSmsCode.
 */
package com.norrezo.app.ui.me.profile.edit;

import static com.norrezo.app.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norrezo.app.R;
import com.norrezo.app.api.AppApi;
import com.norrezo.app.bean.UserBean;
import com.norrezo.app.ui.main.MainAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** MeEditProfileAc's types: profile fields (27), phone (28), password (29). */
@RunWith(RobolectricTestRunner.class)
public class MeEditProfileAcTest {

    /**
     * setup() runs create, start and resume, so the form's views exist before anything is typed.
     */
    private static MeEditProfileAc start(Intent intent) {
        return Robolectric.buildActivity(MeEditProfileAc.class, intent).setup().get();
    }

    private static MeEditProfileAc start(int type) {
        return start(MeEditProfileAc.Companion.createIntent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Sets the text directly, without key events, and assumes the id names an EditText in the
     * current type's layout.
     */
    private static void type(MeEditProfileAc act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the screen starts its next screen, and takes that intent. */
    private static Intent nextScreen(MeEditProfileAc act) {
        // peek polls without consuming the intent, so the get below takes exactly the intent that
        // was waited for.
        waitFor("next screen", () -> shadowOf(act).peekNextStartedActivity() != null);
        return shadowOf(act).getNextStartedActivity();
    }

    // Job 27: company 276, address 277, email 278, nickname 280 saved on the backend; the server's message is
    // toasted and the screen closes. An empty field only toasts.
    @Test
    public void editCompanyAddressEmailNickname() {
        loggedIn("13930000011");
        // The empty-form check asserts the toast right after the click, with no wait, so the check
        // must happen before any request is sent.
        MeEditProfileAc empty = start(276);
        empty.findViewById(R.id.me_edit_profile_common_btn).performClick();
        assertEquals("Please fill in every field", toast());
        assertFalse(empty.isFinishing());
        // Each row gives the edit_type, the text to type, and the server's expected toast. Every
        // case starts a fresh activity.
        String[][] cases = {{"276", "TM Co", "company saved"}, {"277", "1 TM Road", "address saved"},
                {"278", "tm@example.com", "email saved"}, {"280", "tm_nick_27", "user name saved"}};
        for (String[] c : cases) {
            MeEditProfileAc act = start(Integer.parseInt(c[0]));
            type(act, R.id.me_edit_profile_common_edit, c[1]);
            act.findViewById(R.id.me_edit_profile_common_btn).performClick();
            waitFor(c[2], act::isFinishing);
            assertEquals(c[2], toast());
        }
        // A single server read after all four saves shows that no save overwrote another field.
        UserBean user = new AppApi().getUserInfo().blockingFirst().getData();
        assertEquals("TM Co", user.getCompany());
        assertEquals("1 TM Road", user.getCompanyAddress());
        assertEquals("tm@example.com", user.getEmail());
        assertEquals("tm_nick_27", user.getName());
    }

    // Job 28: 279 sends an SMS code to the new phone (countdown on the resend label), then user/updatetel
    // with that code changes the phone and MainAct opens.
    @Test
    public void changePhoneWithSmsCode() {
        loggedIn("13930000012");
        MeEditProfileAc act = start(279);
        type(act, R.id.me_edit_profile_phone_phone_edit, "13930000013");
        TextView resend = act.findViewById(R.id.me_edit_proile_phone_recode_tv);
        resend.performClick();
        waitFor("code sent", () -> "code sent".equals(toast()));
        // The resend label becomes digits only while counting down, for example "59".
        waitFor("countdown", () -> resend.getText().toString().matches("\\d+"));
        // The code is read from the backend for the new number, after the send has been confirmed.
        type(act, R.id.me_edit_profile_phone_code_edit, backend().lastSmsCode("13930000013"));
        act.findViewById(R.id.me_edit_profile_phone_commit_btn).performClick();
        assertEquals(MainAct.class.getName(), nextScreen(act).getComponent().getClassName());
        assertEquals("phone changed", toast());
        assertEquals("13930000013", new AppApi().getUserInfo().blockingFirst().getData().getPhone());
    }

    // Job 29: 281 changes the password (user/updateusermi), a wrong current one shows the server's message;
    // 291 checks the current password (user/checkoldpwd), here the new one, and goes on to the phone change 279.
    @Test
    public void changeAndCheckPassword() {
        loggedIn("13930000014");
        // The second attempt uses "secret1" as the current password, so the account from loggedIn
        // must accept it, and "nope00" is the wrong one.
        MeEditProfileAc wrong = start(281);
        type(wrong, R.id.me_edit_profile_pwd_old_edit, "nope00");
        type(wrong, R.id.me_edit_profile_pwd_new_edit, "secret2");
        type(wrong, R.id.me_edit_profile_pwd_renew_edit, "secret2");
        wrong.findViewById(R.id.me_edit_profile_pwd_commit_btn).performClick();
        waitFor("refused", () -> "wrong password".equals(toast()));
        // A refused change keeps the screen open.
        assertFalse(wrong.isFinishing());
        MeEditProfileAc act = start(281);
        type(act, R.id.me_edit_profile_pwd_old_edit, "secret1");
        type(act, R.id.me_edit_profile_pwd_new_edit, "secret2");
        type(act, R.id.me_edit_profile_pwd_renew_edit, "secret2");
        act.findViewById(R.id.me_edit_profile_pwd_commit_btn).performClick();
        waitFor("changed", act::isFinishing);
        assertEquals("password changed", toast());
        MeEditProfileAc check = start(291);
        // The check uses "secret2" because the change above has just taken effect.
        type(check, R.id.me_edit_profile_phone_verification_edit, "secret2");
        check.findViewById(R.id.me_edit_profile_phone_verification_btn).performClick();
        assertEquals(279, nextScreen(check).getIntExtra("edit_type", 0));
    }

    // Job 29: forgotten password from 281's link: 289 verifies phone and SMS code (user/checktelandcode),
    // 290 sets the new password (user/setnewpasswd) and MainAct opens.
    @Test
    public void forgottenPasswordBySmsCode() {
        loggedIn("13930000015");
        MeEditProfileAc pwd = start(281);
        // The forget link starts type 289 straight away, with no server call.
        pwd.findViewById(R.id.me_edit_profile_pwd_forget_tv).performClick();
        Intent verifyIntent = nextScreen(pwd);
        assertEquals(289, verifyIntent.getIntExtra("edit_type", 0));
        MeEditProfileAc verify = start(verifyIntent);
        type(verify, R.id.me_edit_pwd_verification_phone_phone_edit, "13930000015");
        verify.findViewById(R.id.me_edit_proile_pwd_verification_recode_tv).performClick();
        waitFor("code sent", () -> "code sent".equals(toast()));
        type(verify, R.id.me_edit_profile_pwd_verification_code_edit, backend().lastSmsCode("13930000015"));
        verify.findViewById(R.id.me_edit_profile_pwd_verification_commit_btn).performClick();
        Intent forgetIntent = nextScreen(verify);
        assertEquals(290, forgetIntent.getIntExtra("edit_type", 0));
        MeEditProfileAc forget = start(forgetIntent);
        type(forget, R.id.me_edit_profile_pwd_forget_new_edit, "secret3");
        type(forget, R.id.me_edit_profile_pwd_renew_forget_edit, "secret3");
        forget.findViewById(R.id.me_edit_profile_pwd_forget_commit_btn).performClick();
        assertEquals(MainAct.class.getName(), nextScreen(forget).getComponent().getClassName());
        assertEquals("password set", toast());
        // Logging in with the new password must return 200.
        assertEquals(200, (int) new AppApi().login("13930000015", "secret3").blockingFirst().getCode());
    }
}
