/*
 * Callbacks a fragment implements to build its title bar: whether to show the bar and a divider
 * line, its back icon and back click, root layout, title text and colors, plus adding
 * TitleBarLayout actions.
 */
package com.brinevio.common.basemvp.fragment;

import android.widget.LinearLayout;

import com.brinevio.custom.widget.TitleBarLayout;

public interface IFragmentView {


    void addTitleAction(TitleBarLayout.Action action);



    /**
     * 标题栏相关方法接口
     */
    boolean enableTitle();

    boolean enableDivideLine();

    void initTitleBar();

    int getBackImgRes();

    void onBackImageClick();

    LinearLayout getTitleRootLayout();

    CharSequence getBarTitle();

    int backGroundColor();

    int titleColor();

}
