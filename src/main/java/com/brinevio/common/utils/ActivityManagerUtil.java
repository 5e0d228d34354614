package com.brinevio.common.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the activities that are open, so that all of them can be finished at once.
 */
public class ActivityManagerUtil {
    private static ActivityManagerUtil instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityManagerUtil getAppManager() {
        if (instance == null) {
            instance = new ActivityManagerUtil();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Forgets the activity and finishes it if it is still running.
     */
    public void finishActivity(Activity activity) {
        if (activity != null && activityStack.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            finishActivity(activityStack.peek());
        }
    }
}
