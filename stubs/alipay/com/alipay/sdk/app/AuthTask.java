package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The host's stand-in for the Alipay SDK's AuthTask (com.alipay.sdk:alipaysdk-android, which the app
 * builds with unchanged; on the test class path this class comes first). authV2 hands the auth info
 * to the Alipay app, or to Alipay's H5 page and servers, for the user to sign in and agree; none of
 * them exists on this machine, and Robolectric cannot instrument the SDK's obfuscated class to shadow
 * just this call. Here the user agrees at once and the answer has the form Alipay gives:
 * resultStatus 9000 and a result carrying result_code 200 and a fresh auth_code for the app_id and
 * target_id of the auth info (info without them gets 4000, as from Alipay).
 */
public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> info = new HashMap<>();
        for (String pair : authInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                info.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        Map<String, String> answer = new HashMap<>();
        if (info.get("app_id") == null || info.get("target_id") == null) {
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
