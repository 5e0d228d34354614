package com.brinevio.common.widget;

/**
 * OnViewPagerListener
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成(来到第一个视频 如果视频有资源)
     */
    void onInitComplete();

    /**
     * 当页面释放
     *
     * @param isNext   true 向上 false 向下
     */
    void onPageRelease(boolean isNext, int position);

    /**
     *
     * @param isBottom 是否滑动到底部
     */
    void onPageSelected(int position, boolean isBottom);
}
