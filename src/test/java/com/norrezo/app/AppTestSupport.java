package com.norrezo.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.content.FileProvider;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrezo.app.api.AppApi;
import com.norrezo.app.bean.LoginBean;
import com.norrezo.app.local.LocalDataMag;
import com.norrezo.backend.BackendStandIn;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** One backend stand-in per test JVM, the app's and the example's base-URL settings pointed at it, and waiting on the main looper. */
public final class AppTestSupport {

    private static BackendStandIn backend;

    private AppTestSupport() {
    }

    /** Started before the first request: ApiClient keeps the base URL it was built with. The settings are set
     *  again on each call, as a test of another sandbox (another Robolectric configuration) points them at its own. */
    public static synchronized BackendStandIn backend() {
        // Started on the first call only; later calls and tests reuse the same backend.
        if (backend == null) {
            try {
                backend = BackendStandIn.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("norrezo.api.base_url", backend.getBaseUrl());
        System.setProperty("lanronex.example.base_url", backend.getExampleBaseUrl());
        return backend;
    }

    /** An old user with this phone and password "secret1", logged in and stored as the app stores a login. */
    public static LoginBean loggedIn(String phone) {
        backend();
        AppApi api = new AppApi();
        // Any code other than 200 means the account does not exist yet, so it is created: an SMS
        // login, then registration with the same password.
        if (api.login(phone, "secret1").blockingFirst().getCode() != 200) {
            api.sendSmsCode(phone).blockingFirst();
            // The code is taken from the backend's record, because no phone receives it.
            api.loginBySmsCode(phone, backend.lastSmsCode(phone)).blockingFirst();
            api.register(phone, "secret1", "secret1").blockingFirst();
        }
        // A fresh login follows, so the stored LoginBean is the same whether the account already
        // existed or was just created.
        LoginBean login = api.login(phone, "secret1").blockingFirst().getData();
        LocalDataMag.Companion.getINSTANCE().saveLogin(login);
        return login;
    }

    /** FileProvider keeps its roots in a static map, which in this JVM outlives the app folders of the test that filled it. */
    public static void forgetFileProviderRoots() {
        try {
            // Private field read by name; if it is renamed, the lookup fails and throws
            // IllegalStateException.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (network answers arrive on it) until the condition holds, ten seconds at most. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Deadline of 10 seconds, measured by the wall clock.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The looper is idled before each check, so even a condition that is already true gets
            // one idle pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, which is the only way out of this loop besides
                // the condition holding.
                fail("timed out waiting for " + what);
            }
            try {
                // The short sleep gives background network threads time to post their answers to
                // the looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The texts of the shown TextViews (buttons and edit fields included), one a line. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
