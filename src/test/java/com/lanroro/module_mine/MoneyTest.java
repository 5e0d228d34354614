/*
 * Robolectric tests that drive the mine module's money screens through their ARouter routes: the
 * merchant list, anchor and merchant earnings, the withdrawal channel chooser, the amount form and
 * the result screen. Helpers find views by id name through TestApp. They read the drawn amount and
 * the presenter's pop-up by reflection, and wait on the backend's asynchronous answers with
 * TestApp.waitUntil. Each test first sets a user, either through loginSeller or the WECHAT_TOKEN
 * token. It then walks the screens in the order the app opens them, taking each started activity
 * with TestApp.next. Several tests reopen a screen at the end to check that the server kept the
 * change.
 */
package com.lanroro.module_mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.custom.widget.TitleBarLayout;
import com.brinevio.net.http.response.mine.UserInfo;
import com.briralor.brinevio.AppTestRunner;
import com.briralor.brinevio.TestApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanroro.module_mine.dialog.BasePopupWindow;
import com.lanroro.module_mine.ui.activity.AnchorEarningsActivity;
import com.lanroro.module_mine.ui.activity.MerchantActivity;
import com.lanroro.module_mine.ui.activity.MerchantEarningsActivity;
import com.lanroro.module_mine.ui.activity.WithdrawActivity;
import com.lanroro.module_mine.ui.activity.WithdrawMoneyActivity;
import com.lanroro.module_mine.ui.activity.WithdrawResultActivity;
import com.lanroro.module_mine.ui.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import stubserver.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchants, anchor and merchant earnings, binding Alipay and withdrawing, on the stand-in server. */
@RunWith(AppTestRunner.class)
public class MoneyTest {

    /**
     * Navigation has to run before TestApp.next, which hands back the activity this route just
     * started, typed as requested.
     */
    private static <T extends Activity> T open(String path, Class<T> type) {
        ARouter.getInstance().build(path).navigation();
        return TestApp.next(type);
    }

    /**
     * Lookups start at the decor view so they reach the whole window, the title bar included.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * The cast fails the test if the id names a view that is not a TextView.
     */
    private static String text(View root, String id) {
        return ((TextView) TestApp.view(root, id)).getText().toString();
    }

    /** The amount a ShowMoneyTextView draws. */
    private static String money(View root, String id) {
        // The raw field is compared, so the string depends on whether the view has drawn yet: the
        // anchor test sees "88" before a draw and "88.00" after it.
        return ReflectionHelpers.getField(TestApp.view(root, id), "mMoney");
    }

