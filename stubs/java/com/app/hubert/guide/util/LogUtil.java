// Stand-in for NewbieGuide's log helper (com.app.hubert.guide.util, not served here): debug lines to logcat.
package com.app.hubert.guide.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "NewbieGuide";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
