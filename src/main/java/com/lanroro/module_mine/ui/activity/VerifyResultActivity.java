/*
 * Shows the outcome of an order verification from the "result" and "message" extras. Success shows
 * a fixed icon and text. Failure shows the failure icon with the message passed in. The back
 * button closes the screen, and no presenter is used.
 */
package com.lanroro.module_mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;

public class VerifyResultActivity extends BaseUIActivity {
    @BindView(R2.id.img_verify_result)
    ImageView mImgVerifyResult;
    @BindView(R2.id.tv_verify_result)
    TextView mTvVerifResult;
    @BindView(R2.id.tv_verify_result_message)
    TextView mTvVerifResultMessage;

    @Override
    public BaseMvpPresent ProvidePresent() {
        // Returning null means this screen has no presenter.
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_mine_activity_verify_result;
    }

    @Override
    public CharSequence getBarTitle() {
        return "核销结果";
    }

    @Override
    public void initView() {
        setDivideLine(true);
        Intent intent = getIntent();
        // The result defaults to false, so a launch without the extra shows the failure state.
        boolean isSuccess = intent.getBooleanExtra("result", false);
        String message = intent.getStringExtra("message");
        if (isSuccess) {
            mImgVerifyResult.setImageResource(R.drawable.icon_verify_result_success);
            mTvVerifResult.setText("核销成功");
            mTvVerifResultMessage.setText("已完成核销");
        } else {
            mImgVerifyResult.setImageResource(R.drawable.icon_verify_result_fail);
            mTvVerifResult.setText("核销失败");
            // The caller's message is shown unchanged; it is used only on failure.
            mTvVerifResultMessage.setText(message);
        }
    }

    @OnClick(R2.id.tv_verify_result_back)
    public void onViewClicked(View view) {

        // Only the back button is routed here, so this check always matches when the button is
        // tapped.
        if (view.getId() == R.id.tv_verify_result_back){
            finish();
        }
    }
}
