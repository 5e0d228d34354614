package com.brinevio.common.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 系统信息
 */
public class OSUtil {

    /**
     * The device's ANDROID_ID (per app signing key and user); "" when the system has none.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
