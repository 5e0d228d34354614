// Stand-in for KProgressHUD (com.kaopiz.kprogresshud, not served here): an image that turns round in
// twelve steps while it is on screen, used as a loading spinner.
package com.kaopiz.kprogresshud;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SpinView extends ImageView {

    private static final int STEPS = 12;
    private static final long FRAME_MS = 83;

    private float mRotate;
    private boolean mRunning;
    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            mRotate = (mRotate + 360f / STEPS) % 360f;
            invalidate();
            if (mRunning) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    /**
     * Neither constructor sets a drawable in this stub, so the view draws nothing until one is
     * given, unlike KProgressHUD, whose SpinView loads its own spinner image.
     */
    public SpinView(Context context) {
        super(context);
    }

    public SpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mRunning = true;
        postDelayed(mStep, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        mRunning = false;
        removeCallbacks(mStep);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(mRotate, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
    }
}
