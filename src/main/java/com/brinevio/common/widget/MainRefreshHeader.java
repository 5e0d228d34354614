/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a looping Lottie animation inside a
 * white circle with a shadow. The constructor builds the circle in one of two ways. On Lollipop
 * and above it uses a plain oval plus view elevation; on older versions it draws its own
 * radial-gradient shadow through OvalShadow, with a software layer and padding. During a drag,
 * onMoving scales the animation up with the pull. onStartAnimator plays the animation, and
 * onFinish cancels it and returns 500 as the delay before the layout closes. spinnerStyle and
 * backgroundColor are optional overrides that take effect when the layout queries them.
 */
package com.brinevio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class MainRefreshHeader extends LinearLayout implements RefreshHeader {

    private SpinnerStyle spinnerStyle;
    private int backgroundColor = Color.WHITE;
    private LottieAnimationView lottieAnimationView;
    /**
     * Offsets and elevation are in dp and are multiplied by screen density in the constructor. For
     * example, at density 3 Y_OFFSET 1.95 becomes the int 5 px, and an elevation of 4 becomes 12
     * px.
     */
    private static final float Y_OFFSET = 1.95f;
    private static final float X_OFFSET = 0f;
    private static final int SHADOW_ELEVATION = 4;
    /**
     * ARGB colour with alpha 0x80, used as the inner colour of the gradient. KEY_SHADOW_COLOR uses
     * a lower alpha for the paint's shadow layer.
     */
    private static final int FILL_SHADOW_COLOR = 0x80000000;
    private static final int KEY_SHADOW_COLOR = 0x1E000000;
    /**
     * Shadow radius in px. It is set only on the pre-Lollipop path and read by OvalShadow; on
     * other versions it stays 0.
     */
    int mShadowRadius;

    public MainRefreshHeader(Context context){
        this(context,null);
    }

    public MainRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setGravity(Gravity.CENTER);
        lottieAnimationView = new LottieAnimationView(context);
        // Looping keeps the animation running until onFinish cancels it.
        lottieAnimationView.loop(true);
        lottieAnimationView.setAnimation("refresh.json");
        final float density = getResources().getDisplayMetrics().density;
        final int yOffset = (int) ( Y_OFFSET * density);
        int xOffset = (int) ( X_OFFSET * density);

        ShapeDrawable circle = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            circle = new ShapeDrawable(new OvalShape());
            float elevation = SHADOW_ELEVATION * density;
            lottieAnimationView.setElevation(elevation);
        }else {
            mShadowRadius = (int) (SHADOW_ELEVATION * density);
            OvalShape oval = new OvalShadow(mShadowRadius);
            circle = new ShapeDrawable(oval);
            // On older versions, paint shadow layers on shapes draw only with software rendering,
            // so the animation view is switched to a software layer.
            lottieAnimationView.setLayerType(View.LAYER_TYPE_SOFTWARE, circle.getPaint());
            circle.getPaint().setShadowLayer(mShadowRadius, xOffset, yOffset, KEY_SHADOW_COLOR);
            final int padding = mShadowRadius;
            // set padding so the inner image sits correctly within the shadow.
            lottieAnimationView.setPadding(padding, padding, padding, padding);
        }
        // The circle is filled white on both paths; elevation or the custom shadow supplies its
        // edge.
        circle.getPaint().setColor(Color.WHITE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            lottieAnimationView.setBackground(circle);
        } else {
            lottieAnimationView.setBackgroundDrawable(circle);
        }
        // A 56 dp circle with 20 dp margins above and below needs 96 dp, which is more than the 70
        // dp minimum height set below.
        LayoutParams lpCricleProgress = new LayoutParams(DensityUtil.dp2px(56f),DensityUtil.dp2px(56f));
        lpCricleProgress.setMargins(0, DensityUtil.dp2px( 20f), 0, DensityUtil.dp2px( 20f));
        addView(lottieAnimationView, lpCricleProgress);
        setMinimumHeight(DensityUtil.dp2px( 70f));

    }

    public void setBackgroundColorId(int backgroundColor){
        this.backgroundColor = backgroundColor;
    }

    public void setSpinnerStyle(SpinnerStyle spinnerStyle){
        this.spinnerStyle = spinnerStyle;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Falls back to SpinnerStyle.Translate when setSpinnerStyle was never called or was given
        // null.
        return spinnerStyle != null ? spinnerStyle : SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        lottieAnimationView.playAnimation();
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // White serves as the "not set" marker. A colour from setBackgroundColorId wins; otherwise
        // the layout's first primary colour is used. Explicitly choosing white therefore also
        // falls back to colors[0].
        if(backgroundColor!=Color.WHITE){
            setBackgroundColor(backgroundColor);
        }else {
            setBackgroundColor(colors[0]);
        }
    }

    //结束动画
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        lottieAnimationView.cancelAnimation();
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // None, PullDownToRefresh and Refreshing all make the animation visible. ReleaseToRefresh
        // and every other state leave visibility as it was.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                lottieAnimationView.setVisibility(View.VISIBLE);
                break;
            case Refreshing:
                lottieAnimationView.setVisibility(View.VISIBLE);
                break;
            case ReleaseToRefresh:
                break;
        }

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    //拖动或者松开
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        float scale =((float)offset)/maxDragHeight;
        // Scale follows percent up to 1; for example, percent 0.5 draws the animation at half
        // size. Values above 1 leave the last scale in place, so an overshooting drag does not
        // enlarge it further.
        if(percent<=1){
            lottieAnimationView.setScaleY(percent);
            lottieAnimationView.setScaleX(percent);
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }


    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }


    /**
     * Oval for the pre-Lollipop shadow: it draws a radial-gradient disc, then a filled circle on
     * top that is smaller by the shadow radius, leaving a fading ring.
     */
    private class OvalShadow extends OvalShape {
        private RadialGradient mRadialGradient;
        private Paint mShadowPaint = new Paint();

        OvalShadow(int shadowRadius) {
            super();
            // Writes the outer class field, which the constructor already set to this same value
            // before creating the shape.
            mShadowRadius = shadowRadius;
            // rect() is still empty at construction, so this first gradient gets diameter 0.
            // onResize rebuilds the gradient once the shape has real bounds.
            updateRadialGradient((int) rect().width());
        }

        @Override
        protected void onResize(float width, float height) {
            super.onResize(width, height);
            updateRadialGradient((int) width);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            // Uses the header view's size, not the shape's bounds. For example, a 200 px wide
            // header with a shadow radius of 12 draws the gradient circle at radius 100 and the
            // fill circle at radius 88.
            final int viewWidth = MainRefreshHeader.this.getWidth();
            final int viewHeight = MainRefreshHeader.this.getHeight();
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2, mShadowPaint);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2 - mShadowRadius, paint);
        }

        private void updateRadialGradient(int diameter) {
            // The gradient is centred in the shape and fades from FILL_SHADOW_COLOR to transparent
            // over mShadowRadius px. CLAMP keeps everything beyond that radius transparent.
            mRadialGradient = new RadialGradient(diameter / 2, diameter / 2,
                    mShadowRadius, new int[] { FILL_SHADOW_COLOR, Color.TRANSPARENT },
                    null, Shader.TileMode.CLAMP);
            mShadowPaint.setShader(mRadialGradient);
        }
    }
}
