/*
 * Dialog for binding a phone number, with get-code, cancel and submit controls. Tapping get-code
 * starts a 60-second countdown that disables the button, then notifies the listener; submit only
 * notifies the listener and leaves the dialog open. Dismissing stops the countdown and restores
 * the button label, so the dialog can be shown again in a clean state.
 */
package com.brinevio.common.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brinevio.common.R;
import com.brinevio.common.base.BaseDialog;

public class BindPhoneDialog extends BaseDialog implements View.OnClickListener {

    private TextView tvCancel, tvSubmit;
    private EditText etPhoneNum, etCodeNum;
    private BindPhoneClickListener mBindPhoneClickListener;
    private Button btnGetCode;
    private MyTimeCount mTimeCount;

    public void setBindPhoneClickListener(BindPhoneClickListener bindPhoneClickListener) {
        this.mBindPhoneClickListener = bindPhoneClickListener;
    }

    public BindPhoneDialog(Context context) {
        super(context, R.style.dialog_with_slide_anim);
        initData();
        setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
    }

    private void initData() {
        setContentView(R.layout.module_mine_dialog_bind_phone);
        etPhoneNum = findViewById(R.id.etBindPhoneNum);
        etCodeNum = findViewById(R.id.etBindPhoneCode);
        btnGetCode = findViewById(R.id.bindPhoneTimeCount);
        tvCancel = findViewById(R.id.tvBindCancel);
        tvSubmit = findViewById(R.id.tvBindSubmit);
        btnGetCode.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The countdown starts before the listener runs, whether or not a code is sent afterwards.
        if (v.getId() == R.id.bindPhoneTimeCount) {
            initTimeCount();
            if (mBindPhoneClickListener != null) {
                mBindPhoneClickListener.getCodeClick();
            }
        } else if (v.getId() == R.id.tvBindCancel) {
            dismiss();
        } else if (v.getId() == R.id.tvBindSubmit) {
            if (mBindPhoneClickListener != null) {
                mBindPhoneClickListener.submitClick();
            }
        }
    }

    private void initTimeCount() {
        if (mTimeCount == null) {
            // 60030 / 1000 floors to 60, so the first tick reads 60 秒 even after a few
            // milliseconds of delay; 60000 could show 59 first.
            mTimeCount = new MyTimeCount(60030, 1000);
        }
        // Cancelling first makes a repeated start restart the countdown from its full length.
        mTimeCount.cancel();
        mTimeCount.start();
        btnGetCode.setEnabled(false);
    }

    @Override
    public void dismiss() {
        // Stops the timer before closing so no tick updates the button after dismissal.
        cancelTimer();
        super.dismiss();
    }

    private void cancelTimer() {
        // Without a created timer the button was never disabled or relabelled, so no reset is
        // needed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            btnGetCode.setEnabled(true);
            btnGetCode.setText("验证码");
        }
    }

    //倒计时类
    private class MyTimeCount extends CountDownTimer {
        public MyTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 45500 ms left shows 45 秒.
            btnGetCode.setText(String.format("%s 秒", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            btnGetCode.setEnabled(true);
            btnGetCode.setText("重新获取");
        }
    }

    public interface BindPhoneClickListener {
        void getCodeClick();

        void submitClick();
    }
}
