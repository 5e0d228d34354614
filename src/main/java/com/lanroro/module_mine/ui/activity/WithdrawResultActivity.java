/*
 * Shows the outcome of a withdrawal from intent extras, with no presenter and no network work. The
 * "number" extra chooses between two states. Value 1, which is what the withdraw form sends, shows
 * the first result icon and one pair of views. Any other value shows the success icon, the other
 * pair and an accounting time. The amount and the Alipay or WeChat label come from the "money" and
 * "type" extras, and the back view closes the screen.
 */
package com.lanroro.module_mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;

public class WithdrawResultActivity extends BaseUIActivity {
    @BindView(R2.id.img_withdraw_style)
    ImageView mImgWithDrawStyle;
    @BindView(R2.id.tv_withdraw_result_two)
    TextView mTvWithdrawResuleTwo;
    @BindView(R2.id.tv_withdraw_result_three)
    TextView mTvWithdrawResuleThree;
    @BindView(R2.id.tv_withdraw_result_two_success)
    LinearLayout mLinearWithdrawResuleTwoSuccess;
    @BindView(R2.id.tv_withdraw_result_three_success)
    LinearLayout mLinearWithdrawResuleThreeSuccess;
    @BindView(R2.id.tv_withdraw_money)
    TextView mTvWithdrawMoney;
    @BindView(R2.id.tv_withdraw_style)
    TextView mTvWithdrawStyle;
    @BindView(R2.id.tv_success_back)
    TextView mTvSuccessBack;
    @BindView(R2.id.tv_accounting_time)
    TextView mTvAccountingTime;

    @Override
    public BaseMvpPresent ProvidePresent() {
        // Returns null because the screen only reads its intent and needs no presenter.
        return null;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Missing "number" counts as 1, the same state the withdraw form asks for.
        int number = intent.getIntExtra("number",1);
        // Each branch hides one text view and one layout and shows the opposite pair, so only one
        // state is ever visible.
        if (number==1){
            mImgWithDrawStyle.setImageResource(R.drawable.icon_withdraw_result);
            mLinearWithdrawResuleThreeSuccess.setVisibility(View.GONE);
            mTvWithdrawResuleTwo.setVisibility(View.GONE);
            mTvWithdrawResuleThree.setVisibility(View.VISIBLE);
            mLinearWithdrawResuleTwoSuccess.setVisibility(View.VISIBLE);
        }else {
            mImgWithDrawStyle.setImageResource(R.drawable.icon_withdraw_result_success);
            mLinearWithdrawResuleTwoSuccess.setVisibility(View.GONE);
            mTvWithdrawResuleThree.setVisibility(View.GONE);
            mLinearWithdrawResuleThreeSuccess.setVisibility(View.VISIBLE);
            mTvWithdrawResuleTwo.setVisibility(View.VISIBLE);
            // The accounting time appears only in the second state and comes from the
            // "accountingtime" extra.
            mTvAccountingTime.setText("到账时间："+intent.getStringExtra("accountingtime"));
        }
        // The amount is shown as the string it was sent as, for example "¥12.5".
        mTvWithdrawMoney.setText("¥"+intent.getStringExtra("money"));
        // The "type" extra has to be present; "ALIPAY" shows Alipay and any other value shows
        // WeChat.
        if (intent.getStringExtra("type").equals("ALIPAY")){
            mTvWithdrawStyle.setText("支付宝");
        }else {
            mTvWithdrawStyle.setText("微信");
        }
    }


    @Override
    public CharSequence getBarTitle() {
        return "提现结果";
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_mine_activity_withdraw_monry_result;
    }

    @OnClick(R2.id.tv_success_back)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.tv_success_back){
            finish();
        }
    }
}
