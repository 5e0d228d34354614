/*
 * Robolectric tests that open OrderActivity through the order route with a "mode" extra. They
 * check that the pager's tab and that tab's fragment list follow the mode, that orders arrive ten
 * per page, and that shipping and stocking move orders between tabs. Helpers reach each tab's
 * fragment through the FragmentPagerAdapter, read order numbers from the BaseQuickAdapter's data,
 * and wait on the backend with TestApp.waitUntil. The ship helper runs the WaitShipDialog end to
 * end, handing the scanner's result back to the host activity itself. Expected orders are built
 * from SEEDED indices through num, so the tests rely on the server's seed order.
 */
package com.lanroro.module_mine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.net.http.response.mine.BaseOrderItemResponse;
import com.briralor.brinevio.AppTestRunner;
import com.briralor.brinevio.TestApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanroro.module_mine.ui.fragment.WaitShipFragment;
import com.lanroro.module_mine.ui.dialog.CommonDialog;
import com.lanroro.module_mine.ui.dialog.WaitShipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order screens as the app joins them: route with "mode", the real presenters, the stand-in server. */
@RunWith(AppTestRunner.class)
public class OrderTest {
    /** The server's seed: per tab (mode), the first order's index and how many orders it has. */
    private static final int[][] SEEDED = {{1, 2}, {3, 3}, {6, 2}, {8, 2}, {10, 2}, {12, 12}};
    /**
     * The status label on a tab's first row, indexed by mode in the same order as SEEDED.
     */
    private static final String[] LABELS = {"待付款", "待发货", "待备货", "待收货", "待自提", "已完成"};

    /**
     * The index is zero-padded to four digits, so num(12) gives "BN202501010012".
     */
    private static String num(int n) {
        return String.format("BN20250101%04d", n);
    }

    private static OrderActivity open(int mode) {
        // Each screen opens with the seller logged in, so every test starts from that user.
        TestApp.loginSeller();
        // the application is named: ARouter keeps the first test's application as its default context
        ARouter.getInstance().build("/module_mine/activity/order").withInt("mode", mode).navigation(RuntimeEnvironment.getApplication());
        return TestApp.next(OrderActivity.class);
    }

    private static RecyclerView list(OrderActivity activity, int tab) {
        // getItem gives the tab's fragment, whose view stays null until the pager has created it;
        // the assertion reports that case by tab.
        View page = ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(tab).getView();
        assertNotNull("tab " + tab + " has no view", page);
        return TestApp.view(page, "recyclerView");
    }

    @SuppressWarnings("unchecked")
    private static List<String> orders(RecyclerView list) {
        List<String> nums = new ArrayList<>();
        // Numbers come in adapter data order, whether or not the rows are on screen.
        for (BaseOrderItemResponse order : ((BaseQuickAdapter<BaseOrderItemResponse, ?>) list.getAdapter()).getData()) {
            nums.add(order.getOrderNum());
        }
        return nums;
    }

    /**
     * A missing order fails the test instead of returning null.
     */
    private static BaseOrderItemResponse order(RecyclerView list, String num) {
        @SuppressWarnings("unchecked")
        List<BaseOrderItemResponse> data = ((BaseQuickAdapter<BaseOrderItemResponse, ?>) list.getAdapter()).getData();
        for (BaseOrderItemResponse order : data) {
            if (order.getOrderNum().equals(num)) {
                return order;
            }
        }
        throw new AssertionError(num + " not listed");
    }

    private static View row(RecyclerView list, int position) {
        // No scroll is done here, so only rows the list has already laid out can be read.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    private static String text(View root, String id) {
        return ((TextView) TestApp.view(root, id)).getText().toString();
    }

    /** The latest toast's text, also when it is drawn by a view of its own (utilcode's toasts). */
    private static String toast() {
        // With no toast at all, null is returned.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        // ShadowToast gives no text for a toast built on a custom view; the texts of that view are
        // joined instead.
        return text != null || toast.getView() == null ? text : String.join("", TestApp.texts(toast.getView()));
    }

