/*
 * A bold, centered pager tab title whose text size slides between an unselected and a selected
 * size while the pager scrolls. Color changes come from the parent class. Size changes stay off
 * until setSize supplies two positive sizes. Each enter or leave callback also reapplies
 * horizontal padding, which defaults to 10dp.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SizeTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * A value of -1 means unset, and the positive-size check in onEnter and onLeave skips resizing
     * in that case.
     */
    private float selectSize = -1;
    private float unSelectSize = -1;
    private float dFontSize = -1;
    //select/unselect状态下的startPadding/endPadding
    private float maxPadding = -1;
    private float minPadding = -1;
    //左右padding间隔
    private int paddingLeftRight;
    private Context mContext;

    public SizeTransitionPagerTitleView(Context context) {
        super(context);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//文字加粗
        setGravity(Gravity.CENTER);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        paddingLeftRight = UIUtil.dip2px(context, 10);
        mContext = context;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        if (unSelectSize > 0 && selectSize > 0) {
            // enterPercent runs from 0 to 1. For example, sizes 14 and 18 give dFontSize 4, so 0.5
            // gives 16.
            setTextSize(unSelectSize + dFontSize * enterPercent);
            float dPadding = maxPadding - (maxPadding - minPadding) * enterPercent;
            // Only paddingLeftRight is used, so a value from setPaddingLeftRight takes effect at
            // the next callback.
            setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
        }
    }


    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        if (unSelectSize > 0 && selectSize > 0) {
            // This runs the enter interpolation in reverse. For example, 18 - 4 × 0.25 = 17.
            setTextSize(selectSize - dFontSize * leavePercent);
            float dPadding = minPadding + (maxPadding - minPadding) * leavePercent;
            setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
        }
    }

    /**
     * 设置左右padding
     *
     * @param paddingLeftRight
     */
    public void setPaddingLeftRight(int paddingLeftRight) {
        // The value is only stored here; it is applied in onEnter or onLeave.
        this.paddingLeftRight = paddingLeftRight;
    }

    public void setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        // The difference is negative when the selected size is smaller, and the interpolation
        // still runs linearly.
        this.dFontSize = selectSize - unSelectSize;
    }
}
