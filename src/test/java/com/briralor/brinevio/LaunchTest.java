/*
 * Drives LaunchActivity under AppTestRunner, so each test starts with fresh backend data, an
 * uninitialised router and empty profile caches. Tests build the activity with launch(), advance
 * app time through TestApp.idle, and read which activity the app started through started(). The
 * cases are the consent dialog on first run, declining it, the route from stored consent to main
 * or phone binding, and route table lookups.
 */
package com.briralor.brinevio;

import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.common.IModuleLiveProvider;
import com.brinevio.common.providers.IModuleMineProvider;
import com.brinevio.net.http.response.mine.UserInfo;
import com.brinevio.net.http.utils.MySpUtils;
import com.briralor.module_live.provider.ModuleLiveProvider;
import com.google.gson.Gson;
import com.lanroro.module_app.dialog.PrivacyDialog;
import com.lanroro.module_app.dialog.PrivacyUnAgreeDialog;
import com.lanroro.module_app.ui.activity.LaunchActivity;
import com.lanroro.module_app.ui.activity.MainActivity;
import com.lanroro.module_mine.provider.ModuleMineProvider;
import com.lanroro.module_mine.ui.activity.AboutActivity;
import com.lanroro.module_mine.ui.activity.BindPhoneActivity;
import com.lanroro.module_mine.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class LaunchTest {

    /**
     * Takes the next started activity off the application's queue, so each call consumes one
     * start; null when nothing was started.
     */
    private static String started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void launch() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
    }

    @Test
    public void firstRunAsksConsentThenOpensLoginASecondLater() {
        launch();
        assertTrue(TestApp.dialog() instanceof PrivacyDialog);
        TestApp.click(TestApp.view(TestApp.dialog().getWindow().getDecorView(), "privacy_agree"));
        assertEquals("NO", MySpUtils.getString("isAgreePrivacy", "YES"));
        // The start must not have happened after 500 ms but must have happened by 1100 ms.
        TestApp.idle(500);
        assertNull(started());
        TestApp.idle(600);
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void decliningShowsTheDeclineDialog() {
        launch();
        TestApp.click(TestApp.view(TestApp.dialog().getWindow().getDecorView(), "privacy_unagree"));
        assertTrue(TestApp.dialog() instanceof PrivacyUnAgreeDialog);
        assertNull(started());
    }

    @Test
    public void storedConsentOpensMainWithAMobileAndBindWithout() {
        // The second launch below reuses this stored consent.
        TestApp.loginSeller();
        launch();
        assertNull(TestApp.dialog());
        TestApp.idle(1100);
        assertEquals(MainActivity.class.getName(), started());

        // The stored user now holds only a token, so this launch goes to phone binding instead of
        // main.
        UserInfo.saveUserInfo(new Gson().fromJson("{\"token\":\"t\"}", UserInfo.class));
        launch();
        TestApp.idle(1100);
        assertEquals(BindPhoneActivity.class.getName(), started());
    }

    @Test
    public void eachRouteTableResolves() {
        Postcard main = ARouter.getInstance().build("/module_app/activity/main");
        // Fills the destination from the route tables that ARouter found at init.
        LogisticsCenter.completion(main);
        assertEquals(MainActivity.class, main.getDestination());
        Postcard about = ARouter.getInstance().build("/module_mine/activity/about");
        LogisticsCenter.completion(about);
        assertEquals(AboutActivity.class, about.getDestination());
        // Provider lookups must return each module's own implementation.
        assertTrue(ARouter.getInstance().navigation(IModuleLiveProvider.class) instanceof ModuleLiveProvider);
        assertTrue(ARouter.getInstance().navigation(IModuleMineProvider.class) instanceof ModuleMineProvider);
    }
}
