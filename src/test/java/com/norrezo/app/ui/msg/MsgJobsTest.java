/*
 * Robolectric tests of the message screens: the rows of MsgHubActivity, and the lists in
 * BulletinMsgAct and DoingsMsgAct. The hub test clicks each row and reads the queued started
 * intent. The shop row is tried twice, before and after a package is registered with the package
 * manager's shadow. The list tests wait for RecyclerView rows, compare screenText, and then use
 * IndexJobsTest's pullDown and spinning to check that a pull to refresh reloads and ends.
 */
package com.norrezo.app.ui.msg;

import static com.norrezo.app.AppTestSupport.screenText;
import static com.norrezo.app.AppTestSupport.waitFor;
import static com.norrezo.app.ui.index.IndexJobsTest.pullDown;
import static com.norrezo.app.ui.index.IndexJobsTest.spinning;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanronex.base.date.DateUtils;
import com.norrezo.app.AppTestSupport;
import com.norrezo.app.R;
import com.norrezo.app.ui.about.AboutAct;
import com.norrezo.app.ui.msg.bulletin.BulletinMsgAct;
import com.norrezo.app.ui.msg.doings.DoingsMsgAct;
import com.norrezo.app.ui.web.WebSimpleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 34-36: the message hub, the bulletins, the doings. */
@RunWith(RobolectricTestRunner.class)
public class MsgJobsTest {

    @Test
    public void job34_hubRowsOpenDoingsBulletinsContact_shopAppOrWebPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MsgHubActivity hub = Robolectric.buildActivity(MsgHubActivity.class, new Intent(app, MsgHubActivity.class)).setup().get();
        // rows and screens are parallel arrays: tapping rows[i] must queue screens[i].
        int[] rows = {R.id.msg_hub_doings, R.id.msg_hub_bulletin, R.id.msg_hub_contact};
        Class<?>[] screens = {DoingsMsgAct.class, BulletinMsgAct.class, AboutAct.class};
        for (int i = 0; i < rows.length; i++) {
            hub.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        // Shop: its web page without the Taobao app, the shop in the app once it is installed.
        hub.findViewById(R.id.msg_hub_shop).performClick();
        Intent page = shadowOf(hub).getNextStartedActivity();
        assertEquals(WebSimpleAct.class.getName(), page.getComponent().getClassName());
        // With no shop app installed, the row opens WebSimpleAct with the https shop URL under
        // "url_code".
        assertEquals("https://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000", page.getStringExtra("url_code"));
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Only a PackageInfo with the package name is registered, and the test expects that alone
        // to switch the row to the app.
        shadowOf(app.getPackageManager()).installPackage(taobao);
        Thread.sleep(600); // past the 500 ms click throttle
        hub.findViewById(R.id.msg_hub_shop).performClick();
        Intent shop = shadowOf(hub).getNextStartedActivity();
        // The same host and query as the web page, but with the app's scheme instead of https.
        assertEquals("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000", shop.getDataString());
        // The intent must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((shop.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void job35_bulletinsFromServer_pullToRefresh() {
        // The bulletins are loaded with a stored login, unlike the doings test below.
        AppTestSupport.loggedIn("13920000021");
        Application app = RuntimeEnvironment.getApplication();
        BulletinMsgAct bulletins = Robolectric.buildActivity(BulletinMsgAct.class, BulletinMsgAct.Companion.createIntent(app)).setup().get();
        RecyclerView list = bulletins.findViewById(R.id.bulletin_msg_rcy);
        // Waits for both the adapter and two laid-out rows, because the list fills asynchronously.
        waitFor("the bulletins", () -> list.getAdapter() != null && list.getChildCount() == 2);
        String shown = screenText(bulletins);
        // Each title must be followed by its body on the next line of screenText.
        assertTrue(shown, shown.contains("Bulletins\n") && shown.contains("Welcome\nAdd a printer by its machine code and key, or scan its QR code.\n")
                && shown.contains("Service notice\nPrint orders are kept for 30 days.\n"));
        // A pull reaches the screen's listener: user/message again, the list kept, the spinner ended.
        ViewGroup refresh = bulletins.findViewById(R.id.bulletin_msg_refresh);
        pullDown(refresh);
        // Right after the pull, the refresh layout's first child is VISIBLE, which shows the pull
        // reached the screen's listener.
        assertEquals(View.VISIBLE, refresh.getChildAt(0).getVisibility());
        waitFor("the refresh to end", () -> !spinning(refresh));
        // The reload keeps the same two bulletins.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void job36_doingsFromServer_pullToRefresh() {
        // Only the backend is started; no login is stored before this screen loads.
        AppTestSupport.backend();
        Application app = RuntimeEnvironment.getApplication();
        DoingsMsgAct doings = Robolectric.buildActivity(DoingsMsgAct.class, DoingsMsgAct.Companion.createIntent(app)).setup().get();
        RecyclerView list = doings.findViewById(R.id.doings_msg_rcy);
        waitFor("the doings", () -> list.getChildCount() == 3);
        String shown = screenText(doings);
        // The expected date text comes from DateUtils.formatDateTime applied to the millisecond
        // value, so the check follows that formatter rather than a fixed string.
        assertTrue(shown, shown.startsWith("Doings\n") && shown.contains("Cloud printing opens\nPrinters can now be added to an account.\n"
                + DateUtils.formatDateTime(1740787200000L) + "\n") && shown.contains("Voice prompts\nA printer can announce new orders.\n"));
        // A pull loads user/doings again: the same rows, the spinner ended.
        ViewGroup refresh = doings.findViewById(R.id.doings_msg_refresh);
        pullDown(refresh);
        assertEquals(View.VISIBLE, refresh.getChildAt(0).getVisibility());
        waitFor("the refresh to end", () -> !spinning(refresh));
        // The reload keeps all three doings.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
