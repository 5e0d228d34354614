package com.brinevio.custom.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 评论时间: a time "yyyy-MM-dd HH:mm:ss" told relative to now.
 */
public class CTimeUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    /**
     * Under a minute ago (or a little ahead of this clock) "刚刚"; under an hour "N分钟前"; earlier
     * today "N小时前"; yesterday "昨天 HH:mm"; earlier this year "MM-dd"; before that "yyyy-MM-dd".
     * A text that is not such a time is returned unchanged.
     */
    public static String getFriendlyTimeSpanByNow(String time) {
        return getFriendlyTimeSpan(time, System.currentTimeMillis());
    }

    static String getFriendlyTimeSpan(String time, long now) {
        Date date;
        try {
            date = new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            return time;
        }
        long millis = date.getTime();
        long span = now - millis;
        if (span < MINUTE) {
            return "刚刚";
        }
        if (span < HOUR) {
            return span / MINUTE + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        if (millis >= today.getTimeInMillis()) {
            return span / HOUR + "小时前";
        }
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (millis >= yesterday.getTimeInMillis()) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
