/*
 * Keeps the signed-in user through MySpUtils as two separate entries: the object as JSON under its
 * class name, and the token as a string under KEY_TOKEN. isLogin holds only when both a non-blank
 * token and a stored user exist.
 */
package com.brinevio.net.http.response.mine;

import com.brinevio.net.http.utils.MySpUtils;
import com.brinevio.net.http.utils.StrUtil;

/**
 * The logged-in user as the server returns it; the token and the user are kept across starts.
 */
public class UserInfo {
    /**
     * This key is separate from the object's class-name key, so saving the user never overwrites
     * the stored token.
     */
    private static final String KEY_TOKEN = "user_token";

    private String token;
    private String mobile;
    private String wechatNickName;
    private String wechatHeadimgurl;

    public static boolean isLogin() {
        return StrUtil.notEmpty(getUserToken()) && getUserInfo() != null;
    }

    /**
     * Decodes a fresh object on each call, so a change such as setMobile persists only after
     * saveUserInfo.
     */
    public static UserInfo getUserInfo() {
        return MySpUtils.getObject(UserInfo.class);
    }

    public static void saveUserInfo(UserInfo userInfo) {
        MySpUtils.putObject(userInfo);
    }

    public static String getUserToken() {
        return MySpUtils.getString(KEY_TOKEN, "");
    }

    public static void saveUserToken(String token) {
        MySpUtils.putString(KEY_TOKEN, token);
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public String getWechatHeadimgurl() {
        return wechatHeadimgurl;
    }
}
