/*
 * Integer constants naming the API hosts, plus a source-only annotation that marks int parameters
 * taking them, as in ApiConstants.getHost.
 */
package com.brinevio.net.http.manager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HostType {
    public static final int BOBOGOU = 1;
    public static final int REPORT = 2;
    public static final int TYPE_COUNT = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface HostTypeChecker {
    }
}
