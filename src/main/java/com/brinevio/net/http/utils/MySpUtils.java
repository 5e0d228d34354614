/*
 * Wraps one private SharedPreferences file for strings and Gson-encoded objects. putObject stores
 * the JSON under the object's runtime class name, and getObject reads it back by the requested
 * class's name, returning null if nothing is stored.
 */
package com.brinevio.net.http.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

/**
 * The app's preferences: plain strings, and objects kept as JSON under their class name.
 */
public class MySpUtils {
    private static final String SP_NAME = "my_sp";

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, so a following read
        // already sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public static void putObject(Object object) {
        putString(object.getClass().getName(), new Gson().toJson(object));
    }

    public static <T> T getObject(Class<T> clazz) {
        String json = getString(clazz.getName(), null);
        return json == null ? null : new Gson().fromJson(json, clazz);
    }

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
