package com.brinevio.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串工具类
 */
public class StringUtil {

    public static boolean notEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * An amount with two decimals, rounded half up: 12.5 gives "12.50", 0.456 gives "0.46". A
     * missing amount (null) shows as "0.00".
     */
    public static String formatToNumber(BigDecimal number) {
        if (number == null) {
            return "0.00";
        }
        return number.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * part as a percentage of total, at most two decimals: (1, 3) gives "33.33%", (1, 4) gives
     * "25%". A total of 0 gives "0%".
     */
    public static String calculatePercentage(long part, long total) {
        if (total == 0) {
            return "0%";
        }
        BigDecimal percent = BigDecimal.valueOf(part).multiply(BigDecimal.valueOf(100))
                .divide(BigDecimal.valueOf(total), 2, RoundingMode.HALF_UP).stripTrailingZeros();
        return percent.toPlainString() + "%";
    }
}
