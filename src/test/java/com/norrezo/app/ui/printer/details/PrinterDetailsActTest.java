package com.norrezo.app.ui.printer.details;

import static com.norrezo.app.AppTestSupport.backend;
import static com.norrezo.app.AppTestSupport.waitFor;
import static com.norrezo.app.ui.printer.mag.PrinterMagActTest.drag;
import static com.norrezo.app.ui.printer.mag.PrinterMagActTest.printers;
import static com.norrezo.app.ui.printer.mag.PrinterMagActTest.pullUp;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrezo.app.R;
import com.norrezo.app.api.AppApi;
import com.norrezo.app.bean.PrinterDetailsBean;
import com.norrezo.app.ui.printer.details.content.OrderContentAct;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Job 25 (issue 8's order content): the print orders of a printer, PrinterDetailsAct and OrderContentAct. */
@RunWith(RobolectricTestRunner.class)
public class PrinterDetailsActTest {

    /** The print orders screen as PrinterAct's orders row opens it, with its first page shown. */
    private static SwipeMenuRecyclerView orders(int printerId, int rows) {
        PrinterDetailsAct act = Robolectric.buildActivity(PrinterDetailsAct.class,
                PrinterDetailsAct.Companion.newIntent(RuntimeEnvironment.getApplication(), printerId)).setup().get();
        SwipeMenuRecyclerView rcy = act.findViewById(R.id.printer_details_menu_rcy);
        // Waits for an exact count, so rows must equal the size of the first page, which is ten at
        // most; any other number never matches.
        waitFor("the orders", () -> rcy.getAdapter() != null && rcy.getAdapter().getItemCount() == rows);
        return rcy;
    }

    private static View item(RecyclerView rcy, int position) {
        rcy.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rcy.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String row(RecyclerView rcy, int position) {
        View v = item(rcy, position);
        return ((TextView) v.findViewById(R.id.rcy_item_content)).getText() + " "
                + ((TextView) v.findViewById(R.id.rcy_item_state)).getText();
    }

    /** Swipes the row to the left to open its menu and taps a menu item: 0 reprint, 1 cancel. */
    private static void menu(SwipeMenuRecyclerView rcy, int position, int menuItem) {
        // A drawn frame runs the menu's scroll animations, such as the close after the last tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The list must already be laid out, because createBitmap throws on a zero width or
        // height.
        rcy.draw(new Canvas(Bitmap.createBitmap(rcy.getWidth(), rcy.getHeight(), Bitmap.Config.ARGB_8888)));
        ViewGroup layout = (ViewGroup) item(rcy, position);
        float y = layout.getTop() + layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The swipe goes down at x 300, then makes 14 moves of 20 px every 16 ms to reach x 20,
        // and lifts at 250 ms. That is a 280 px drag to the left.
        rcy.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int i = 1; i <= 14; i++) {
            rcy.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, 300 - 20 * i, y, 0));
        }
        rcy.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 20, y, 0));
        // The item's last child is taken as the swipe menu, and menuItem indexes its entries.
        ViewGroup right = (ViewGroup) layout.getChildAt(layout.getChildCount() - 1);
        right.getChildAt(menuItem).performClick();
    }

    /**
     * Only the first page, the newest ten orders, is searched. An order past it, or one that is
     * absent, gives -1.
     */
    private static int status(int printerId, int orderId) {
        for (PrinterDetailsBean o : new AppApi().getPrinterDetails(printerId, 1).blockingFirst().getData()) {
            if (o.getId() == orderId) {
                return o.getStatus();
            }
        }
        return -1;
    }

    // Job 25, issue 8: orders newest first with their states, ten a page, pulling up loads the next; a row opens its
    // content in OrderContentAct, whose back closes it; the tip hides.
    @Test
    public void job25_ordersPagedNewestFirst_rowOpensItsContent() {
        int id = printers("13950000021", "TP2101");
        AppApi api = new AppApi();
        // Twelve orders make a full first page of ten plus a second page of two. Only order 1, the
        // oldest, is set to state 3, which the list shows as Printed.
        for (int i = 1; i <= 12; i++) {
            int order = Integer.parseInt(api.printContent(id, "order " + i).blockingFirst().getData());
            if (i == 1) {
                backend().setOrderStatus(order, 3);
            }
        }
        SwipeMenuRecyclerView rcy = orders(id, 10);
        // Newest first, so row 0 is the last order sent.
        assertEquals("order 12 Sent", row(rcy, 0));
        pullUp(rcy);
        waitFor("the second page", () -> rcy.getAdapter().getItemCount() == 12);
        assertEquals("order 1 Printed", row(rcy, 11));

        item(rcy, 11).performClick();
        // The list's context is the hosting activity, whose started intents are checked next.
        PrinterDetailsAct act = (PrinterDetailsAct) rcy.getContext();
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(OrderContentAct.class.getName(), intent.getComponent().getClassName());
        // The next screen is not started by itself, so it is built from the captured intent.
        OrderContentAct content = Robolectric.buildActivity(OrderContentAct.class, intent).setup().get();
        assertEquals("order 1", ((TextView) content.findViewById(R.id.order_content_tv)).getText().toString());
        content.findViewById(R.id.order_content_back_img).performClick();
        assertTrue(content.isFinishing());

        act.findViewById(R.id.printer_details_point_btn).performClick();
        // Lets the tip's hide run before its visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, act.findViewById(R.id.printer_details_point_tv).getVisibility());
    }

    // Job 25: the swipe menu reprints and cancels an order (one the device reported received); a printed order is refused on the screen, and one printed
    // since the list loaded is refused by the server with its message.
    @Test
    public void job25_swipeMenuReprintsAndCancels_printedRefused() {
        int id = printers("13950000022", "TP2201");
        AppApi api = new AppApi();
        int first = Integer.parseInt(api.printContent(id, "first").blockingFirst().getData());
        int second = Integer.parseInt(api.printContent(id, "second").blockingFirst().getData());
        // The second order is marked received, state 2, so it can still be reprinted and
        // cancelled.
        backend().setOrderStatus(second, 2);
        SwipeMenuRecyclerView rcy = orders(id, 2);
        // This runs after the list has loaded, so the screen still shows the first order as
        // unprinted and leaves the refusal to the server.
        backend().setOrderStatus(first, 3);

        menu(rcy, 0, 0);
        waitFor("the reprint", () -> "order sent again".equals(ShadowToast.getTextOfLatestToast()));
        List<PrinterDetailsBean> all = api.getPrinterDetails(id, 1).blockingFirst().getData();
        // The reprint added a third order. The shown list is not reloaded, so row 0 is still the
        // second order and row 1 the first.
        assertEquals(3, all.size());
        assertEquals("second", all.get(0).getContent());
        menu(rcy, 0, 1);
        waitFor("the cancel", () -> "order cancelled".equals(ShadowToast.getTextOfLatestToast()));
        // State 4 is what the cancel leaves on the second order.
        assertEquals(4, status(id, second));
        menu(rcy, 1, 1);
        waitFor("the server's refusal", () -> "a printed order can't be cancelled".equals(ShadowToast.getTextOfLatestToast()));

        // Pulled down, the list shows the printed order, which the menu then refuses without asking the server.
        drag((ViewGroup) rcy.getParent(), 10, 400);
        waitFor("the reload", () -> rcy.getAdapter().getItemCount() == 3);
        // After the reload the oldest order, the first one, is last at row 2.
        assertEquals("first Printed", row(rcy, 2));
        menu(rcy, 2, 1);
        // No wait is needed, since the screen refuses on its own. Its text differs from the
        // server's message seen above.
        assertEquals("A printed order cannot be cancelled", ShadowToast.getTextOfLatestToast());
    }
}
