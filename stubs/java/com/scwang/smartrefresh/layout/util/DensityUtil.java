// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served here): dp to px and
// the screen width.
package com.scwang.smartrefresh.layout.util;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtil {

    /** dp to px with the system display density, rounded. */
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Width of the screen in px. */
    public static int getDeviceWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
