/*
 * Builds a request signature from the caller's parameters. The parameters are first extended with
 * app, device, channel and user fields. Their values are URL-encoded and concatenated in sorted
 * key order, then KEY and the interface name are appended. The MD5 of that string is returned in
 * upper case, and only values enter the signed string, never keys.
 */
package com.brinevio.common.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.brinevio.net.http.utils.MD5Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SignUtil {

    private static final String KEY = "YOUR_SIGN_KEY";


    public static String sign(Map<String, String> params, String interfaceName) {
        String signContent = getSignContent(params, interfaceName);
        // The digest string from MD5Util is upper-cased before it is returned.
        String md5 = MD5Util.Md5(signContent);
        return md5.toUpperCase();
    }

    private static String getSignContent(Map<String, String> params, String interfaceName) {
        // A null map is replaced with a new one. A non-null map is written into, so the caller's
        // map keeps the added entries afterwards, and any caller values under these keys are
        // overwritten.
        if(params == null){
            params = new HashMap<>();
        }
        params.put("version", AppUtils.getAppVersionName());
        params.put("deviceId", OSUtil.getDeviceId(Utils.getApp()));
        params.put("platform", "android");
        params.put("cid", UMengChannelUtil.getChannel(Utils.getApp()).trim());
        params.put("userId", UserInfoUtil.getUserId());
        //保存登录成功时获取的用户sessionId
        params.put("sessionId", UserInfoUtil.getUserInfo("sessionId"));

        // Natural String order is case-sensitive, so upper-case keys sort first: keys userId, cid
        // and Zeta are visited as Zeta, cid, userId.
        List<String> keyList = new LinkedList<>(params.keySet());
        Collections.sort(keyList);
        StringBuilder contextToSignSb = new StringBuilder();
        for (String key : keyList) {
            // Entries with a null or empty value, and any key equal to "sign" ignoring case, are
            // left out, so an absent userId or sessionId adds nothing.
            if (!"sign".equalsIgnoreCase(key) && !TextUtils.isEmpty(params.get(key))) {
                contextToSignSb.append(encodeString(params.get(key)));
            }
        }
        contextToSignSb.append(KEY);
        contextToSignSb.append(interfaceName);

        return contextToSignSb.toString();
    }

    /**
     * Returns "" for null or empty input; otherwise applies URLEncoder form encoding, where a
     * space becomes "+". If encoding fails, the text is returned unchanged.
     */
    public static String encodeString(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        try {
            text = URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return text;
    }
}
