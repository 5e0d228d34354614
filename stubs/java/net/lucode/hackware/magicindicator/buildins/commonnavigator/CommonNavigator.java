// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): the tab strip of a
// MagicIndicator. It lays out the adapter's title views in a row (sharing the width in adjust mode,
// else scrolling sideways) with the adapter's indicator behind them, and moves both with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private int mSelected;
    private final List<PositionData> mPositions = new ArrayList<>();

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * Builds the tabs at once and, unlike MagicIndicator, neither skips an adapter already set nor
     * observes it for data changes, so a new count shows only on the next setAdapter or
     * setAdjustMode.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        build();
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    /** True: the tabs share the navigator's width; false: each is as wide as its title and the strip scrolls. */
    public void setAdjustMode(boolean adjustMode) {
        // Rebuilds at once, whereas MagicIndicator's navigator only stores the flag and builds its
        // views when attached.
        mAdjustMode = adjustMode;
        build();
    }

    private int count() {
        return mTitleContainer == null ? 0 : mTitleContainer.getChildCount();
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    private void build() {
        removeAllViews();
        mScrollView = null;
        mTitleContainer = null;
        mIndicator = null;
        mPositions.clear();
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout strip = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = mAdapter.getCount();
        mIndicator = count > 0 ? mAdapter.getIndicator(context) : null;
        if (mIndicator instanceof View) {
            strip.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        strip.addView(mTitleContainer, new LayoutParams(mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        for (int i = 0; i < count; i++) {
            View titleView = (View) mAdapter.getTitleView(context, i);
            mTitleContainer.addView(titleView, mAdjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mAdjustMode) {
            addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mSelected = Math.max(0, Math.min(mSelected, count - 1));
        int n = count();
        for (int i = 0; i < n; i++) {
            if (i == mSelected) {
                title(i).onEnter(i, n, 1f, true);
                title(i).onSelected(i, n);
            } else {
                title(i).onLeave(i, n, 1f, true);
                title(i).onDeselected(i, n);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        // tell the indicator where the tabs ended up
        mPositions.clear();
        for (int i = 0; i < count(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mRight = v.getRight();
            if (v instanceof IMeasurablePagerTitleView) {
                data.mContentLeft = v.getLeft() + ((IMeasurablePagerTitleView) v).getContentLeft();
                data.mContentRight = v.getLeft() + ((IMeasurablePagerTitleView) v).getContentRight();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentRight = data.mRight;
            }
            mPositions.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositions);
            mIndicator.onPageScrolled(mSelected, 0f, 0);
        }
        scrollToSelected(false);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int n = count();
        // Always passes leftToRight as true, whereas MagicIndicator works out the scroll direction
        // from the change in position and offset.
        for (int i = 0; i < n; i++) {
            if (i == position) {
                title(i).onLeave(i, n, positionOffset, true);
            } else if (i == position + 1) {
                title(i).onEnter(i, n, positionOffset, true);
            } else {
                title(i).onLeave(i, n, 1f, true);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        mSelected = position;
        int n = count();
        for (int i = 0; i < n; i++) {
            if (i == position) {
                title(i).onSelected(i, n);
            } else {
                title(i).onDeselected(i, n);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        scrollToSelected(true);
    }

    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    /** Scrolls the strip so the selected tab sits in the middle (when the strip scrolls at all). */
    private void scrollToSelected(boolean smooth) {
        if (mScrollView == null || mSelected >= mPositions.size()) {
            return;
        }
        PositionData data = mPositions.get(mSelected);
        int x = (data.mLeft + data.mRight) / 2 - mScrollView.getWidth() / 2;
        if (smooth) {
            mScrollView.smoothScrollTo(x, 0);
        } else {
            mScrollView.scrollTo(x, 0);
        }
    }
}
