/*
 * Robolectric tests of the login module: phone login with an SMS code, the input checks done
 * before any request, the WeChat authorization round trip, phone binding with picture and SMS
 * codes, and the user agreement page. Screens are opened by ARouter route; because ARouter may
 * start an activity from its own thread or after the server answers, open() and started() poll the
 * shadow application's queue of started activities before reading it. The SMS and picture codes
 * are read back from StubBackend once the app has asked for them, so the test types exactly what
 * the server issued. Outcomes are checked through the next started activity and what UserInfo
 * stored.
 */
package com.lanroro.module_mine;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.net.http.Constant;
import com.brinevio.net.http.response.mine.UserInfo;
import com.briralor.brinevio.AppTestRunner;
import com.briralor.brinevio.TestApp;
import com.briralor.brinevio.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.lanroro.module_app.ui.activity.MainActivity;
import com.lanroro.module_mine.ui.activity.BindPhoneActivity;
import com.lanroro.module_mine.ui.activity.LoginActivity;
import com.lanroro.module_mine.ui.activity.UserAgreementActivity;
import com.lanroro.module_mine.ui.fragment.LoginFragment;
import com.lanroro.module_mine.ui.fragment.RegisterFragment;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in (phone and SMS code, WeChat), binding a phone and the agreement, on the stand-in server. */
@RunWith(AppTestRunner.class)
public class LoginTest {
    /**
     * The seller's phone number as StubBackend knows it.
     */
    private static final String PHONE = StubBackend.SELLER_PHONE;

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static View open(String route, Class<? extends Activity> screen) {
        // Navigation without a context: the route is started from the application.
        ARouter.getInstance().build(route).navigation();
        waitStart();
        View root = TestApp.next(screen).getWindow().getDecorView();
        // A short idle lets the new screen's start-up work run before it is inspected.
        TestApp.idle(100);
        return root;
    }

    private static void type(View root, String id, String text) {
        ((EditText) TestApp.view(root, id)).setText(text);
    }

    /** Waits for the toast (utilcode's toast shows its text in a view of its own). */
    private static void toast(String text) {
        TestApp.waitUntil(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && TestApp.texts(ShadowToast.getLatestToast().getView()).contains(text));
    }

    /** Waits for the app to start an activity (ARouter starts it from its own thread, or after the server's answer). */
    private static void waitStart() {
        // peekNextStartedActivity leaves the intent queued, so waiting does not consume it.
        TestApp.waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
    }

