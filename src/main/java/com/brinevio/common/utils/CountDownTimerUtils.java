package com.brinevio.common.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.widget.TextView;

/**
 * @classDescription: 自定义计时器  用于倒计时
 **/
public class CountDownTimerUtils extends CountDownTimer {
    /**
     * The counting view; onTick makes it unclickable and onFinish makes it clickable again.
     */
    private TextView mTextView;
    /**
     * true before start and after finish, false from the first tick on; callers may also set it.
     */
    private boolean clickState = true;

    /**
     * @param textView          The TextView
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    public boolean isClickState() {
        return clickState;
    }

    public void setClickState(boolean clickState) {
        this.clickState = clickState;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        clickState = false;
        // Integer division truncates: 59 999 ms left shows "59(s)".
        mTextView.setText(millisUntilFinished / 1000 + "(s)");
        mTextView.setTextColor(Color.parseColor("#66224ae3"));
        mTextView.setClickable(false);
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        // Restores label, white color and clickability after the countdown.
        mTextView.setText("获取验证码");
        mTextView.setTextColor(Color.parseColor("#ffffff"));
        mTextView.setClickable(true);
        clickState = true;
    }

}
