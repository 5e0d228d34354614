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
        Rect b = getBounds();
        Path path = new Path();
        switch (mArrowDirection) {
            case TOP:
                path.moveTo(b.left, b.bottom);
                path.lineTo(b.exactCenterX(), b.top);
                path.lineTo(b.right, b.bottom);
                break;
            case LEFT:
                path.moveTo(b.right, b.top);
                path.lineTo(b.left, b.exactCenterY());
                path.lineTo(b.right, b.bottom);
                break;
            case RIGHT:
                path.moveTo(b.left, b.top);
                path.lineTo(b.right, b.exactCenterY());
                path.lineTo(b.left, b.bottom);
                break;
            default:
                path.moveTo(b.left, b.top);
                path.lineTo(b.exactCenterX(), b.bottom);
                path.lineTo(b.right, b.top);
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
