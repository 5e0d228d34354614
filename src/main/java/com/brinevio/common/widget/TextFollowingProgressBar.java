/*
 * Horizontal progress bar that draws its percentage as white text travelling with the filled part.
 * setProgress keeps the label in step with the value. onDraw pins the label to the left edge for
 * low values and otherwise places it just behind the progress position, which it computes from the
 * bar width.
 */
package com.brinevio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.math.BigDecimal;

/**
 * 自定义水平进度条
 *
 */
public class TextFollowingProgressBar extends ProgressBar {
    /**
     * The label always ends in "%" because setText appends it, so callers pass only the number.
     */
    private String text ="0%";
    private Paint mTextPaint;

    private Context context;

    public TextFollowingProgressBar(Context context) {
        this(context,null);
    }

    public TextFollowingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TextFollowingProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // The parent constructor's setProgress ran before the label's initializer reset it to 0%.
        setText(getProgress() + "");
        initPaint(context);
    }

    private void initPaint(Context context) {
        mTextPaint = new Paint();
        // 设置画笔颜色
        mTextPaint.setColor(Color.WHITE);
        // 设置文本大小
        mTextPaint.setTextSize(sp2px(context,10));
        // 消除锯齿
        mTextPaint.setAntiAlias(true);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        mTextPaint.getTextBounds(text, 0,  text.length(), rect);
        //1%宽度是多少
        int progressWidth = getWidth();
        // Width of one percent in px, kept as a double so rounding happens only once below. For
        // example, a 300 px bar gives 3.0.
        double	defaultProgressWidht = progressWidth;
        defaultProgressWidht = defaultProgressWidht/100.0;
        // centerY of the text bounds is negative for text above the baseline, so subtracting it
        // centres the label vertically.
        int y = getHeight() / 2 - rect.centerY();

        // From 0 to 5 percent the label would run off the left edge, so it is pinned at x 0.
        if(getProgress()>=0&&getProgress()<=5){
            canvas.drawText(text, 0, y, mTextPaint);
            return;
        }

        int x = 0;
        // Progress position in px, rounded half up. For example, 50 percent of a 300 px bar gives
        // "150".
        String pro =  new BigDecimal(getProgress() * defaultProgressWidht).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        if(getProgress()>5&&getProgress()<=10){
            // centerX times 2 is roughly the label's width, so the label ends at the progress
            // position.
            x = Integer.valueOf(pro) - rect.centerX() * 2;
            canvas.drawText(text, x, y, mTextPaint);
            return;
        }

        // Shifts the label left by centerX times its character count plus 5 sp. For example, "50%"
        // with centerX 8 at position 150 and scaledDensity 3 gives 150 - 24 - 15 = 111.
        x = Integer.valueOf(pro) - rect.centerX() * text.length() - sp2px(context,5);
        canvas.drawText(text, x, y, mTextPaint);
    }

    public void setText(String progress) {
        this.text = progress+"%";
        invalidate();
    }

    @Override
    public synchronized void setProgress(int progress) {
        // The label is updated before the parent stores the new value; setText also requests a
        // redraw.
        setText(progress+"");
        super.setProgress(progress);
    }

    /**
     * 根据手机分辨率从 SP 转成 PX
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 sp at
        // scaledDensity 2.75 gives 28.
        return (int) (spValue * fontScale + 0.5f);
    }
}
