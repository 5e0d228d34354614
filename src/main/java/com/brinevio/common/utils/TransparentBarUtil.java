/*
 * Adjusts the activity status bar, either making it see-through with content drawn beneath it or
 * passing colored styling to StatusBarUtil. Helpers make room for the bar's height with a spacer
 * view or top padding. That height comes from the platform "status_bar_height" dimen resource and
 * is 0 when the resource is not found.
 */
package com.brinevio.common.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态导航栏工具类
 */
public class TransparentBarUtil {

    /**
     * 设置状态栏
     * @param activity
     * @param transparent 是否透明
     * @param textDark 状态栏文字是否为深色
     * @param colorId 非透明时状态栏颜色
     */
    public static void setStatusBar(Activity activity, boolean transparent,boolean textDark,int colorId) {
        // In the transparent branch colorId is not used, and textDark only acts when true; false
        // does not switch the text back to light.
        if (transparent) {
            int type = StatusBarUtil.getStatusBarType();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // A type of 0 from StatusBarUtil paints the bar solid #333333 on API 21+ instead
                // of transparent; any other type gives a transparent bar.
                if(type == 0){
                    setTranslucentStatus(activity, false);
                }else {
                    setTranslucentStatus(activity, true);
                }
                // The tint manager is created only to turn its tint off.
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                tintManager.setStatusBarTintEnabled(false);
            }
            if(textDark){
                StatusBarUtil.setStatusBarDarkMode(activity);
            }

        }else{
           StatusBarUtil.setStatusBarMode(activity,textDark,colorId);
        }
    }

    /**
     * 添加状态栏占位视图
     *
     * @param activity 需要设置的activity
     */
    public static View addStatusBar(Activity activity) {
        // 1080 acts as a marker for "no color" and makes the spacer transparent.
        return addStatusBar(activity, 1080);
    }

    /**
     * 添加状态栏占位视图
     *
     * @param activity 需要设置的activity
     */
    public static View addStatusBar(Activity activity, int color) {
        // The spacer is appended to android.R.id.content after the existing child, and that first
        // child is set to fit system windows so its inset padding clears the bar. Below KitKat
        // nothing is added and null is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            View statusBarView = new View(activity);
            // Because 1080 is the marker, it cannot be used as a real color; any other int is used
            // as an ARGB color.
            statusBarView.setBackgroundColor(color != 1080 ? color : Color.parseColor("#00000000"));
            rootView.addView(statusBarView, lp);
            // Expects the content root to already have a first child that is a ViewGroup;
            // otherwise the cast fails.
            ViewGroup contentView = (ViewGroup) rootView.getChildAt(0);
            contentView.setFitsSystemWindows(true);
            contentView.setClipToPadding(true);
            return statusBarView;
        }
        return null;
    }


    /**
     * 为View添加状态栏高度的顶部内边距
     *
     * @param v 需要适配的View
     */
    public static void addStatusBarPadding(final View v) {
        // Replaces all four paddings, so any existing left, right or bottom padding on v becomes
        // 0.
        v.setPadding(0, getStatusBarHeight(), 0, 0);
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度
     */
    public static int getStatusBarHeight() {
        return getInternalDimensionSize(Resources.getSystem(), "status_bar_height");
    }


    private static int getInternalDimensionSize(Resources res, String key) {
        int result = 0;
        // getIdentifier returns 0 when the name is unknown, and the result then stays 0.
        int resourceId = res.getIdentifier(key, "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * 是否设置状态栏透明 (改变状态栏颜色)
     */
    public static void setTranslucentStatus(Activity act, boolean on) {
        Window win = act.getWindow();
        win.getAttributes();

        // On API 21+ the stable and fullscreen layout flags let content draw behind the bar, and
        // the bar color is set directly. Below that, the translucent-status flag is added and on
        // is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int option =  View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // setSystemUiVisibility replaces the previous flag set rather than adding to it.
            win.getDecorView().setSystemUiVisibility(option);
            if (on) {
                win.setStatusBarColor(Color.TRANSPARENT);
            } else {
                win.setStatusBarColor(Color.parseColor("#333333"));
            }
        } else {
            win.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    /**
     * 显示和隐藏状态栏
     */
    public void toggleStatusBar(Activity activity, boolean visible) {
        // Unlike the other methods this one is not static, so it needs a TransparentBarUtil
        // instance. A false visible adds FLAG_FULLSCREEN and true clears it.
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (visible == false) {
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        // The edited attributes take effect only once written back with setAttributes.
        window.setAttributes(lp);
    }
}
