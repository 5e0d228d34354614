/*
 * Stores the logged-in user's profile fields as strings in the SharedPreferences file
 * "pm_user_info" through SPUtils, and reads them back by key. setUserInfo writes the fields from a
 * login response and clearUserInfo wipes the whole file. Login status depends only on whether a
 * user id is stored.
 */
package com.brinevio.common.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.brinevio.net.http.response.UserInfoResponse;

/**
 * 保存用户信息
 */

public class UserInfoUtil {

    private final static String spUserInfo = "pm_user_info";

    public final static String USER_ID = "userId";
    public final static String SESSION_ID = "sessionId";
    public final static String PHONE_NO = "phoneNo";
    public final static String HEAD_PIC = "headPic";
    public final static String NICK_NAME = "nickName";
    public final static String SEX = "sex";
    public final static String USER_TYPE = "userType";
    public final static String SIGNATURE = "signature";

    /**
     * Generic read by key; SignUtil reads the session id through it with the literal "sessionId",
     * which matches SESSION_ID.
     */
    public static String getUserInfo(String key) {
        return SPUtils.getInstance(spUserInfo).getString(key);
    }

    public static String getUserId() {
        return SPUtils.getInstance(spUserInfo).getString(USER_ID);
    }

    public static String getSessionId() {
        return SPUtils.getInstance(spUserInfo).getString(SESSION_ID);
    }

    /**
     * A null response is ignored and leaves stored values intact; otherwise every field is
     * overwritten, with sex and userType stored via String.valueOf.
     */
    public static void setUserInfo(UserInfoResponse user) {
        if (user == null) {
            return;
        }
        saveUserInfo(USER_ID, user.userId);
        saveUserInfo(SESSION_ID, user.sessionId);
        saveUserInfo(HEAD_PIC, user.headPic);
        saveUserInfo(SIGNATURE, user.signature);
        saveUserInfo(SEX, String.valueOf(user.sex));
        saveUserInfo(USER_TYPE, String.valueOf(user.userType));
        saveUserInfo(NICK_NAME, user.nickName);
        saveUserInfo(PHONE_NO, user.phoneNo);
    }

    private static void saveUserInfo(String key, String value) {
        SPUtils.getInstance(spUserInfo).put(key, value);
    }


    /**
     * Removes every key in the file, so isLogin returns false afterwards.
     */
    public static void clearUserInfo() {
        SPUtils.getInstance(spUserInfo).clear();
    }

    /**
     * Only userId is checked, so a stored session id without a user id still counts as logged out.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUserId());
    }
}
