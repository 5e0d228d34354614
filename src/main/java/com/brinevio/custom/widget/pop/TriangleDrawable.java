/*
 * Fills a three-point path built from the current bounds, so the triangle scales with whatever
 * bounds the host sets, and the direction picks the edge on whose middle the tip sits. Alpha and
 * colour filter go to the single paint. Opacity is reported as translucent because the corners
 * beside the triangle stay empty.
 */
package com.brinevio.custom.widget.pop;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A solid triangle filling its bounds, its tip pointing to the given side: the arrow of a popup.
 */
public class TriangleDrawable extends Drawable {

    /**
     * Matched by value in draw; any value other than TOP, LEFT and RIGHT draws the downward tip.
     */
    public static final int TOP = 12;
    public static final int BOTTOM = 13;
    public static final int LEFT = 14;
    public static final int RIGHT = 15;

    private final int mArrowDirection;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TriangleDrawable(int arrowDirection, int color) {
        mArrowDirection = arrowDirection;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // A new path on every draw, so it always follows the current bounds.
        Path path = new Path();
        switch (mArrowDirection) {
            case TOP:
                // For bounds (0,0,20,10), TOP gives the points (0,10), (10,0) and (20,10).
                path.moveTo(bounds.left, bounds.bottom);
                path.lineTo(bounds.exactCenterX(), bounds.top);
                path.lineTo(bounds.right, bounds.bottom);
                break;
            case LEFT:
                path.moveTo(bounds.right, bounds.top);
                path.lineTo(bounds.left, bounds.exactCenterY());
                path.lineTo(bounds.right, bounds.bottom);
                break;
            case RIGHT:
                path.moveTo(bounds.left, bounds.top);
                path.lineTo(bounds.right, bounds.exactCenterY());
                path.lineTo(bounds.left, bounds.bottom);
                break;
            // Covers BOTTOM and any unknown direction.
            default:
                path.moveTo(bounds.left, bounds.top);
                path.lineTo(bounds.exactCenterX(), bounds.bottom);
                path.lineTo(bounds.right, bounds.top);
                break;
        }
        path.close();
        canvas.drawPath(path, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
