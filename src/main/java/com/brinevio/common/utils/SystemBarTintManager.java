/*
 * Lays a plain view, one status bar tall, across the top of the activity's decor view and shows or
 * hides it. The constructor only keeps the decor view, and the tint view is made on the first
 * enable.
 */
package com.brinevio.common.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A tint view laid over the status bar area of an activity with a translucent status bar. Hidden
 * unless enabled.
 */
public class SystemBarTintManager {

    private final ViewGroup mDecorView;
    private View mStatusBarTintView;

    public SystemBarTintManager(Activity activity) {
        mDecorView = (ViewGroup) activity.getWindow().getDecorView();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        // A disable before any enable creates nothing; after the first enable, each call only
        // switches the view's visibility.
        if (enabled && mStatusBarTintView == null) {
            mStatusBarTintView = new View(mDecorView.getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, TransparentBarUtil.getStatusBarHeight(), Gravity.TOP);
            mDecorView.addView(mStatusBarTintView, params);
        }
        if (mStatusBarTintView != null) {
            mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }
}
