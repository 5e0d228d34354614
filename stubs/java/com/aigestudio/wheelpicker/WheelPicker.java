// Stand-in for WheelPicker (com.aigestudio.wheelpicker, not served here): one wheel of text items. The
// item in the middle row is the selected one; dragging or flinging turns the wheel and it settles on an
// item, tapping a row turns that row to the middle, and the listener hears the item it settled on.
package com.aigestudio.wheelpicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List<String> mData = new ArrayList<>();
    private int mSelected;
    /** Fractional index of the item in the middle row while the wheel turns. */
    private float mPosition;
    private int mVisibleItemCount = 5;
    private int mItemTextColor = 0xFF888888;
    private int mSelectedItemTextColor = 0xFF333333;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    private final int mTouchSlop;
    private OnItemSelectedListener mListener;

    private VelocityTracker mTracker;
    private float mDownY;
    private float mLastY;
    private boolean mMoved;
    private ValueAnimator mAnimator;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        // The AttributeSet is only handed to View, so text size stays a fixed 16sp and the wheel's
        // look comes from the setters alone; the library reads its own styled attributes from the
        // layout here.
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = (int) (textSize * 2.2f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** New items; the selection stays where it was, moved into range. */
    public void setData(List<String> data) {
        // A null list becomes an empty wheel in this stub, whereas the library throws a
        // NullPointerException for null data.
        mData = data == null ? new ArrayList<String>() : data;
        setSelectedItemPosition(mSelected);
        requestLayout();
    }

    public List<String> getData() {
        return mData;
    }

    /** Selects this item (moved into range) without telling the listener. */
    public void setSelectedItemPosition(int position) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mSelected = Math.max(0, Math.min(position, mData.size() - 1));
        mPosition = mSelected;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mSelected;
    }

    public void setVisibleItemCount(int count) {
        mVisibleItemCount = Math.max(1, count);
        requestLayout();
    }

    public void setItemTextColor(int color) {
        mItemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        mSelectedItemTextColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String item : mData) {
            widest = Math.max(widest, mPaint.measureText(item));
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight() + mItemHeight;
        int height = mItemHeight * mVisibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float baseline = -(mPaint.ascent() + mPaint.descent()) / 2f;
        int middle = Math.round(mPosition);
        int reach = mVisibleItemCount / 2 + 1;
        for (int i = middle - reach; i <= middle + reach; i++) {
            if (i < 0 || i >= mData.size()) {
                continue;
            }
            float distance = i - mPosition;
            mPaint.setColor(i == middle ? mSelectedItemTextColor : mItemTextColor);
            mPaint.setAlpha((int) (255 * Math.max(0.2f, 1f - Math.abs(distance) / (reach + 0.5f))));
            canvas.drawText(mData.get(i), centerX, centerY + distance * mItemHeight + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            return false;
        }
        if (mTracker == null) {
            mTracker = VelocityTracker.obtain();
        }
        mTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) {
                    mAnimator.cancel();
                    mAnimator = null;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                mDownY = mLastY = event.getY();
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mMoved = true;
                }
                mPosition = clamp(mPosition - (event.getY() - mLastY) / mItemHeight);
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int target;
                if (mMoved) {
                    mTracker.computeCurrentVelocity(1000);
                    // a fling carries the wheel on for about a fifth of a second's travel
                    target = Math.round(clamp(mPosition - mTracker.getYVelocity() * 0.2f / mItemHeight));
                } else {
                    target = Math.round(clamp(mPosition + (event.getY() - getHeight() / 2f) / mItemHeight));
                }
                settle(target);
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle(Math.round(mPosition));
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    private float clamp(float position) {
        return Math.max(0, Math.min(position, mData.size() - 1));
    }

    private void recycleTracker() {
        if (mTracker != null) {
            mTracker.recycle();
            mTracker = null;
        }
    }

    /** Turns the wheel to this item, then selects it and tells the listener. */
    private void settle(final int target) {
        mAnimator = ValueAnimator.ofFloat(mPosition, target);
        mAnimator.setDuration((long) (120 + 60 * Math.min(10, Math.abs(target - mPosition))));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPosition = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCanceled) {
                    return;
                }
                mAnimator = null;
                mSelected = target;
                mPosition = target;
                invalidate();
                if (mListener != null) {
                    mListener.onItemSelected(WheelPicker.this, mData.get(target), target);
                }
            }
        });
        mAnimator.start();
    }
}