    private static String started() {
        waitStart();
        // getNextStartedActivity removes the intent, so a later call waits for the next start.
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void phoneAndSmsCodeLogInAndOpenTheMainScreen() {
        View root = open("/module_mine/activity/login", LoginActivity.class);
        type(root, "etPhoneNum", PHONE);
        TestApp.click(TestApp.view(root, "tvGetCode"));
        // The code exists on the server only after the app's request reaches it; waiting keeps a
        // null from being typed.
        TestApp.waitUntil(() -> StubBackend.smsCode(PHONE) != null);
        type(root, "etCode", StubBackend.smsCode(PHONE));
        TestApp.click(TestApp.view(root, "phoneLogin"));
        assertEquals(MainActivity.class.getName(), started());
        assertEquals(PHONE, UserInfo.getUserInfo().getMobile());
        // The server's token for the seller starts with "tk-" followed by the seller's id.
        assertTrue(UserInfo.getUserToken().startsWith("tk-" + StubBackend.SELLER_ID));
    }

    @Test
    public void theTabsAndTheChecksOfPhoneAndCodeAndAWrongCodeShowsTheServersError() {
        View root = open("/module_mine/activity/login", LoginActivity.class);
        ViewPager pager = TestApp.view(root, "login_pager");
        // Page 0 of the pager is the login fragment and page 1 the register fragment; tapping the
        // register tab must select page 1.
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof LoginFragment);
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof RegisterFragment);
        TestApp.click(TestApp.withText(root, "注册"));
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);

        // An empty phone, a seven-digit phone and a missing code are each refused with a toast
        // before any request, which is why no SMS code exists on the server afterwards.
        TestApp.click(TestApp.view(root, "tvGetCode"));
        toast("请输入手机号");
        type(root, "etPhoneNum", "1380000");
        TestApp.click(TestApp.view(root, "tvGetCode"));
        toast("请输入正确的手机号");
        type(root, "etPhoneNum", PHONE);
        TestApp.click(TestApp.view(root, "phoneLogin"));
        toast("请输入验证码");
        assertNull(StubBackend.smsCode(PHONE));

        TestApp.click(TestApp.view(root, "tvGetCode"));
        toast("验证码已发送");
        // The typed code always differs from the issued one: if the server issued 000000 the test
        // types 111111, otherwise 000000.
        type(root, "etCode", "000000".equals(StubBackend.smsCode(PHONE)) ? "111111" : "000000");
        // Clearing the queue makes the check below see only starts caused by the wrong-code login.
        shadowOf(app()).clearNextStartedActivities();
        TestApp.click(TestApp.view(root, "phoneLogin"));
        toast("手机验证码错误");
        assertNull(shadowOf(app()).peekNextStartedActivity());
        // A failed login leaves the stored token as the empty string.
        assertEquals("", UserInfo.getUserToken());
    }

    @Test
    public void weChatLoginOfAnAccountWithoutAMobileOpensTheBindPage() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package named com.tencent.mm makes the app see WeChat as present.
        shadowOf(app().getPackageManager()).installPackage(weChat);
        View root = open("/module_mine/activity/login", LoginActivity.class);
        TestApp.click(TestApp.view(root, "btn_login"));
        // Without the agreement checkbox ticked the login is refused and nothing is started.
        toast("请确认已阅读用户协议");
        assertNull(shadowOf(app()).peekNextStartedActivity());
        ((CheckBox) TestApp.view(root, "checkbox")).setChecked(true);
        TestApp.click(TestApp.view(root, "btn_login"));
        // The start goes to WeChat's package with a SendAuth request asking for the
        // snsapi_userinfo scope.
        Intent toWeChat = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", new SendAuth.Req(toWeChat.getExtras()).scope);

        // WeChat answers the app as it does: a SendAuth response to the app's WXEntryActivity
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = StubBackend.WECHAT_CODE;
        // The arguments mimic WeChat's reply: the token key, a sendresp content carrying the app
        // id, and the response written into the bundle; send then starts the app's
        // WXEntryActivity.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=" + Constant.WX_APPID;
        args.bundle = new Bundle();
        args.bundle.putString("wx_token_key", args.token);
        resp.toBundle(args.bundle);
        MMessageActV2.send(app(), args);
        // The entry activity finishes itself once it has passed the response on.
        assertTrue(TestApp.next(WXEntryActivity.class).isFinishing());

        // The account behind WECHAT_CODE has no mobile, so the bind page opens; the WeChat
        // nickname is stored and the mobile stays null.
        assertEquals(BindPhoneActivity.class.getName(), started());
        assertEquals("阿青", UserInfo.getUserInfo().getWechatNickName());
        assertNull(UserInfo.getUserInfo().getMobile());
    }

    @Test
    public void bindingAPhoneWithThePictureAndSmsCodesOpensTheMainScreen() {
        String phone = "13900000002";
        // This sets up the state a WeChat login without a phone leaves: a token, and stored user
        // info holding only that token.
        UserInfo.saveUserToken(StubBackend.WECHAT_TOKEN);
        UserInfo.saveUserInfo(new Gson().fromJson("{\"token\":\"" + StubBackend.WECHAT_TOKEN + "\"}", UserInfo.class));
        View root = open("/module_mine/activity/bind", BindPhoneActivity.class);
        ImageView picture = TestApp.view(root, "iv_pic_code");
        // The picture code image must be loaded before its code is typed.
        TestApp.waitUntil(() -> picture.getDrawable() != null);
        type(root, "et_phone", phone);
        type(root, "et_pic_code", StubBackend.pictureCode());
        TestApp.click(TestApp.view(root, "tv_get_msg_code"));
        // The SMS button's countdown text, ending in "(s)", is taken as the sign that the code
        // request succeeded, so the code can be read from the server.
        TestApp.waitUntil(() -> ((TextView) TestApp.view(root, "tv_get_msg_code")).getText().toString().endsWith("(s)"));
        type(root, "et_msg_code", StubBackend.smsCode(phone));
        TestApp.click(TestApp.view(root, "tv_bind"));
        // A successful bind opens the main screen and stores the new mobile.
        assertEquals(MainActivity.class.getName(), started());
        assertEquals(phone, UserInfo.getUserInfo().getMobile());
    }

    @Test
    public void theAgreementLinkOpensTheUserAgreementAndModePicksTheDocument() {
        View root = open("/module_mine/activity/login", LoginActivity.class);
        TestApp.click(TestApp.view(root, "tv_hyxy"));
        waitStart();
        UserAgreementActivity agreement = TestApp.next(UserAgreementActivity.class);
        View page = agreement.getWindow().getDecorView();
        assertTrue(TestApp.texts(page).contains("用户注册协议"));
        // Without a mode extra the page shows the user registration agreement text.
        assertEquals(agreement.getString(R.string.loginmain_agreement_user), ((TextView) TestApp.view(page, "tv_agreement")).getText().toString());

        // The mode extra picks the document: with the privacy-policy mode the text differs from
        // the user agreement and the title names that policy.
        ARouter.getInstance().build("/module_mine/activity/useragreement").withString("mode", "隐私政策").navigation();
        waitStart();
        View privacy = TestApp.next(UserAgreementActivity.class).getWindow().getDecorView();
        assertNotEquals(agreement.getString(R.string.loginmain_agreement_user), ((TextView) TestApp.view(privacy, "tv_agreement")).getText().toString());
        assertTrue(TestApp.texts(privacy).contains("隐私政策"));
    }
}
