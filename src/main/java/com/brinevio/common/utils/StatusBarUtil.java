package com.brinevio.common.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * 状态栏文字颜色与背景色
 */
public class StatusBarUtil {

    /**
     * How this system can draw dark status bar text: 3 on Android 6.0 and later, 0 when it cannot
     * (the bar then gets a dark background instead, see TransparentBarUtil).
     */
    public static int getStatusBarType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 3 : 0;
    }

    /**
     * Dark status bar text, keeping the other system UI flags.
     */
    public static void setStatusBarDarkMode(Activity activity) {
        setTextDark(activity.getWindow(), true);
    }

    /**
     * A coloured (not transparent) status bar: colorId is a colour resource id.
     */
    public static void setStatusBarMode(Activity activity, boolean textDark, int colorId) {
        Window window = activity.getWindow();
        window.setStatusBarColor(activity.getResources().getColor(colorId));
        setTextDark(window, textDark);
    }

    private static void setTextDark(Window window, boolean dark) {
        if (getStatusBarType() == 0) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
