/*
 * Holds shared date patterns as public static SimpleDateFormat instances and converts a second
 * count into a zero-padded minutes:seconds string. The formatters are created once, with the
 * default locale, when the class loads, and callers use them directly. The one method does plain
 * arithmetic and never touches them.
 */
package com.brinevio.common.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class PaiMeiTimeUtils {

    /**
     * Each field is a single instance shared by every caller, so changing a pattern here changes
     * all output that uses it. The numbering does not follow pattern order, and format21 is
     * declared before format20.
     */
    public static SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault());
    public static SimpleDateFormat format2 = new SimpleDateFormat("dd天 HH小时 mm分ss秒", Locale.getDefault());
    public static SimpleDateFormat format3 = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
    public static SimpleDateFormat format4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static SimpleDateFormat format5 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static SimpleDateFormat format6 = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    public static SimpleDateFormat format7 = new SimpleDateFormat("yy-MM", Locale.getDefault());
    public static SimpleDateFormat format8 = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public static SimpleDateFormat format9 = new SimpleDateFormat("MM-dd", Locale.getDefault());
    public static SimpleDateFormat format10 = new SimpleDateFormat("dd/HH:mm", Locale.getDefault());
    public static SimpleDateFormat format11 = new SimpleDateFormat("HHmm", Locale.getDefault());

    public static SimpleDateFormat format12 = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    public static SimpleDateFormat format13 = new SimpleDateFormat("M月dd日", Locale.getDefault());
    public static SimpleDateFormat format14 = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());

    public static SimpleDateFormat format15 = new SimpleDateFormat("yyyy", Locale.getDefault());
    public static SimpleDateFormat format16 = new SimpleDateFormat("MM", Locale.getDefault());
    public static SimpleDateFormat format17 = new SimpleDateFormat("dd", Locale.getDefault());
    public static SimpleDateFormat format18 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public static SimpleDateFormat format19 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public static SimpleDateFormat format21 = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    public static SimpleDateFormat format20 = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    public static SimpleDateFormat format22 = new SimpleDateFormat("yyyy年M月", Locale.getDefault());

    /**
     * 秒数转换为 分:秒 格式
     */
    public static String secondToMinute(long duration) {
        // The result is built by string concatenation, adding a leading "0" to each part below 10.
        String time = "";
        // Integer division gives whole minutes and the remainder gives seconds; for 125 this
        // yields min 2 and sec 5, so the result is "02:05".
        long min = duration / 60;
        long sec = duration - min * 60;
        // Minutes are not capped or split into hours, so 3725 seconds gives "62:05" and 6000 gives
        // "100:00".
        if (min < 10) {
            time += 0;
        }
        time += min;
        time += ":";
        if (sec < 10) {
            time += 0;
        }
        time += sec;
        return time;
    }
}