    /** Switches to a tab as a tap on it does, and waits for its list to hold the order. */
    private static RecyclerView showTab(OrderActivity activity, int tab, String num) {
        // Selecting the tab switches the pager page, as a tap would.
        activity.mTabTitle.getTabAt(tab).select();
        final RecyclerView list = list(activity, tab);
        TestApp.waitUntil(() -> orders(list).contains(num));
        return list;
    }

    /**
     * Opens the ship dialog on the host's button (once the carriers have arrived), picks the first
     * carrier, takes the tracking number from the scanner (request 101) and ships.
     */
    private static void ship(Activity host, View actionButton, String tracking) {
        // The tap is repeated until a WaitShipDialog opens, since the button does not open it
        // before the carriers have loaded.
        TestApp.waitUntil(() -> {
            TestApp.click(actionButton);
            return TestApp.dialog() instanceof WaitShipDialog;
        });
        View dialog = TestApp.dialog().getWindow().getDecorView();
        // Tapping the carrier field shows the picker, and confirming picks the first carrier.
        TestApp.click(TestApp.view(dialog, "tv_logistics"));
        assertEquals(View.VISIBLE, TestApp.view(dialog, "ll_address").getVisibility());
        TestApp.click(TestApp.view(dialog, "tv_affirm"));
        assertEquals("顺丰速运", text(dialog, "tv_logistics"));
        TestApp.click(TestApp.view(dialog, "ll_scan_code"));
        // getNextStartedActivity takes the scanner's intent off the queue, so a later TestApp.next
        // does not meet it.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("address", scan.getStringExtra("mode"));
        // The scanner's answer is delivered to the host with the tracking number under
        // "addressNumber", and the dialog fills its field from it.
        shadowOf(host).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("addressNumber", tracking));
        assertEquals(tracking, text(dialog, "ed_logistics_id"));
        TestApp.click(TestApp.view(dialog, "tv_shipments"));
    }

    @Test
    public void theModeOpensItsTabWhichListsThatStatesOrdersPageByPage() {
        // Each of the six modes is opened in turn, so every tab is checked on its own screen.
        for (int mode = 0; mode < 6; mode++) {
            OrderActivity activity = open(mode);
            RecyclerView list = list(activity, mode);
            // For mode 5, for example, first is 12 and count is 12, so orders 12 to 23 are
            // expected.
            int first = SEEDED[mode][0], count = SEEDED[mode][1];
            TestApp.waitUntil(() -> !orders(list).isEmpty());
            assertEquals(mode, activity.viewPager.getCurrentItem());
            assertEquals(mode, activity.mTabTitle.getSelectedTabPosition());
            // Only a tab with more than 10 orders, here mode 5, needs a second page.
            if (count > 10) {
                // a page is 10 orders; the next one is asked for when the list's end shows
                assertEquals(10, orders(list).size());
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                TestApp.waitUntil(() -> orders(list).size() == count);
                // The list goes back to the top so that row 0 has a bound holder.
                list.scrollToPosition(0);
                TestApp.idle(50);
            }
            List<String> expected = new ArrayList<>();
            for (int n = first; n < first + count; n++) {
                expected.add(num(n));
            }
            assertEquals(expected, orders(list));
            assertEquals("订单号：" + num(first), text(row(list, 0), "tv_order_id"));
            assertEquals(LABELS[mode], text(row(list, 0), "tv_style"));
            // Finishing the screen keeps the next mode's open from meeting this one.
            activity.finish();
        }
    }

    @Test
    public void aShippedOrderLeavesWaitShipAndWaitsForTheBuyer() {
        // The ship tab starts with orders 3, 4 and 5.
        OrderActivity activity = open(1);
        RecyclerView list = list(activity, 1);
        TestApp.waitUntil(() -> orders(list).size() == 3);
        View button = TestApp.view(row(list, 0), "tv_order_mode");
        assertEquals("发货", ((TextView) button).getText().toString());
        ship(activity, button, "SF0000000001");
        // Once order 3 is shipped, the list reloads without it, then the success toast shows and
        // the dialog is gone.
        TestApp.waitUntil(() -> orders(list).equals(Arrays.asList(num(4), num(5))));
        TestApp.waitUntil(() -> "发货成功".equals(toast()));
        assertTrue(TestApp.dialog() == null);

        // The shipped order moves to the receive tab with the picked carrier and the scanned
        // tracking number.
        RecyclerView confirm = showTab(activity, 3, num(3));
        assertEquals("顺丰速运", order(confirm, num(3)).getLogisticsName());
        assertEquals("SF0000000001", order(confirm, num(3)).getLogisticsNumber());
    }

    @Test
    public void aStockedOrderWaitsForPickUpAndTheEmptyListSaysSo() {
        // The stocking tab starts with orders 6 and 7; each pass stocks the first row, and the
        // count falls from 2 to 1 to 0.
        OrderActivity activity = open(2);
        RecyclerView list = list(activity, 2);
        TestApp.waitUntil(() -> orders(list).size() == 2);
        for (int left = 1; left >= 0; left--) {
            View button = TestApp.view(row(list, 0), "tv_order_mode");
            assertEquals("备货", ((TextView) button).getText().toString());
            TestApp.click(button);
            assertTrue(TestApp.dialog() instanceof CommonDialog);
            TestApp.click(TestApp.view(TestApp.dialog().getWindow().getDecorView(), "tv_sure"));
            final int size = left;
            TestApp.waitUntil(() -> orders(list).size() == size);
            TestApp.waitUntil(() -> "备货成功".equals(toast()));
            // Resetting the toasts makes the next pass wait for a new success toast, not the old
            // one.
            ShadowToast.reset();
        }
        TestApp.idle(50);
        // An empty list shows the no-data text.
        assertNotNull(TestApp.withText(list, "暂无数据"));

        // Both stocked orders reach the pick-up tab, with their stocking date set.
        RecyclerView pickup = showTab(activity, 4, num(6));
        assertTrue(orders(pickup).contains(num(7)));
        assertNotNull(order(pickup, num(6)).getDateStock());
    }

    /** A detail's price rows: the coin row shows the coins, and a paid order what was paid. */
    @Test
    public void detailsShowTheCoinsAndWhatWasPaid() {
        int[][] modeAndOrder = {{0, 1}, {3, 9}, {5, 13}}; // unpaid, posted, picked up and finished
        for (int[] c : modeAndOrder) {
            OrderActivity activity = open(c[0]);
            RecyclerView list = list(activity, c[0]);
            TestApp.waitUntil(() -> orders(list).contains(num(c[1])));
            BaseOrderItemResponse order = order(list, num(c[1]));
            TestApp.click(row(list, orders(list).indexOf(num(c[1]))));
            View screen = TestApp.next(OrderInfoActivity.class).getWindow().getDecorView();
            // The coin row shows the coin amount as a minus.
            assertEquals("-¥ " + order.getCoidAmount(), text(screen, "tv_coid_amnount"));
            // An unpaid order (mode 0) has its paid amount left unchecked.
            if (c[0] != 0) {
                assertEquals("¥ " + order.getPayAmount(), text(screen, "tv_pay_money"));
            }
            activity.finish();
        }
    }

    @Test
    public void detailsOpenFromARowAndTheirShipmentReloadsTheList() throws Exception {
        OrderActivity activity = open(1);
        RecyclerView list = list(activity, 1);
        TestApp.waitUntil(() -> orders(list).size() == 3);
        BaseOrderItemResponse first = order(list, num(3));
        // the carriers are there once the row's ship dialog opens
        TestApp.waitUntil(() -> {
            // Opening and dismissing the ship dialog makes sure the carriers are loaded before the
            // detail screen needs them.
            TestApp.click(TestApp.view(row(list, 0), "tv_order_mode"));
            return TestApp.dialog() != null;
        });
        TestApp.dialog().dismiss();

        TestApp.click(row(list, 0));
        // The row's intent is peeked so it can be replayed later as the request whose result the
        // list receives.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        OrderInfoActivity info = TestApp.next(OrderInfoActivity.class);
        View screen = info.getWindow().getDecorView();
        assertEquals("待发货", text(screen, "tv_title"));
        assertEquals("订单号：" + num(3), text(screen, "tv_order_id"));
        assertEquals(first.getAddress(), text(screen, "tv_address"));
        assertEquals(first.getShoppingMan() + "  " + first.getShoppingManPhone(), text(screen, "tv_name_phone"));
        assertEquals(first.getCustomerNickName(), text(screen, "tv_shop_name"));
        TestApp.idle(50);
        List<String> texts = TestApp.texts(TestApp.view(screen, "recyclerView"));
        for (BaseOrderItemResponse.MerchantOrderItemListBean item : first.getMerchantOrderItemList()) {
            assertTrue(texts + " lacks " + item.getProductName(), texts.contains(item.getProductName()));
        }
        // Before shipping, the tracking-number row is hidden and the action reads as ship now.
        assertEquals(View.GONE, TestApp.view(screen, "rl_logistics_id").getVisibility());
        assertEquals("立即发货", text(screen, "tv_operation"));
        assertTrue(TestApp.view(screen, "rl_order_operation").isShown());

        // Shipping from the detail screen finishes it with result code 102.
        ship(info, TestApp.view(screen, "tv_operation"), "YT0000000002");
        TestApp.waitUntil(info::isFinishing);
        assertEquals(102, shadowOf(info).getResultCode());
        // receiveResult hands the detail screen's result to the list activity, which then reloads
        // without order 3.
        shadowOf(activity).receiveResult(request, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        TestApp.waitUntil(() -> !orders(list).contains(num(3)));
        assertFalse(orders(list).isEmpty());
    }

    @Test
    public void swipedToWaitShipOpensTheShipDialogAndClearsItsRowsWhenNoneWait() throws Exception {
        // The ship tab is never opened by mode here; it is reached by switching tabs.
        OrderActivity activity = open(0);
        TestApp.waitUntil(() -> orders(list(activity, 0)).size() == 2);
        // the ship page was built beside the first one; swiped to, it gets the carriers too
        RecyclerView list = showTab(activity, 1, num(3));
        TestApp.waitUntil(() -> {
            TestApp.click(TestApp.view(row(list, 0), "tv_order_mode"));
            return TestApp.dialog() instanceof WaitShipDialog;
        });
        TestApp.dialog().dismiss();

        // all three are shipped on another device: the reload lists none and the rows go
        for (int n = 3; n <= 5; n++) {
            // The three orders are shipped straight against the backend with the seller's token,
            // each with its own tracking number.
            Request ship = new Request.Builder().url(StubBackend.baseUrl() + "shipments").header("token", StubBackend.SELLER_TOKEN)
                    .post(RequestBody.create(MediaType.parse("application/json"),
                            "{\"orderNum\":\"" + num(n) + "\",\"logisticsId\":1,\"logisticsNumber\":\"SF000000000" + n + "\"}")).build();
            // The response is closed so its connection is given back.
            new OkHttpClient().newCall(ship).execute().close();
        }
        View page = ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(1).getView();
        ((SmartRefreshLayout) TestApp.view(page, "smartRefreshLayout")).autoRefresh();
        TestApp.waitUntil(() -> orders(list).isEmpty());
        assertNotNull(TestApp.withText(list, "暂无数据"));
    }

    @Test
    public void theShipPageHearsALayoutOnceHoweverOftenTheScreenResumed() {
        TestApp.loginSeller();
        // The screen is built directly with mode 1, and the ship page is taken from the pager.
        ActivityController<OrderActivity> screen = Robolectric.buildActivity(OrderActivity.class, new Intent().putExtra("mode", 1)).setup();
        WaitShipFragment page = (WaitShipFragment) ((FragmentPagerAdapter) screen.get().viewPager.getAdapter()).getItem(1);
        for (int i = 0; i < 3; i++) {
            // Three pause and resume rounds come before the count starts.
            screen.pause().resume();
        }
        int[] heard = {0};
        // The listener is set after the resumes, so only callbacks from the layout pass below are
        // counted.
        page.onKeyBoardHideListener = hidden -> heard[0]++;
        // one layout pass, run here so that no answer arriving meanwhile lays the screen out again
        View decor = screen.get().getWindow().getDecorView();
        // forceLayout makes measure and layout run again at the decor view's current size and
        // bounds, which gives exactly one layout pass.
        decor.forceLayout();
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(decor.getLeft(), decor.getTop(), decor.getRight(), decor.getBottom());
        assertEquals(1, heard[0]);
    }
}
