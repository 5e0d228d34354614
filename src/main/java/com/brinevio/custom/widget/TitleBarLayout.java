/*
 * Builds its children in code: a left TextView at the start, a single-line title centred on the
 * whole bar, and a horizontal LinearLayout at the end that holds the actions. onMeasure fixes the
 * height at 48dp plus the top padding, so the status bar padding from setImmersive makes the bar
 * taller instead of squeezing it. Action text colour and size live in fields that later addAction
 * calls read, and their setters also restyle the text actions already added.
 */
package com.brinevio.custom.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinevio.common.utils.TransparentBarUtil;

/**
 * 标题栏: a left entry (back image and/or text), a centred title and a row of actions on the
 * right. Each added action's view is handed to its performAction once, where the caller attaches
 * its click listener.
 */
public class TitleBarLayout extends FrameLayout {

    /**
     * Content height; onMeasure adds the top padding on top of it.
     */
    private static final int BAR_HEIGHT_DP = 48;

    private TextView mLeftText;
    private TextView mTitleText;
    private LinearLayout mRightLayout;
    private int mActionTextColor = Color.parseColor("#222222");
    /**
     * In sp, the unit that setTextSize(float) uses.
     */
    private float mActionTextSize = 15;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp2px(12);

        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(padding, 0, padding, 0);
        mLeftText.setTextSize(15);
        mLeftText.setTextColor(mActionTextColor);
        // The left entry takes the initial colour but does not follow setActionTextColor.
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        mTitleText = new TextView(context);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setSingleLine(true);
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        mTitleText.setTextSize(18);
        mTitleText.setTextColor(mActionTextColor);
        // Centred on the full bar width, however wide the left entry and the actions are.
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mRightLayout = new LinearLayout(context);
        mRightLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mRightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));

        setMinimumHeight(dp2px(BAR_HEIGHT_DP));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 3 with a 72px immersive padding, this gives 144 + 72 = 216px.
        int height = dp2px(BAR_HEIGHT_DP) + getPaddingTop();
        // EXACTLY overrides whatever height the parent offers or the layout asks for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * With an immersive (translucent) status bar the bar moves below it by the status bar height.
     */
    public void setImmersive(boolean immersive) {
        // Sets all four paddings, so any left, right or bottom padding from the layout is cleared.
        setPadding(0, immersive ? TransparentBarUtil.getStatusBarHeight() : 0, 0, 0);
    }

    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    public void setTitleSize(float size) {
        mTitleText.setTextSize(size);
    }

    public void setTitleColor(int color) {
        mTitleText.setTextColor(color);
    }

    /**
     * 0 removes the image.
     */
    public void setLeftImageResource(int resId) {
        // A start-side compound drawable, so the image and the text form one clickable view.
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftText(CharSequence text) {
        mLeftText.setText(text);
    }

    public void setLeftTextSize(float size) {
        mLeftText.setTextSize(size);
    }

    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    /**
     * The left entry finishes the activity the bar belongs to.
     */
    public void setLeftClickFinish() {
        // Replaces any listener set on the left entry before.
        mLeftText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A context that only wraps the activity fails this check, and the click then does
                // nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /**
     * Applies to the text actions already added and to later ones.
     */
    public void setActionTextColor(int color) {
        mActionTextColor = color;
        // Only TextView children change; image actions are skipped.
        for (int i = 0; i < mRightLayout.getChildCount(); i++) {
            if (mRightLayout.getChildAt(i) instanceof TextView) {
                ((TextView) mRightLayout.getChildAt(i)).setTextColor(color);
            }
        }
    }

    public void setActionTextSize(float size) {
        mActionTextSize = size;
        for (int i = 0; i < mRightLayout.getChildCount(); i++) {
            if (mRightLayout.getChildAt(i) instanceof TextView) {
                ((TextView) mRightLayout.getChildAt(i)).setTextSize(size);
            }
        }
    }

    /**
     * Adds the action's view (an image for an ImageAction, a text for a TextAction) at the right
     * end and returns it.
     */
    public View addAction(Action action) {
        View view;
        // Empty or null text picks the image branch, so a TextAction with empty text becomes an
        // ImageView with resource 0, which shows nothing.
        if (TextUtils.isEmpty(action.getText())) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setImageResource(action.getDrawable());
            view = image;
        } else {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(action.getText());
            text.setTextSize(mActionTextSize);
            text.setTextColor(mActionTextColor);
            view = text;
        }
        int padding = dp2px(12);
        view.setPadding(padding, 0, padding, 0);
        // Keeps the action on its view, so a listener can get it back with getTag.
        view.setTag(action);
        mRightLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Runs after the view is in the row, once per addAction call.
        action.performAction(view);
        return view;
    }

    private int dp2px(float dp) {
        // Truncates toward zero: 15dp at density 1.5 is 22.5, giving 22 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);
    }

    public static abstract class ImageAction implements Action {
        private int mDrawable;

        public ImageAction(int drawable) {
            mDrawable = drawable;
        }

        @Override
        public int getDrawable() {
            return mDrawable;
        }

        @Override
        public String getText() {
            // Null text sends addAction down the image branch.
            return null;
        }
    }

    public static abstract class TextAction implements Action {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        @Override
        public int getDrawable() {
            // Unused while the text is non-empty, since addAction then builds a TextView.
            return 0;
        }

        @Override
        public String getText() {
            return mText;
        }
    }
}
