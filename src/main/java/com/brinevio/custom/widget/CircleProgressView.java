/*
 * Draws a full base circle in the normal paint, then an arc in the reach paint sweeping clockwise
 * from twelve o'clock by the progress share of 360 degrees. Each setter stores its value and
 * invalidates, and onDraw works out the centre and radius anew from the current size.
 */
package com.brinevio.custom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆圈进度: a grey ring with the reached part (progress of 100, clockwise from the top) drawn over
 * it. Without a radius set, the ring fills the view.
 */
public class CircleProgressView extends View {

    private static final int MAX = 100;

    private final Paint mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mReachPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;
    private int mRadius;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both strokes start at 3dp, converted to pixels and truncated.
        int barSize = (int) (3 * getResources().getDisplayMetrics().density);
        mNormalPaint.setStyle(Paint.Style.STROKE);
        mNormalPaint.setColor(Color.parseColor("#33FFFFFF"));
        mNormalPaint.setStrokeWidth(barSize);
        mReachPaint.setStyle(Paint.Style.STROKE);
        mReachPaint.setColor(Color.parseColor("#FF4A5C"));
        mReachPaint.setStrokeWidth(barSize);
        mReachPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100: 150 becomes 100, and -5 becomes 0.
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setNormalBarSize(int size) {
        mNormalPaint.setStrokeWidth(size);
        invalidate();
    }

    public void setReachBarSize(int size) {
        mReachPaint.setStrokeWidth(size);
        invalidate();
    }

    public void setRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(mNormalPaint.getStrokeWidth(), mReachPaint.getStrokeWidth());
        // The fitted radius is inset by half the wider stroke so the ring stays inside the view: a
        // 100×80 view with 6px strokes gets 80/2 - 3 = 37. A radius that was set is used as is,
        // with no inset.
        float radius = mRadius > 0 ? mRadius : Math.min(getWidth(), getHeight()) / 2f - stroke / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, mNormalPaint);
        // Progress 25 sweeps 360 × 25 / 100 = 90 degrees, from -90 to 0.
        canvas.drawArc(mOval, -90, 360f * mProgress / MAX, false, mReachPaint);
    }
}
