/*
 * Supplies tab titles and a gradient underline to a MagicIndicator CommonNavigator from a list of
 * title strings. Styling fields are filled through plain or chaining setters and are only read
 * when the navigator asks for views, so a change reaches only views created afterwards. getCount
 * sizes the tab strip from the list, getTitleView builds each tab as a size-changing title wrapped
 * in a badge container, and getIndicator builds the shared underline. A zero color or size, or a
 * padding of -1, means "not set" and switches to built-in defaults or color resources.
 */
package com.brinevio.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.blankj.utilcode.util.SizeUtils;
import com.brinevio.common.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LineGradientPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SizeTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class BaseNavigatorAdapter extends CommonNavigatorAdapter {
    private IndicatorTitleClickListener indicatorTitleClickListener;
    /**
     * If either value is zero, both come from the button color resources instead, so an explicit
     * fully transparent color (0) cannot be used here.
     */
    private int startColor = 0, endColor = 0;
    private float selectSize = 0, unSelectSize = 0;
    /**
     * If either is zero, both title colors fall back to color_text2 (normal) and color_text1
     * (selected).
     */
    private int selectColor = 0, unSelectColor = 0;
    /**
     * -1 marks "not set"; any other value, including 0, is applied to every title.
     */
    private int paddingLeftRight = -1;
    private List<Integer> badgeList;
    /**
     * Held by reference, not copied, so later edits to the list change what getCount and
     * getTitleView see.
     */
    private List<String> titleList;

    public BaseNavigatorAdapter(List<String> titleList) {
        this.titleList = titleList;
    }

    public BaseNavigatorAdapter(List<String> titleList, IndicatorTitleClickListener indicatorTitleClickListener) {
        this.titleList = titleList;
        this.indicatorTitleClickListener = indicatorTitleClickListener;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setSelectSize(float selectSize) {
        this.selectSize = selectSize;
    }

    public void setUnSelectSize(float unSelectSize) {
        this.unSelectSize = unSelectSize;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public void setUnSelectColor(int unSelectColor) {
        this.unSelectColor = unSelectColor;
    }

    /**
     * Same effect as the two single setters, but returns this so calls can be chained.
     */
    public final BaseNavigatorAdapter setTextSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    public final BaseNavigatorAdapter setTextColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public final BaseNavigatorAdapter setIndicatorColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        return this;
    }

    public final BaseNavigatorAdapter setPaddingLeftRight(int paddingLeftRight) {
        this.paddingLeftRight = paddingLeftRight;
        return this;
    }

    /**
     * A null list gives zero tabs rather than an exception; getTitleView is then never asked for a
     * view.
     */
    public int getCount() {
        if (titleList == null) {
            return 0;
        }
        return titleList.size();
    }

    /**
     * index must lie in 0..getCount()-1, or titleList.get throws. The title text is also stored as
     * the view's tag.
     */
    public IPagerTitleView getTitleView(Context context, final int index) {
        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
        SizeTransitionPagerTitleView sizeTransitionPagerTitleView = new SizeTransitionPagerTitleView(context);
        sizeTransitionPagerTitleView.setTag(this.titleList.get(index));
        if (paddingLeftRight != -1) {
            sizeTransitionPagerTitleView.setPaddingLeftRight(paddingLeftRight);
        }
        // Custom sizes are used only when both are set; otherwise fall back to the defaults
        if (this.selectSize != 0.0f && this.unSelectSize != 0.0f) {
            sizeTransitionPagerTitleView.setSize(this.selectSize, this.unSelectSize);
        } else {
            // Example: setTextSize(20f, 0f) leaves unSelectSize at zero, so 18/16 are used and the
            // 20 is ignored.
            sizeTransitionPagerTitleView.setSize(18.0f, 16.0f);
        }
        sizeTransitionPagerTitleView.setText(this.titleList.get(index));
        if (selectColor == 0 || unSelectColor == 0) {
            sizeTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_text2));
            sizeTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_text1));
        } else {
            sizeTransitionPagerTitleView.setNormalColor(this.unSelectColor);
            sizeTransitionPagerTitleView.setSelectedColor(selectColor);
        }
        // index is captured per tab, and the listener field is read at click time, so a listener
        // set after the views exist still receives clicks.
        sizeTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (indicatorTitleClickListener != null) {
                    indicatorTitleClickListener.onTitleClick(index);
                }
            }
        });
        badgePagerTitleView.setInnerPagerTitleView(sizeTransitionPagerTitleView);
        if (!(badgeList == null || badgeList.size() == 0)) {
            for (int position = 0; position < this.badgeList.size(); position++) {
                this.badgeList.get(position).intValue();
            }
        }
        badgePagerTitleView.setAutoCancelBadge(true);
        return badgePagerTitleView;
    }

    /**
     * WRAP_CONTENT mode makes the line as wide as the title's content, not the whole tab.
     */
    public IPagerIndicator getIndicator(Context context) {
        LineGradientPagerIndicator lineGradientPagerIndicator = new LineGradientPagerIndicator(context);
        lineGradientPagerIndicator.setMode(LineGradientPagerIndicator.MODE_WRAP_CONTENT);
        if (startColor == 0 || endColor == 0) {
            lineGradientPagerIndicator.setStartColor(context.getResources().getColor(R.color.color_button_start));
            lineGradientPagerIndicator.setEndColor(context.getResources().getColor(R.color.color_button_end));
        } else {
            lineGradientPagerIndicator.setStartColor(startColor);
            lineGradientPagerIndicator.setEndColor(this.endColor);
        }
        // The Y offset is converted with SizeUtils, while height and radius use UIUtil; both yield
        // pixels.
        lineGradientPagerIndicator.setYOffset(SizeUtils.dp2px(12.0f));
        lineGradientPagerIndicator.setLineHeight(UIUtil.dip2px(context, 6.0d));
        // Half the 6dp line height, which gives the line fully rounded ends.
        lineGradientPagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3.0d));
        // An accelerating start edge and a decelerating end edge (factor 2) make the two ends move
        // at different rates while paging, so the line stretches between tabs.
        lineGradientPagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        lineGradientPagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        return lineGradientPagerIndicator;
    }

    public void setBadgesList(List<Integer> list) {
        this.badgeList = list;
    }

    /**
     * Replaces any listener passed to the constructor; null turns click forwarding off.
     */
    public void setIndicatorTitleClickListener(IndicatorTitleClickListener indicatorTitleClickListener) {
        this.indicatorTitleClickListener = indicatorTitleClickListener;
    }

    public interface IndicatorTitleClickListener {
        void onTitleClick(int index);
    }
}
