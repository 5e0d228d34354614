/*
 * Draws a money amount as one colored line: everything but the last two characters in a large bold
 * paint, then the last two characters in a half-size bold paint placed right after it. Color, text
 * and size come from XML attributes, which are read once in the constructor before the paints are
 * built. setText stores a new string and requests a redraw. Each onDraw pads the stored text to
 * two decimal places, splits it, and draws both parts on a shared baseline that centers the large
 * text vertically.
 */
package com.lanroro.module_mine.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lanroro.module_mine.R;

public class ShowMoneyTextView extends View {
    private int mColor = Color.parseColor("#EA5504");
    private String mMoney = "0.00";
    /**
     * The View super constructor has already run, so getResources() works here. The default is
     * 25dp, for example 50px at density 2.
     */
    private int mTextSize = dp2px(25);
    private Paint mBigPaint;
    private Paint mSmallPaint;
    private String mBigText;
    private String mSmallText;
    private float mBigLength;
    private float mSmallLength;


    /**
     * Attributes must be read before init(), because the paints copy mColor and mTextSize only
     * when they are created.
     */
    public ShowMoneyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainAttributes(attrs);
        init();
    }

    public ShowMoneyTextView(Context context) {
        this(context, null);
    }

    public ShowMoneyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * 获取自定义属性
     *
     * @param attrs
     */
    private void obtainAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShowMoneyTextView);
        mColor = typedArray.getColor(R.styleable.ShowMoneyTextView_smt_color, mColor);
        // getString returns null when smt_text is absent, which overrides the "0.00" default.
        // onDraw turns null back into "0.00".
        mMoney = typedArray.getString(R.styleable.ShowMoneyTextView_smt_text);
        // getDimension gives pixels as a float; the cast truncates it.
        mTextSize = (int) typedArray.getDimension(R.styleable.ShowMoneyTextView_smt_size, mTextSize);
        typedArray.recycle();
    }

    private void init() {
        mBigPaint = new Paint();
        mBigPaint.setColor(mColor);
        mBigPaint.setTextSize(mTextSize);
        mBigPaint.setAntiAlias(true);
        mBigPaint.setFakeBoldText(true);

        mSmallPaint = new Paint();
        mSmallPaint.setColor(mColor);
        mSmallPaint.setAntiAlias(true);
        // Integer division, so an odd size rounds down, for example 75px gives 37px.
        mSmallPaint.setTextSize(mTextSize / 2);
        mSmallPaint.setFakeBoldText(true);
    }

    public void setText(String text) {
        mMoney = text;
        // Normalizing and splitting happen in onDraw, not here.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 数据处理
        if (mMoney == null || mMoney.length() == 0) {
            // Null or empty text is drawn as "0." plus "00".
            mMoney = "0.00";
            mBigText = mMoney.substring(0, mMoney.length() - 2);
            mSmallText = mMoney.substring(mMoney.length() - 2, mMoney.length());
        } else {
            // The normalized text is written back to mMoney, and a second pass leaves it
            // unchanged: "5" becomes "5.00", "12." becomes "12.00", and "12.5" becomes "12.50",
            // drawn as "12." plus "50".
            if (!mMoney.contains(".")) {
                mMoney += ".00";
            }

            // The -1 limit keeps a trailing empty part, so "12." gives two elements and arr_num[1]
            // exists.
            String[] arr_num = mMoney.split("\\.", -1);
            if (arr_num[1].length() == 0) {
                mMoney += "00";
            } else if (arr_num[1].length() == 1) {
                mMoney += "0";
            }
            mBigText = mMoney.substring(0, mMoney.length() - 2);
            mSmallText = mMoney.substring(mMoney.length() - 2, mMoney.length());
        }

        //定义文字绘制多高
        Paint.FontMetricsInt fontMetricsInt = mBigPaint.getFontMetricsInt();
        // This is half the font box height minus its bottom. For example, top=-30 and bottom=8
        // give 19-8=11, so the baseline sits 11px below the view's middle.
        int dy = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
        int baseLine = getHeight() / 2 + dy;

        mBigLength = mBigPaint.measureText(mBigText);
        mSmallLength = mSmallPaint.measureText(mSmallText);

        canvas.drawText(mBigText, getPaddingLeft(), baseLine, mBigPaint);
        // The small text starts at the measured width of the large text, so the two parts touch on
        // the same baseline.
        canvas.drawText(mSmallText, getPaddingLeft() + mBigLength, baseLine, mSmallPaint);
    }

    /**
     * dp 2 px
     *
     * @param dpVal
     */
    public int dp2px(float dpVal) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 25dp at density 2.75 is 68.75, plus
        // 0.5 is 69.25, which truncates to 69.
        return (int) (dpVal * scale + 0.5f);
    }

    /**
     * sp 2 px
     *
     * @param spVal
     */
    public int sp2px(float spVal) {
        // scaledDensity includes the user's font scale setting, unlike density.
        float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (spVal * fontScale + 0.5f);
    }
}
