/*
 * Resolves the app's distribution channel name, preferring a cached value, then a marker entry
 * inside the installed APK, then a default. The cache lives in the default SharedPreferences along
 * with the app version code and the save time. It is used only while the version code matches and
 * no more than 24 hours have passed, so an update or a day's wait makes the APK be scanned again.
 * Whatever value is chosen, including the default, is written back to the cache.
 */
package com.brinevio.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class UMengChannelUtil {
    /**
     * 默认的渠道号
     */
    private final static String CHANNEL_DEFAULT = "empty".equals("empty")? "mk0000" : "empty";
    /**
     * 本地缓存的渠道号
     */
    private final static String CHANNEL_KEY = "channel_key";

    /**
     * 本地缓存的渠道号获取时的app版本
     */
    private final static String CHANNEL_VERSION_KEY = "channel_app_version_code";
    /**
     * 本地缓存的渠道号的获取时间
     */
    private final static String CHANNEL_GET_TIME_KEY = "channel_get_time";
    /**
     * 渠道号有效期，单位-小时
     */
    private final static int CHANNEL_DEFAULT_GET_TIME = 24;

    /**
     * SignUtil calls this to fill the "cid" request field.
     */
    public static String getChannel(Context context) {
        return getChannel(context, CHANNEL_DEFAULT);
    }

    /**
     * Example: a fresh install with no cache scans the APK. If no marker entry is found,
     * defaultChannel is returned and cached, so later calls within 24 hours return it without
     * scanning again.
     */
    public static String getChannel(Context context, String defaultChannel) {
        String mChannel = getChannelBySharedPreferences(context);
        if (!TextUtils.isEmpty(mChannel)) {
            // 本地缓存中取到，则直接使用
            return mChannel;
        }

        // 本地缓存中没有取到，则从Apk中读取渠道信息
        mChannel = getChannelFromApk(context, CHANNEL_KEY);
        if (!TextUtils.isEmpty(mChannel)) {
            // Apk中读取到，则本地缓存
            saveChannelBySharedPreferences(context, mChannel);
            return mChannel;
        }

        // Apk中也读取不到渠道，则保存使用默认渠道号，并本地缓存
        saveChannelBySharedPreferences(context, defaultChannel);
        return defaultChannel;
    }

    /**
     * 从Apk中获取渠道值
     *
     * @param context
     * @param channelKey 渠道的键
     * @return
     */
    private static String getChannelFromApk(Context context, String channelKey) {
        // Opens the installed APK at sourceDir as a zip and looks for an entry whose name starts
        // with META-INF/ch/.
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        String key = "META-INF/ch/";
        String ret = "";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                // Entries are checked in the archive's own order, so if several marker entries
                // exist only the first one found counts.
                if (entryName.startsWith(key)) {
                    ret = entryName;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The channel is the text after the last slash, so "META-INF/ch/abc" gives "abc", while
        // the bare directory entry "META-INF/ch/" gives "" and sends getChannel to the default. A
        // failure opening the APK leaves ret empty, which also gives "".
        String channel = "";
        try {
            int index = ret.lastIndexOf("/");
            if (index != -1) {
                channel = ret.substring(index + 1);
            }
        } catch (Exception e) {
        }
        return channel;
    }

    /**
     * 将渠道值 与 APP版本 与当前时间 本地缓存起来
     *
     * @param context
     * @param channel 要保存的渠道值
     */
    private static void saveChannelBySharedPreferences(Context context,
                                                       String channel) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(CHANNEL_KEY, channel);
        editor.putInt(CHANNEL_VERSION_KEY, getVersionCode(context));
        editor.putLong(CHANNEL_GET_TIME_KEY, System.currentTimeMillis());
        // commit writes synchronously, so the values are stored before getChannel returns.
        editor.commit();
    }

    /**
     * 从本地缓存中获取渠道值
     *
     * @param context
     * @return 不为空 则返回从缓存取出的渠道值，为空则表示取不到值
     */
    private static String getChannelBySharedPreferences(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // -1 means no version code is available, so the cache is bypassed when the package lookup
        // fails or no version was saved.
        int currentVersionCode = getVersionCode(context);
        if (currentVersionCode == -1) {
            // 无法获取APP版本
            return "";
        }
        int versionCodeSaved = sp.getInt(CHANNEL_VERSION_KEY, -1);
        if (versionCodeSaved == -1) {
            // 没有找到缓存的APP版本，一般是没有缓存
            return "";
        }

        if (currentVersionCode != versionCodeSaved) {
            // 换了另一个APP版本
            return "";
        }

        // A save time is also required, and a cache older than CHANNEL_DEFAULT_GET_TIME hours is
        // treated as empty.
        long channelGetTime = sp.getLong(CHANNEL_GET_TIME_KEY, -1);
        if (channelGetTime == -1) {
            // 没有找到缓存时间，一般是没有缓存
            return "";
        }

        // 是否过期
        if (isExpireHour(channelGetTime, CHANNEL_DEFAULT_GET_TIME)) {
            // 已经过期
            return "";
        }
        return sp.getString(CHANNEL_KEY, "");
    }

    /**
     * 获取APP的 VersionCode
     *
     * @param context
     * @return
     */
    private static int getVersionCode(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 判断指定的毫秒数，是否超过xx小时
     *
     * @param oldTimeMillis 旧的毫秒数
     * @param hour          小时值
     * @return true 表示 超过指定小时
     */
    private static boolean isExpireHour(long oldTimeMillis, int hour) {
        long currentTimeMillis = System.currentTimeMillis();
        // Milliseconds are integer-divided to whole seconds and then turned into fractional hours:
        // 90,000,000 ms becomes 90000 s and 25.0 hours, which exceeds 24. Math.abs makes a save
        // time in the future, as after the clock is set back, count by its distance too.
        double value = Math.abs(currentTimeMillis - oldTimeMillis) / 1000 / 60.0 / 60.0;
        // Exactly 24.0 hours does not expire; only strictly more does.
        if (value > hour) {
            return true;
        }
        return false;
    }
}
