// Stand-in for the MagicIndicator line indicator (net.lucode.hackware.magicindicator, not served here):
// a rounded line under the selected tab, filled with a left-to-right gradient, that slides to the
// next tab as the pager scrolls. Mode 0: as wide as the tab; mode 1: as wide as the tab's text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a rounded gradient line under the tabs and slides it between them as the pager scrolls.
 * onPositionDataProvide stores the tab positions, onPageScrolled blends the current and next tab's
 * edges through the two interpolators, then onDraw paints the line. For example, tab 1 spans
 * 100–200, tab 2 spans 200–300, and the offset is 0.5 with linear pacing: the line spans 150–250.
 * A position past the last tab stays on the last tab. Nothing is drawn until a scroll sets the
 * right edge past the left.
 */
public class LineGradientPagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private int mMode = MODE_MATCH_EDGE;
    private int mStartColor;
    private int mEndColor;
    private float mYOffset;
    private float mLineHeight;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private List<PositionData> mPositions = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLine = new RectF();
    private float mLeft;
    private float mRight;

    public LineGradientPagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setStartColor(int startColor) {
        mStartColor = startColor;
    }

    public void setEndColor(int endColor) {
        mEndColor = endColor;
    }

    /** Distance (px) of the line from the bottom edge. */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    /** Paces the line's left end on its way to the next tab. */
    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    /** Paces the line's right end on its way to the next tab. */
    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    private float left(PositionData data) {
        return mMode == MODE_WRAP_CONTENT ? data.mContentLeft : data.mLeft;
    }

    private float right(PositionData data) {
        return mMode == MODE_WRAP_CONTENT ? data.mContentRight : data.mRight;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions.isEmpty()) {
            return;
        }
        int last = mPositions.size() - 1;
        PositionData current = mPositions.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositions.get(Math.max(0, Math.min(position + 1, last)));
        mLeft = left(current) + (left(next) - left(current)) * mStartInterpolator.getInterpolation(positionOffset);
        mRight = right(current) + (right(next) - right(current)) * mEndInterpolator.getInterpolation(positionOffset);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRight <= mLeft) {
            return;
        }
        float bottom = getHeight() - mYOffset;
        mLine.set(mLeft, bottom - mLineHeight, mRight, bottom);
        mPaint.setShader(new LinearGradient(mLeft, 0, mRight, 0, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(mLine, mRoundRadius, mRoundRadius, mPaint);
    }
}
