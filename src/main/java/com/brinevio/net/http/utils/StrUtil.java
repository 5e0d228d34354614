/*
 * True only for a non-null string that still has characters after trim, so "  " counts as empty.
 */
package com.brinevio.net.http.utils;

public class StrUtil {
    public static boolean notEmpty(String text) {
        return text != null && text.trim().length() > 0;
    }
}
