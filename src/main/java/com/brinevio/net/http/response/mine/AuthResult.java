/*
 * Splits an authorization result map into status, result code and auth code. resultStatus is read
 * directly; the result string is split on '&', each pair at its first '=', and only result_code
 * and auth_code are kept.
 */
package com.brinevio.net.http.response.mine;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果（AuthTask.authV2 返回的 Map）：resultStatus、memo 和 result，
 * result 形如 success=true&amp;result_code=200&amp;auth_code=xxx&amp;user_id=xxx
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 值带引号时（如 auth_code="xxx"）去掉两端的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map, or an empty result string, leaves the fields that were not reached as null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splitting at the first '=' keeps a value that itself contains '=' whole; a pair with
            // no '=' is skipped. Example: auth_code="ab" with removeBrackets true gives authCode
            // ab.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
