package com.brinevio.net.http.utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

/**
 * The app's preferences: plain strings, and objects kept as JSON under their class name.
 */
public class MySpUtils {
    private static final String SP_NAME = "my_sp";

    public static void putString(String key, String value) {
        SPUtils.getInstance(SP_NAME).put(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return SPUtils.getInstance(SP_NAME).getString(key, defaultValue);
    }

    public static void putObject(Object object) {
        putString(object.getClass().getName(), new Gson().toJson(object));
    }

    public static <T> T getObject(Class<T> clazz) {
        String json = getString(clazz.getName(), null);
        return json == null ? null : new Gson().fromJson(json, clazz);
    }

    public static void remove(String key) {
        SPUtils.getInstance(SP_NAME).remove(key);
    }
}
