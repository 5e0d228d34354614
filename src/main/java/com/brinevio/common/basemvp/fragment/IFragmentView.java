package com.brinevio.common.basemvp.fragment;

import android.widget.LinearLayout;

import com.brinevio.custom.widget.TitleBarLayout;

/**
 * Title bar hooks for a fragment.
 */
public interface IFragmentView {


    /**
     * Adds one action to the title bar.
     */
    void addTitleAction(TitleBarLayout.Action action);



    /**
     * 标题栏相关方法接口
     */
    public abstract boolean enableTitle();

    public abstract boolean enableDivideLine();

    public abstract void initTitleBar();

    /**
     * Returns an int used for the back image.
     */
    public abstract int getBackImgRes();

    public abstract void onBackImageClick();

    public abstract LinearLayout getTitleRootLayout();

    public abstract CharSequence getBarTitle();

    public abstract int backGroundColor();

    public abstract int titleColor();

}
