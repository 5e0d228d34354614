package com.lanroro.module_mine;

import android.app.Activity;

import com.alipay.sdk.app.AuthTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the Alipay sign-in that AuthTask.authV2 runs (the Alipay app, or Alipay's H5 page
 * and servers), none of which exists on this host: the user is taken to agree at once, and the
 * answer has the form Alipay gives, resultStatus 9000 and a result carrying result_code 200 and a
 * fresh auth_code for the app_id and target_id of the auth info (info without them gets 4000, as
 * from Alipay). The rest of the SDK is not used; the project's code runs unchanged around it.
 * Registered in robolectric.properties.
 */
@Implements(value = AuthTask.class, isInAndroidSdk = false)
public class ShadowAlipayAuthTask {

    @Implementation
    protected void __constructor__(Activity activity) {
    }

    @Implementation
    protected Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> info = new HashMap<>();
        for (String pair : authInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                info.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        Map<String, String> answer = new HashMap<>();
        if (info.get("app_id") == null || info.get("target_id") == null) {
            // not auth info Alipay could sign in with
            answer.put("resultStatus", "4000");
            answer.put("memo", "参数错误");
            answer.put("result", "");
            return answer;
        }
        answer.put("resultStatus", "9000");
        answer.put("memo", "");
        answer.put("result", "success=true&result_code=200&app_id=" + info.get("app_id")
                + "&auth_code=" + UUID.randomUUID().toString().replace("-", "")
                + "&target_id=" + info.get("target_id"));
        return answer;
    }
}
