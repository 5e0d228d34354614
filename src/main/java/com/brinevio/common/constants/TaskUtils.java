/*
 * Holds no members beyond a public no-argument constructor.
 */
package com.brinevio.common.constants;

/**
 * 任务Utils
 */
public class TaskUtils {

    public TaskUtils() {
    }

}
