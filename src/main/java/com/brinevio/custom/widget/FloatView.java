/*
 * Inflates a floating button made of a background image and a circular progress view; the user
 * drags it and it slides back to a fixed left offset on release. onDraw caches the real screen
 * size and the view's own size, and onTouchEvent uses them to keep moves on screen and within a
 * vertical band. From startProgress, a handler advances the progress one step per second up to
 * 100, and detaching cancels the pending step.
 */
package com.brinevio.custom.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zennerel.custom.R;

public class FloatView extends RelativeLayout {
    private int viewWidth;
    private int maxWidth;
    private int viewHeight;
    private int maxHeight;
    private ImageView iv_float_bg;
    private float downx, downy;
    private Context mContext;
    private CircleProgressView circle_progress;

    public FloatView(Context context) {
        this(context,null);
    }

    public FloatView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_float_count_down,this);
        circle_progress = findViewById(R.id.circle_progress);
        iv_float_bg = findViewById(R.id.iv_float_bg);
        mContext = context;
    }

    /**
     * 记录屏幕真实尺寸和自身尺寸，用于拖动时的边界计算
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // getRealMetrics includes the system bars. Until the first draw all four sizes are 0, so a
        // move clamps x to 0 and leaves y untouched.
        display.getRealMetrics(outMetrics);
        maxWidth = outMetrics.widthPixels;//屏幕真实宽度
        maxHeight = outMetrics.heightPixels;//屏幕真实高度（含虚拟导航栏）
        viewWidth = canvas.getWidth();
        viewHeight = canvas.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearAnimation();
                // The touch point inside the view is kept so that the view's corner follows the
                // finger at the same offset during moves.
                downx = event.getX();
                downy = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX() - downx;
                float y = event.getRawY() - downy;

                //解决边界问题。
                if (x < 0) {
                    x = 0;
                } else if (x + viewWidth > maxWidth) {
                    x = maxWidth - viewWidth;
                }
                if (y < 0) {
                    y = 0;
                } else if (y + viewHeight > maxHeight) {
                    y = maxHeight - viewHeight;
                }

                //只在上下留白区域之间才移动纵向位置
                if (y > dp2px(90) && y < maxHeight - dp2px(169) - viewHeight) {
                    setY(y);
                }
                setX(x);
                break;
            case MotionEvent.ACTION_UP:
                // On release the view slides horizontally to 16dp from the left over 300ms and
                // keeps its y.
                animate().setInterpolator(new DecelerateInterpolator())
                        .setDuration(300)
                        .x(dp2px(16))
                        .start();
                break;
            // Other actions, such as cancel, go to the default handling. The handled ones return
            // true, which keeps move and up events arriving after a down.
            default:
                return super.onTouchEvent(event);
        }

        return true;
    }

    public int dp2px(float dpValue) {
        // Uses the system density rather than this view's context. The added 0.5 rounds to the
        // nearest pixel, so 90dp at density 3 gives 270.5, which is truncated to 270.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 圆圈进度
     */
    private int mTotalProgress;
    private int mCurrentProgress;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick raises the progress by one and reposts itself after a second. Starting
            // from 0, it reaches 100 about 100 seconds after startProgress and then stops posting.
            if (mCurrentProgress < mTotalProgress) {
                mCurrentProgress++;
                circle_progress.setProgress(mCurrentProgress);
                handler.postDelayed(this, 1000);
            }
        }

    };

    public void startProgress(){
        mTotalProgress = 100;
        // A second start begins again from 0, with one chain of steps.
        mCurrentProgress = 0;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);// 打开定时器，执行操作
    }
    @Override
    protected void onDetachedFromWindow() {
        // The countdown stops with the view, so it no longer holds the view and its context.
        handler.removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }
    public void setImageSize(int size){
        if(iv_float_bg == null) return;
        // The cast holds because the children are inflated into this RelativeLayout. The null
        // check covers a layout without that id.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_float_bg.getLayoutParams();
        params.height = size;
        params.width = size;
        iv_float_bg.setLayoutParams(params);
    }
    public void setImageBackground(int resource){
        if(iv_float_bg != null){
            iv_float_bg.setBackgroundResource(resource);
        }
    }
    public void setCircleProgressSize(int width){
        if(circle_progress == null) return;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) circle_progress.getLayoutParams();
        params.height = width;
        params.width = width;
        circle_progress.setLayoutParams(params);
    }
    public void setCircleProgressBorderSize(int size){
        if(circle_progress == null) return;
        circle_progress.setNormalBarSize(size);
        circle_progress.setReachBarSize(size);
    }
    public void setCircleProgressRadius(int radius){
        if(circle_progress == null) return;
        circle_progress.setRadius(radius);
    }
}
