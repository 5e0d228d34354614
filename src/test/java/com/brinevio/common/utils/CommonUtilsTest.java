package com.brinevio.common.utils;

import android.app.Application;
import android.provider.Settings;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.brinevio.common.livedatabus.LiveDataBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    /** Values in key order (sign and empty ones left out), URL-encoded, then key and interface: MD5, upper case. */
    @Test
    public void signHashesTheSortedEncodedValuesWithKeyAndInterface() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        SPUtils.getInstance("pm_user_info").put("sessionId", "s 1");
        Map<String, String> params = new HashMap<>();
        params.put("b", "x y");
        params.put("a", "1");
        params.put("sign", "old");
        params.put("e", "");

        String content = "1" + "x+y" + UMengChannelUtil.getChannel(app).trim() + "dev-1" + "android" + "s+1"
                + "1011" + URLEncoder.encode(AppUtils.getAppVersionName(), "UTF-8") + "YOUR_SIGN_KEY" + "order/list";
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"))) {
            md5.append(String.format("%02X", b & 0xff));
        }
        assertEquals(md5.toString(), SignUtil.sign(params, "order/list"));
    }

    @Test
    public void amountsAndPercentages() {
        assertEquals("12.50", StringUtil.formatToNumber(new BigDecimal("12.5")));
        assertEquals("0.46", StringUtil.formatToNumber(new BigDecimal("0.455")));
        assertEquals("0.00", StringUtil.formatToNumber(null));
        assertEquals("33.33%", StringUtil.calculatePercentage(1, 3));
        assertEquals("25%", StringUtil.calculatePercentage(1, 4));
        assertEquals("100%", StringUtil.calculatePercentage(5, 5));
        assertEquals("0%", StringUtil.calculatePercentage(3, 0));
    }

    /** The WeChat code is posted before the login screen observes it again; it still arrives there. */
    @Test
    public void aPostedEventReachesALaterObserverOfTheSameKey() {
        LiveDataBus.get().with("login").postValue("code-1");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        List<String> got = new ArrayList<>();
        LiveDataBus.get().with("login", String.class).observeForever(got::add);
        assertEquals("[code-1]", got.toString());
        assertSame(LiveDataBus.get().with("login"), LiveDataBus.get().with("login", String.class));
    }
}