    private static BaseQuickAdapter<?, ?> adapter(View root, String id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) TestApp.view(root, id)).getAdapter();
    }

    /** Scrolls to the list's end, so its load-more row asks for the next page. */
    private static void scrollToEnd(View root, String id) {
        RecyclerView list = TestApp.view(root, id);
        // The last adapter position is targeted; with an empty adapter this would be -1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestApp.idle(50);
    }

    /**
     * The scroll and idle come first because findViewHolderForAdapterPosition gives null for a
     * position with no bound holder, and itemView would then throw.
     */
    private static View row(View root, String id, int position) {
        RecyclerView list = TestApp.view(root, id);
        list.scrollToPosition(position);
        TestApp.idle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean shown(View root, String id) {
        return TestApp.view(root, id).isShown();
    }

    private static Intent peekStarted() {
        // peekNextStartedActivity leaves the intent queued, unlike getNextStartedActivity, so the
        // started screen can still be taken afterwards.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** The screen's merchant switch (the anchor earnings' title bar action, the form's arrow), then the pop-up's row. */
    private static void pickMerchant(Activity a, View button, int index) {
        TestApp.click(button);
        // The pop-up is held by the activity's mPresent presenter in its popupWindow field, so
        // both the earnings screen and the withdraw form can be used here.
        BasePopupWindow pop = ReflectionHelpers.getField(ReflectionHelpers.getField(a, "mPresent"), "popupWindow");
        assertTrue(pop.isShowing());
        ViewGroup rows = TestApp.view(pop.getContentView(), "pop_ll");
        // Both merchants are listed in the server's seed order, so index 0 is the first merchant
        // and index 1 the second.
        assertEquals(Arrays.asList("小满的店", "山野茶舍"), TestApp.texts(rows));
        TestApp.click(rows.getChildAt(index));
        assertTrue(!pop.isShowing());
    }

    private static void sleep(long millis) {
        try {
            // A wall-clock wait, unlike TestApp.idle; an interruption becomes a test failure.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first search for the first view whose tag is a TitleBarLayout.Action; it returns null
     * when the tree holds none.
     */
    private static View find(View view) {
        if (view.getTag() instanceof TitleBarLayout.Action) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void quittingAMerchantAsksThenDropsItsRow() {
        TestApp.loginSeller();
        View root = root(open("/module_mine/activity/merchant", MerchantActivity.class));
        // Two rows must be bound as children before their texts can be read.
        TestApp.waitUntil(() -> ((RecyclerView) TestApp.view(root, "rv_merchant")).getChildCount() == 2);
        // Each row contributes its merchant name and then its quit label.
        assertEquals(Arrays.asList("小满的店", "退出", "山野茶舍", "退出"), TestApp.texts(TestApp.view(root, "rv_merchant")));

        // The quit button of the second row is tapped.
        TestApp.click(TestApp.view(row(root, "rv_merchant", 1), "tv_merchant_quit"));
        CommonDialog dialog = (CommonDialog) TestApp.dialog();
        // The confirmation names the merchant of the tapped row.
        assertEquals("是否退出山野茶舍", text(dialog.getWindow().getDecorView(), "tv_msg"));
        TestApp.click(TestApp.view(dialog.getWindow().getDecorView(), "tv_sure"));
        assertNull(TestApp.dialog());
        // The wait is on the adapter's data; the extra idle lets the list rebind before its
        // visible texts are read.
        TestApp.waitUntil(() -> adapter(root, "rv_merchant").getData().size() == 1);
        TestApp.idle(50);
        assertEquals(Arrays.asList("小满的店", "退出"), TestApp.texts(TestApp.view(root, "rv_merchant")));

        // A fresh screen also lists one merchant, so the quit reached the server.
        View again = root(open("/module_mine/activity/merchant", MerchantActivity.class));
        TestApp.waitUntil(() -> adapter(again, "rv_merchant").getData().size() == 1);
    }

    @Test
    public void anchorEarningsPageSwitchMerchantAndWithdrawToWechat() {
        TestApp.loginSeller();
        AnchorEarningsActivity a = open("/module_mine/activity/anchorernings", AnchorEarningsActivity.class);
        View root = root(a);
        // The count text reports 11 records for the first merchant.
        TestApp.waitUntil(() -> text(root, "tv_count").equals("共11笔"));
        assertEquals("小满的店", text(root, "tv_merchant_name"));
        // Amounts over a thousand carry a comma separator, as in 2,210.4.
        assertEquals(Arrays.asList("356.8", "2,210.4", "120"),
                Arrays.asList(money(root, "smtv_available_mount"), money(root, "tv_total_mount"), money(root, "tv_profit_mount")));
        // Only 10 of the 11 records arrive at first; reaching the end loads the eleventh.
        assertEquals(10, adapter(root, "rv_anchor").getData().size());
        scrollToEnd(root, "rv_anchor");
        TestApp.waitUntil(() -> adapter(root, "rv_anchor").getData().size() == 11);

        // The title bar action found by find opens the merchant pop-up; index 1 picks the second
        // merchant.
        pickMerchant(a, find(root), 1);
        TestApp.waitUntil(() -> text(root, "tv_count").equals("共4笔"));
        assertEquals("山野茶舍", text(root, "tv_merchant_name"));
        assertEquals("88", money(root, "smtv_available_mount"));
        // Drawing onto a 1×1 bitmap makes the view rewrite mMoney with two decimals, turning "88"
        // into "88.00".
        TestApp.view(root, "smtv_available_mount").draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        assertEquals("88.00", money(root, "smtv_available_mount"));
        // A volume key sent to the screen must not finish it.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)); // not a way out
        assertTrue(!a.isFinishing());

        TestApp.click(TestApp.view(root, "tv_anchor_withdraw"));
        View choose = root(TestApp.next(WithdrawActivity.class));
        // The WeChat binding row appears only after the binding info has loaded.
        TestApp.waitUntil(() -> shown(choose, "rl_wx_bind_info"));
        assertEquals("林小满", text(choose, "tv_wx_bind_name"));
        TestApp.click(TestApp.view(choose, "ll_withdraw_wx"));
        WithdrawMoneyActivity withdraw = TestApp.next(WithdrawMoneyActivity.class);
        View form = root(withdraw);
        assertEquals("山野茶舍", text(form, "tv_merchant_name"));
        // The limit is printed as a double, so 88 shows as 88.0.
        assertEquals("当前最多可提88.0元", text(form, "tv_all_withdraw_money"));
        assertEquals("提现至微信", text(form, "tv_withdraw_style"));
        // the form follows the merchant picked in it: its name, its amount as the limit
        pickMerchant(withdraw, TestApp.view(form, "img_checkout_merchant"), 0);
        assertEquals("小满的店", text(form, "tv_merchant_name"));
        assertEquals("当前最多可提356.8元", text(form, "tv_all_withdraw_money"));
        // Withdraw-all copies the current limit into the amount field.
        TestApp.click(TestApp.view(form, "tv_withdraw_all"));
        assertEquals("356.8", text(form, "et_money"));
        pickMerchant(withdraw, TestApp.view(form, "img_checkout_merchant"), 1);
        assertEquals("当前最多可提88.0元", text(form, "tv_all_withdraw_money"));
        ((EditText) TestApp.view(form, "et_money")).setText("30");
        // A start of any activity marks the server's answer to the withdrawal.
        TestApp.click(TestApp.view(form, "tc_withdraw"));
        TestApp.waitUntil(() -> peekStarted() != null);
        View result = root(TestApp.next(WithdrawResultActivity.class));
        assertEquals("¥30", text(result, "tv_withdraw_money"));
        assertEquals("微信", text(result, "tv_withdraw_style"));

        // After withdrawing 30, the second merchant shows 5 records and 88 − 30 = 58 available.
        AnchorEarningsActivity b = open("/module_mine/activity/anchorernings", AnchorEarningsActivity.class);
        TestApp.waitUntil(() -> text(root(b), "tv_count").equals("共11笔"));
        pickMerchant(b, find(root(b)), 1);
        TestApp.waitUntil(() -> text(root(b), "tv_count").equals("共5笔"));
        assertEquals("58", money(root(b), "smtv_available_mount"));
    }

    @Test
    public void anchorWithoutMerchantsSeesNoOrganization() {
        // This user has no merchant, so the earnings screen shows its no-organization view.
        UserInfo.saveUserToken(StubBackend.WECHAT_TOKEN);
        View root = root(open("/module_mine/activity/anchorernings", AnchorEarningsActivity.class));
        TestApp.waitUntil(() -> shown(root, "no_organization"));
    }

    @Test
    public void merchantEarningsPageAndOpenAWithdrawal() {
        TestApp.loginSeller();
        View root = root(open("/module_mine/activity/merchanternings", MerchantEarningsActivity.class));
        // The first merchant's merchant earnings hold 15 records, the first page of which arrives
        // at once.
        TestApp.waitUntil(() -> text(root, "tv_count").equals("共15笔"));
        assertEquals("小满的店", text(root, "tv_merchant_name"));
        assertEquals(Arrays.asList("1,280.5", "5,620"), Arrays.asList(money(root, "smtv_available_mount"), money(root, "tv_total_mount")));
        scrollToEnd(root, "rv_merchant_list");
        TestApp.waitUntil(() -> adapter(root, "rv_merchant_list").getData().size() == 15);

        // newest first: the sixth row is the withdrawal of 65 yuan
        View withdrawal = row(root, "rv_merchant_list", 5);
        // A withdrawal row is shown as a negative amount.
        assertTrue(TestApp.texts(withdrawal).contains("-¥65.0"));
        // Tapping a withdrawal row opens the result screen for that withdrawal.
        withdrawal.performClick();
        View result = root(TestApp.next(WithdrawResultActivity.class));
        assertEquals("¥65.0", text(result, "tv_withdraw_money"));
        assertEquals("支付宝", text(result, "tv_withdraw_style"));
        assertTrue(shown(result, "tv_withdraw_result_three_success"));
        // Only the start of the arrival time is fixed: the label, then a year beginning with 20.
        assertTrue(text(result, "tv_accounting_time").startsWith("到账时间：20"));

        // The withdraw button passes the style "merchant" and the available balance as a double;
        // the 0 default would fail the check if the extra were missing.
        TestApp.click(TestApp.view(root, "tv_merchant_withdraw"));
        Intent intent = peekStarted();
        assertEquals("merchant", intent.getStringExtra("style"));
        assertEquals(1280.5, intent.getDoubleExtra("withdrawMoney", 0), 0);
    }

    @Test
    public void bindingAlipayRunsTheAuthAndShowsTheAccount() {
        // This user starts with no Alipay account bound.
        UserInfo.saveUserToken(StubBackend.WECHAT_TOKEN); // a user with no Alipay account bound
        // The chooser is opened directly by route, with the merchant style the earnings screen
        // would pass.
        ARouter.getInstance().build("/module_mine/activity/withdraw").withString("style", "merchant").navigation();
        View root = root(TestApp.next(WithdrawActivity.class));
        TestApp.waitUntil(() -> shown(root, "rl_ali_unbind"));
        assertTrue(!shown(root, "rl_ali_bind_info"));

        // Binding runs the Alipay auth and then shows the account. The name comes back masked, and
        // the id is 2088 followed by 12 digits.
        TestApp.click(TestApp.view(root, "tv_ali_bind"));
        TestApp.waitUntil(() -> shown(root, "rl_ali_bind_info"));
        assertEquals("阿**", text(root, "tv_ali_bind_name"));
        String id = text(root, "tv_ali_bind_id");
        assertTrue(id, id.matches("2088\\d{12}"));

        TestApp.click(TestApp.view(root, "ll_withdraw_ali"));
        View form = root(TestApp.next(WithdrawMoneyActivity.class));
        // The form carries over the account id bound just before.
        assertEquals(id, text(form, "tv_withdraw_id"));
        assertEquals("提现至支付宝", text(form, "tv_withdraw_style"));
    }

    @Test
    public void amountRulesThenAValidWithdrawalLowersTheBalance() {
        TestApp.loginSeller();
        View earnings = root(open("/module_mine/activity/merchanternings", MerchantEarningsActivity.class));
        TestApp.waitUntil(() -> text(earnings, "tv_count").equals("共15笔"));
        TestApp.click(TestApp.view(earnings, "tv_merchant_withdraw"));
        View choose = root(TestApp.next(WithdrawActivity.class));
        TestApp.waitUntil(() -> shown(choose, "rl_ali_bind_info"));
        TestApp.click(TestApp.view(choose, "ll_withdraw_ali"));
        View form = root(TestApp.next(WithdrawMoneyActivity.class));
        // Here the limit has no thousands separator, unlike the earnings screen.
        assertEquals("当前最多可提1280.5元", text(form, "tv_all_withdraw_money"));
        EditText amount = TestApp.view(form, "et_money");
        View submit = TestApp.view(form, "tc_withdraw");

        TestApp.click(submit); // empty: nothing happens
        amount.setText(".");
        TestApp.click(submit); // no number yet: nothing happens either
        // After half a second, neither a started screen nor a toast may appear.
        TestApp.idle(500);
        assertNull(peekStarted());
        assertNull(ShadowToast.getTextOfLatestToast());

        amount.setText("12");
        // The edit is refused because 1299 exceeds 1280.5, so the field keeps "12" and a toast
        // says the amount is over the limit.
        amount.append("99"); // 1299 is above the balance: the keystroke is refused
        assertEquals("12", amount.getText().toString());
        assertEquals("超出可提现金额", ShadowToast.getTextOfLatestToast());

        TestApp.click(TestApp.view(form, "tv_withdraw_all"));
        assertEquals("1280.5", amount.getText().toString());

        TestApp.idle(1600); // the app's toasts are at least 1.5 s apart
        // Both the looper clock and the wall clock are advanced, so the gap holds whichever clock
        // the app measures it by.
        sleep(1600);
        // 0.5 is below the 1-yuan minimum, so submitting only raises a toast.
        amount.setText("0.5");
        TestApp.click(submit);
        TestApp.idle(500);
        assertEquals("提现金额不能少于1元", ShadowToast.getTextOfLatestToast());
        assertNull(peekStarted());

        amount.setText("100.25");
        TestApp.click(submit);
        TestApp.waitUntil(() -> peekStarted() != null);
        View result = root(TestApp.next(WithdrawResultActivity.class));
        assertEquals("¥100.25", text(result, "tv_withdraw_money"));
        assertEquals("支付宝", text(result, "tv_withdraw_style"));
        // A fresh withdrawal shows the second step of the result as done.
        assertTrue(shown(result, "tv_withdraw_result_two_success"));

        View after = root(open("/module_mine/activity/merchanternings", MerchantEarningsActivity.class));
        // The withdrawal adds a 16th record and lowers the balance: 1,280.5 − 100.25 = 1,180.25.
        // It is listed first, as the newest record.
        TestApp.waitUntil(() -> text(after, "tv_count").equals("共16笔"));
        assertEquals("1,180.25", money(after, "smtv_available_mount"));
        assertTrue(TestApp.texts(row(after, "rv_merchant_list", 0)).contains("-¥100.25"));
    }
}
