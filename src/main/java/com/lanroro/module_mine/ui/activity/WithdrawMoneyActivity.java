/*
 * Runs the withdrawal form, where the user enters an amount to send to Alipay or WeChat, capped at
 * a maximum available sum. initView reads the mode, account id, style and maximum from the intent.
 * For the "anchor" style it takes the maximum from a merchant chosen out of a serialized list, and
 * the dropdown callback can change that merchant later. mAllMoney, mCheckout and the text watcher
 * are shared state that initView and the callback keep in step. Submitting parses the text, turns
 * yuan into hundredths with half-up rounding and hands it to the anchor or merchant withdraw call
 * of the presenter. The presenter answers through withdrawStyle, which on success opens the result
 * screen and closes this one.
 */
package com.lanroro.module_mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.net.http.response.mine.AnchorEaringsResponse;
import com.luck.picture.lib.tools.ToastUtils;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;
import com.lanroro.module_mine.contract.WithdrawMoneyConsract;
import com.lanroro.module_mine.dialog.BasePopupWindow;
import com.lanroro.module_mine.present.WithdrawMoneyPresent;
import com.lanroro.module_mine.ui.adapter.WithdrawEdtextviewTextWather;

import java.math.BigDecimal;
import java.util.List;

public class WithdrawMoneyActivity extends BaseUIActivity<WithdrawMoneyPresent> implements WithdrawMoneyConsract.WithdrawMoneyView {



    @BindView(R2.id.et_money)
    EditText mEdMoney;
    @BindView(R2.id.img_withdraw_style)
    ImageView mImgWitdrawStyle;
    @BindView(R2.id.tv_withdraw_id)
    TextView mTvWithdrawId;
    @BindView(R2.id.tv_withdraw_style)
    TextView mTvWithdrawStyle;
    @BindView(R2.id.tv_all_withdraw_money)
    TextView mTvAllWithdrawMoney;
    @BindView(R2.id.tv_withdraw_all)
    TextView mTvWithdrawAll;
    @BindView(R2.id.rl_merchant)
    RelativeLayout mRelatMerchant;
    @BindView(R2.id.tv_merchant_name)
    TextView mTvMerchantName;
    @BindView(R2.id.img_checkout_merchant)
    ImageView mImgCheckout;
    @BindView(R2.id.view)
    View view;
    /**
     * Upper bound handed to the text watcher and the value typed in by "withdraw all".
     */
    private double mAllMoney;
    private String mWithdrawStyle;
    private String mWithdrawId;
    private String type;

    /**
     * Set only for the "anchor" style, so every read of it sits behind a check on type.
     */
    private List<AnchorEaringsResponse> list;
    private int mCheckout = 0;//下拉选择的商户标记点
    private WithdrawEdtextviewTextWather mTextWather;

    @Override
    public WithdrawMoneyPresent ProvidePresent() {
        return new WithdrawMoneyPresent(this, this);
    }


