/*
 * Covers scanning or typing a code on ScanCodeActivity and following the screen it starts:
 * CouponVerifyActivity for a coupon, VerificationActivity for a pick-up order, then
 * VerifyResultActivity after a confirmed verification. scanner saves the login and opens the
 * scanner by route. type clears toasts and submits the code field. awaitStarted waits for the next
 * started intent without taking it from the queue, so TestApp.next can check and build it. Errors
 * from StubBackend reach the screen only as toasts, which awaitToast matches by their text.
 */
package com.lanroro.module_mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.briralor.brinevio.AppTestRunner;
import com.briralor.brinevio.ShadowDeviceCamera;
import com.briralor.brinevio.TestApp;
import com.lanroro.module_mine.ui.activity.CouponVerifyActivity;
import com.lanroro.module_mine.ui.activity.ScanCodeActivity;
import com.lanroro.module_mine.ui.activity.VerificationActivity;
import com.lanroro.module_mine.ui.activity.VerifyResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Verifying coupons and pick-up orders: scanned or typed on the scanner, confirmed, the result; on the stand-in server. */
@RunWith(AppTestRunner.class)
public class CouponTest {
    /** The seeded order of the seller's shop waiting for pick-up (the 10th seeded order). */
    private static final String PICKUP_ORDER = "BN202501010010";

    /** The scanner as the mine page opens it once camera and storage are granted. */
    private static ScanCodeActivity scanner() {
        // Each call saves the login again and opens a new scanner through the route in "code"
        // mode.
        TestApp.loginSeller();
        ARouter.getInstance().build("/module_mine/activity/scancode").withString("mode", "code").navigation();
        return TestApp.next(ScanCodeActivity.class);
    }

    private static Intent awaitStarted() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        TestApp.waitUntil(() -> app.peekNextStartedActivity() != null);
        // peek leaves the intent queued, so a following TestApp.next still finds it.
        return app.peekNextStartedActivity();
    }

    private static void type(Activity scanner, String code) {
        // Resetting first keeps an earlier toast with the same text from satisfying the next
        // awaitToast.
        ShadowToast.reset();
        View root = scanner.getWindow().getDecorView();
        ((EditText) TestApp.view(root, "et_scan_code")).setText(code);
        TestApp.click(TestApp.view(root, "tv_scan_submit"));
    }

    /** Waits for the toast with this text (utilcode's toasts show their text in a view of their own). */
    private static void awaitToast(String text) {
        // The null check on getView covers toasts with no custom view, which hold no text views to
        // read.
        TestApp.waitUntil(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && TestApp.texts(ShadowToast.getLatestToast().getView()).contains(text));
    }

    private static String text(Activity activity, String id) {
        return ((TextView) TestApp.view(activity.getWindow().getDecorView(), id)).getText().toString();
    }

    /** Verify, confirmed in the dialog: the screen closes and the result screen opens with what it shows. */
    private static List<String> verify(Activity screen) {
        // The verify button opens a dialog that must be confirmed with tv_sure. Only then does the
        // result screen start and the current screen finish.
        TestApp.click(TestApp.view(screen.getWindow().getDecorView(), "tv_verify"));
        TestApp.click(TestApp.view(TestApp.dialog().getWindow().getDecorView(), "tv_sure"));
        awaitStarted();
        assertTrue(screen.isFinishing());
        VerifyResultActivity result = TestApp.next(VerifyResultActivity.class);
        // The result title and message are captured before the back button closes the result
        // screen.
        List<String> shown = Arrays.asList(text(result, "tv_verify_result"), text(result, "tv_verify_result_message"));
        TestApp.click(TestApp.view(result.getWindow().getDecorView(), "tv_verify_result_back"));
        assertTrue(result.isFinishing());
        return shown;
    }

    @Test
    public void aScannedCouponShowsItsVerifyInfo() throws Exception {
        ScanCodeActivity scanner = scanner();
        // A scan that yields no code starts nothing.
        ShadowDeviceCamera.show(scanner, null);
        TestApp.idle(100);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        ShadowDeviceCamera.show(scanner, StubBackend.COUPON_CODE);
        awaitStarted();
        assertTrue(scanner.isFinishing());
        CouponVerifyActivity coupon = TestApp.next(CouponVerifyActivity.class);
        assertEquals("满100减50代金券", text(coupon, "tv_coupon_name"));
        assertEquals("代金券 | 抵扣¥50.0", text(coupon, "tv_coupon_style"));
        // The name, style, paid money and code are the values the seeded coupon must show.
        assertEquals("¥45.0", text(coupon, "tv_coupon_pay_money"));
        assertEquals(StubBackend.COUPON_CODE, text(coupon, "tv_coupon_id"));
    }

    @Test
    public void aTypedCouponIsVerifiedOnceAndWrongCodesGetTheServersMessage() {
        ScanCodeActivity scanner = scanner();
        // An empty code and an unknown code each bring the server's error toast and leave the
        // scanner open.
        type(scanner, "");
        awaitToast("参数错误：缺少code");
        type(scanner, "CP0000000000000");
        awaitToast("订单不存在");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(scanner.isFinishing());

        type(scanner, StubBackend.COUPON_CODE);
        Intent opened = awaitStarted();
        CouponVerifyActivity first = TestApp.next(CouponVerifyActivity.class);
        // the same coupon open on a second screen meanwhile, verified after the first
        CouponVerifyActivity second = Robolectric.buildActivity(CouponVerifyActivity.class, opened).setup().get();
        assertEquals(Arrays.asList("核销成功", "已完成核销"), verify(first));
        assertEquals(Arrays.asList("核销失败", "该券已核销"), verify(second));

        // looked up again, the used coupon gets the server's failure and the scanner stays
        ScanCodeActivity again = scanner();
        type(again, StubBackend.COUPON_CODE);
        awaitToast("该券已核销");
        assertFalse(again.isFinishing());
    }

    @Test
    public void aPickUpOrderShowsItsGoodsAndIsHandedOver() {
        type(scanner(), PICKUP_ORDER);
        awaitStarted();
        VerificationActivity order = TestApp.next(VerificationActivity.class);
        assertEquals(PICKUP_ORDER, text(order, "tv_order_number"));
        // The order type text is expected with a leading space.
        assertEquals(" 直播订单", text(order, "tv_order_type"));
        List<String> texts = TestApp.texts(order.getWindow().getDecorView());
        // The message is the full list of texts, so a failure shows everything that was on screen.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("手工竹编收纳篮", "数量：1", "桂花乌龙茶 100g", "默认规格", "数量：2")));

        assertEquals(Arrays.asList("核销成功", "已完成核销"), verify(order));
        type(scanner(), PICKUP_ORDER);
        // After the hand-over, the same order is refused as no longer waiting for pick-up.
        awaitToast("该订单不是待自提订单");
    }
}
