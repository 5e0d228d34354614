// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served here): a layout that
// wraps one content view (a list) with a header above it. Pulling the content down past the header's
// height and letting go (or autoRefresh()) starts a refresh and calls the OnRefreshListener;
// finishRefresh() ends it and the content slides back. A child that implements RefreshHeader is used as
// the header; without one a plain text header is added.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private RefreshHeader mHeader;
    private View mContent;
    private int mHeaderHeight;
    private boolean mHeaderInitialized;
    /** How far (px) the content is moved down. */
    private int mSpinner;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private OnRefreshListener mRefreshListener;

    private final int mTouchSlop;
    private float mDownY;
    private float mDragStartY;
    private boolean mDragging;
    private ValueAnimator mAnimator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = dp(100);
    }

    private int dp(float value) {
        return (int) (0.5f + value * getResources().getDisplayMetrics().density);
    }

    private int maxDragHeight() {
        return mHeaderHeight * 2;
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float heightDp) {
        mHeaderHeight = dp(heightDp);
        mHeaderInitialized = false;
        requestLayout();
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != RefreshState.None) {
            return false;
        }
        setupViews();
        startRefresh(false);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState != RefreshState.Refreshing) {
            return this;
        }
        int delay = mHeader.onFinish(this, true);
        setState(RefreshState.RefreshFinish);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.RefreshFinish) {
                    setState(RefreshState.None);
                    animateSpinner(0);
                }
            }
        }, Math.max(0, delay));
        return this;
    }

    // ---- the refresh ----

    private void startRefresh(boolean released) {
        if (released) {
            mHeader.onReleased(this, mHeaderHeight, maxDragHeight());
        }
        setState(RefreshState.Refreshing);
        animateSpinner(mHeaderHeight);
        mHeader.onStartAnimator(this, mHeaderHeight, maxDragHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old != state) {
            mState = state;
            if (mHeader != null) {
                mHeader.onStateChanged(this, old, state);
            }
        }
    }

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        if (mContent != null) {
            mContent.setTranslationY(spinner);
        }
        if (mHeader != null) {
            // The header always slides down with the content, whatever its getSpinnerStyle says;
            // SmartRefreshLayout itself places the header by that style and, for example, keeps a
            // FixedBehind header in place while only the content moves.
            mHeader.getView().setTranslationY(spinner);
            mHeader.onMoving(dragging, spinner / (float) mHeaderHeight, spinner, mHeaderHeight, maxDragHeight());
        }
    }

    private void animateSpinner(int to) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mSpinner == to) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animation) {
                    mAnimator = null;
                }
            }
        });
        mAnimator.start();
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupViews();
    }

    private static DefaultRefreshHeaderCreator sHeaderCreator;

    /** The header of every layout that holds none of its own (else a plain text header). */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    /** Finds the header (a RefreshHeader child) and the content (the first other child); adds a plain header if none. */
    private void setupViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (mContent == null && (mHeader == null || child != mHeader.getView())) {
                mContent = child;
            }
        }
        if (mHeader == null) {
            mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this) : new PlainHeader(getContext());
            addView(mHeader.getView(), 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            width = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (mHeader != null) {
            mHeader.getView().measure(
                    MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            header.layout(left, top - mHeaderHeight, left + header.getMeasuredWidth(), top);
            if (!mHeaderInitialized) {
                mHeaderInitialized = true;
                mHeader.onInitialized(new RefreshKernel() {
                    @Override
                    public RefreshLayout getRefreshLayout() {
                        return SmartRefreshLayout.this;
                    }
                }, mHeaderHeight, maxDragHeight());
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- the pull ----

    private boolean canPull() {
        return mEnableRefresh && mContent != null && mHeader != null
                && (mState == RefreshState.None || mState == RefreshState.PullDownToRefresh
                || mState == RefreshState.ReleaseToRefresh);
    }

    /** Starts a pull when the finger moved down by more than the touch slop and the content is scrolled to its top. */
    private boolean checkDragStart(MotionEvent ev) {
        if (!mDragging && ev.getY() - mDownY > mTouchSlop && !mContent.canScrollVertically(-1)) {
            mDragging = true;
            mDragStartY = ev.getY();
            if (mAnimator != null) {
                mAnimator.cancel();
                mAnimator = null;
            }
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return checkDragStart(ev);
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only vertical movement is tracked here, and onHorizontalDrag is never called,
                // unlike SmartRefreshLayout, which reports sideways finger moves to a header whose
                // isSupportHorizontalDrag returns true.
                if (checkDragStart(ev)) {
                    // the content follows the finger at half speed, up to twice the header height
                    int spinner = (int) Math.max(0, Math.min(maxDragHeight(), (ev.getY() - mDragStartY) * 0.5f));
                    setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh
                            : spinner > 0 ? RefreshState.PullDownToRefresh : RefreshState.None);
                    moveSpinner(spinner, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == RefreshState.ReleaseToRefresh) {
                        startRefresh(true);
                    } else {
                        setState(RefreshState.None);
                        animateSpinner(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** The header used when the layout holds none: a line of text telling the state. */
    private static class PlainHeader extends TextView implements RefreshHeader {

        PlainHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setText("下拉刷新");
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public SpinnerStyle getSpinnerStyle() {
            return SpinnerStyle.Translate;
        }

        @Override
        public void setPrimaryColors(int... colors) {
            if (colors.length > 0) {
                setBackgroundColor(colors[0]);
            }
        }

        @Override
        public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        }

        @Override
        public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        }

        @Override
        public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        }

        @Override
        public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        }

        @Override
        public int onFinish(RefreshLayout refreshLayout, boolean success) {
            setText(success ? "刷新完成" : "刷新失败");
            return 300;
        }

        @Override
        public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        }

        @Override
        public boolean isSupportHorizontalDrag() {
            return false;
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            switch (newState) {
                case PullDownToRefresh:
                    setText("下拉刷新");
                    break;
                case ReleaseToRefresh:
                    setText("释放立即刷新");
                    break;
                case Refreshing:
                    setText("正在刷新...");
                    break;
                default:
                    break;
            }
        }
    }
}