    @Override
    public void initView() {
        mEdMoney.setFocusable(true);
        mEdMoney.setFocusableInTouchMode(true);
        mEdMoney.requestFocus();
        // Together with the focus request above, this shows the keyboard as soon as the screen
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        Intent intent = getIntent();
        mWithdrawStyle = intent.getStringExtra("withdrawMode");
        mAllMoney = intent.getDoubleExtra("withdrawMoney", 0.00);
        mWithdrawId = intent.getStringExtra("withdrawId");

        type = intent.getStringExtra("style");
        mAllMoney = intent.getDoubleExtra("withdrawMoney", 0.00);
        // The watcher starts with mAllMoney as read from the intent. For anchors it is given the
        // selected merchant's amount further down, and again whenever another merchant is picked.
        mTextWather = new WithdrawEdtextviewTextWather(mAllMoney, mEdMoney, mContext);
        mEdMoney.addTextChangedListener(mTextWather);
        // Only "anchor" shows the merchant row and uses a merchant id; any other style goes down
        // the merchant withdraw path.
        if (type.equals("anchor")) {
            mRelatMerchant.setVisibility(View.VISIBLE);
            list = (List<AnchorEaringsResponse>) intent.getSerializableExtra("merchantinfo");
            // With one merchant or none there is nothing to switch to, so the dropdown arrow is
            // hidden.
            if (list.size() <= 1) {
                mImgCheckout.setVisibility(View.GONE);
            } else {
                mImgCheckout.setVisibility(View.VISIBLE);
                mImgCheckout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current index is passed along, and the chosen index comes back
                        // through onClickItem.
                        mPresent.showPopuWindows(true, v, list, mCheckout, onClickItem);
                    }
                });
            }
            // Defaults to 0 and is used straight away as an index into list, so it must be in
            // range.
            mCheckout = intent.getIntExtra("checkout", 0);
            mTvMerchantName.setText(list.get(mCheckout).getMerchantName());
            mAllMoney = list.get(mCheckout).getAvailableAmount();
            mTextWather.setAllMoney(mAllMoney);
        }
        // Built from the double as it stands, so 12.5 shows as "12.5" and 100 shows as "100.0".
        mTvAllWithdrawMoney.setText("当前最多可提" + mAllMoney + "元");
        // Any mode other than "ALIPAY" is shown as WeChat.
        if (mWithdrawStyle.equals("ALIPAY")) {
            mImgWitdrawStyle.setImageResource(R.drawable.icon_ali);
            mTvWithdrawStyle.setText("提现至支付宝");
        } else {
            mImgWitdrawStyle.setImageResource(R.drawable.icon_wx);
            mTvWithdrawStyle.setText("提现至微信");
        }
        mTvWithdrawId.setText(mWithdrawId);
    }


    @Override
    public CharSequence getBarTitle() {
        return "提现";
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_mine_activity_withdraw_money;
    }

    @OnClick({R2.id.tv_withdraw_all, R2.id.tc_withdraw})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_withdraw_all) {
            mEdMoney.setText(mAllMoney + "");
            // Puts the cursor after the text, for example after the "0" in "88.0".
            mEdMoney.setSelection(mEdMoney.getText().toString().length());
        } else if (view.getId() == R.id.tc_withdraw) {
            if (mEdMoney.getText().toString().length() == 0) {
                return;
            }
            // Text that is not a number, such as ".", is ignored like empty input. Amounts below
            // 1 yuan are rejected.
            double amount;
            try {
                amount = Double.parseDouble(mEdMoney.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            if (amount < 1.0) {
                ToastUtils.s(this, "提现金额不能少于1元");
                return;
            }
            if (mEdMoney.getText().toString() != null && mEdMoney.getText().toString().length() > 0) {
                // BigDecimal parses the exact text, so "0.29" becomes exactly 29 and "12.345"
                // becomes 1234.5, which rounds half-up to 1235.
                BigDecimal decimal = new BigDecimal(mEdMoney.getText().toString()).multiply(new BigDecimal(100));
                int money = decimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                if (type.equals("anchor")) {
                    // The id of the merchant selected now, read at submit time, is sent as a
                    // string.
                    mPresent.anchorWthdrawMoney(mWithdrawStyle, money, list.get(mCheckout).getMerchantId() + "");
                } else {
                    mPresent.merchantWthdrawMoney(mWithdrawStyle, money);
                }
            }
        }
    }

    @Override
    public void withdrawStyle(boolean isSuccess, String type) {
        if (isSuccess) {
            //跳转到提现结果界面
            ARouter.getInstance().build("/module_mine/activity/withdrawResult")
                    .withInt("number", 1)
                    .withString("type", type)
                    .withString("money", mEdMoney.getText().toString())
                    .navigation();
            // Closing the form means Back from the result screen does not return to a form that
            // was already submitted.
            finish();
        }
    }


    //下拉弹窗的回调
    private BasePopupWindow.onClickItem onClickItem = new BasePopupWindow.onClickItem() {
        @Override
        public void onItemClick(int position) {
            // Picking the merchant that is already selected leaves the form as it is.
            if (position == mCheckout) {
                return;
            }
            mCheckout = position;
            // The form follows the picked merchant: its name, its amount as the limit and for
            // "withdraw all".
            mTvMerchantName.setText(list.get(mCheckout).getMerchantName());
            mAllMoney = list.get(mCheckout).getAvailableAmount();
            mTextWather.setAllMoney(mAllMoney);
            mTvAllWithdrawMoney.setText("当前最多可提" + mAllMoney + "元");
        }
    };
}
