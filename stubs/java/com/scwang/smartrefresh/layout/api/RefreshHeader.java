// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served here): a header view
// that SmartRefreshLayout shows above its content and tells about the pull, the refresh and its end.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {

    View getView();

    SpinnerStyle getSpinnerStyle();

    /** Background/foreground colours of the layout's theme, primary first. */
    void setPrimaryColors(int... colors);

    /** The header was placed in a layout; height is its height in px, maxDragHeight how far it can be pulled. */
    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    /** The content moved: offset px down, percent = offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** The user let go past the header's height; a refresh follows. */
    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh started: the header should play its animation. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh ended; returns how many ms to wait before the content slides back. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
