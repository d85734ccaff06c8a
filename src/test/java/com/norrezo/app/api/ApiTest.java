package com.norrezo.app.api;

import static com.norrezo.app.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.lanronex.base.net.BaseResponse;
import com.lanronex.base.net.NetConfig;
import com.norrezo.app.AppResources;
import com.norrezo.app.R;
import com.norrezo.app.bean.LoginBean;
import com.norrezo.app.bean.PrinterBean;
import com.norrezo.app.local.LocalDataMag;
import com.norrezo.app.local.LocalStore;
import com.norrezo.app.ui.login.number.LoginByNumberAct;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The storage and network layer (issue 2) and AppApi against the backend stand-in (issue 3). */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    // Issue 2: LocalDataMag keeps the login in the preferences AppApc opened (SpHelper) and reads it back; clearing
    // removes it from both.
    @Test
    public void loginIsStoredInTheAppsPreferencesAndReadBack() {
        LoginBean login = new LoginBean("TS-token-1", 0);
        LocalDataMag.Companion.getINSTANCE().saveLogin(login);
        // The file name and key must match what LocalDataMag writes; renaming either breaks only
        // this check.
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("norrezo_sp", Context.MODE_PRIVATE);
        assertTrue(sp.getString("local_login_bean", "").contains("TS-token-1"));
        assertEquals(login, LocalStore.store.getLogin());
        LocalDataMag.Companion.getINSTANCE().clearLogin();
        assertNull(LocalDataMag.Companion.getINSTANCE().getLogin());
        assertFalse(sp.contains("local_login_bean"));
    }

    // Issue 2: a screen's request through AppApi and ApiClient to a server that answers with an HTTP error, then with
    // a body that isn't JSON: BaseNetObserver shows each as its message (code 200 and a refusal's message: LoginJobsTest).
    @Test
    public void httpErrorAndNonJsonBodyReachTheScreenAsMessages() throws Exception {
        backend();
        // answer[0] holds the status code as text and answer[1] the body; the handler reads both
        // on each request, so the test can change the reply between taps.
        String[] answer = new String[2];
        // Port 0 lets the system pick a free port, which is read back to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = answer[1].getBytes(StandardCharsets.UTF_8);
            // Content length is the UTF-8 byte count, not the string length; a mismatch would cut
            // or stall the body.
            ex.sendResponseHeaders(Integer.parseInt(answer[0]), body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // ApiClient keeps the base URL it was built with: the app's source map is emptied so AppApi builds one for
        // this server, and restored afterwards.
        Map<String, Object> sources = NetConfig.Companion.getSourceMap();
        // A copy, taken before clear(), because sources is the live map the app reads.
        Map<String, Object> saved = new HashMap<>(sources);
        String savedUrl = System.getProperty("norrezo.api.base_url");
        try {
            sources.clear();
            System.setProperty("norrezo.api.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
            LoginByNumberAct act = Robolectric.buildActivity(LoginByNumberAct.class,
                    LoginByNumberAct.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().get();
            ((EditText) act.findViewById(R.id.number_edit)).setText("13910000301");
            ((EditText) act.findViewById(R.id.pwd_edit)).setText("secret1");
            answer[0] = "500";
            answer[1] = "{\"code\":500}";
            act.findViewById(AppResources.ViewIds.login_btn).performClick();
            String httpError = act.getString(com.lanronex.base.R.string.net_http_error_str, 500);
            // The request runs off the main thread, so the toast is polled for rather than checked
            // at once.
            waitFor(httpError, () -> httpError.equals(ShadowToast.getTextOfLatestToast()));
            answer[0] = "200";
            answer[1] = "<html>maintenance</html>";
            // Waits past the click throttle, so the second tap isn't dropped.
            Thread.sleep(550);
            act.findViewById(AppResources.ViewIds.login_btn).performClick();
            String jsonError = act.getString(com.lanronex.base.R.string.net_json_error_str);
            waitFor(jsonError, () -> jsonError.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            sources.clear();
            sources.putAll(saved);
            System.setProperty("norrezo.api.base_url", savedUrl);
            // Stops without waiting for exchanges to finish.
            server.stop(0);
        }
    }

    // Issue 3: AppApi adds a printer, lists it among the account's printers, renames it; another account adding the
    // same machine code is refused with the server's message.
    @Test
    public void appApiAddsListsAndRenamesAPrinterAndRefusesAnotherAccount() {
        loggedIn("13910000302");
        AppApi api = new AppApi();
        assertEquals(Integer.valueOf(200), api.addPrinter("TS0001", "TSkey1", "Front desk", "13910000302").blockingFirst().getCode());
        PrinterBean added = null;
        // Only page 1 is searched; if the printer isn't there, added stays null and the next line
        // fails with a NullPointerException.
        for (PrinterBean p : api.getPrinterIndex(PrinterFilter.ALL.getState(), 1).blockingFirst().getData().getPrinterBeans()) {
            if ("TS0001".equals(p.getMkey())) {
                added = p;
            }
        }
        assertEquals("Front desk", added.getName());
        assertEquals(Integer.valueOf(200), api.renamePrinter(added.getId(), "Kitchen").blockingFirst().getCode());
        assertEquals("Kitchen", api.getPrinterManage(added.getId()).blockingFirst().getData().getName());

        // Switches the login to a second account; the refusal below depends on the machine code
        // already belonging to the first.
        loggedIn("13910000303");
        BaseResponse<String> refused = api.addPrinter("TS0001", "TSkey1", "Mine", "13910000303").blockingFirst();
        assertEquals(Integer.valueOf(400), refused.getCode());
        assertEquals("printer TS0001 is bound to another account", refused.getMsg());
    }
}
