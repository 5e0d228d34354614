/*
 * Lets the user choose a bound Alipay or WeChat account for a withdrawal. initView asks the
 * presenter for the binding info and reads the amount and source extras. The presenter answers
 * through setBindInfo, which shows the bound or unbound panel for each account and sets the flags
 * and ids. Tapping a bound account row opens the withdraw-amount screen with the mode, amount,
 * source data and account id, then finishes. Until setBindInfo marks an account bound, taps on its
 * row do nothing.
 */
package com.lanroro.module_mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.net.http.response.mine.AnchorEaringsResponse;
import com.brinevio.net.http.response.mine.BindInfoResponse;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;
import com.lanroro.module_mine.contract.WithdrawContract;
import com.lanroro.module_mine.present.WithdrawPresent;

import java.io.Serializable;
import java.util.List;

public class WithdrawActivity extends BaseUIActivity<WithdrawPresent> implements WithdrawContract.WithdrawView {

    @BindView(R2.id.ll_withdraw_ali)
    LinearLayout mLinearWithdrawAli;
    @BindView(R2.id.tv_wx_bind_tv)
    TextView mTvWxBindtV;
    @BindView(R2.id.tv_ali_bind_tv)
    TextView mTvAliBindtV;
    @BindView(R2.id.rl_wx_unbind)
    RelativeLayout mRlWxUnBind;
    @BindView(R2.id.rl_ali_unbind)
    RelativeLayout mRlALiUnBind;

    @BindView(R2.id.rl_wx_bind_info)
    RelativeLayout mRlWxBind;
    @BindView(R2.id.rl_ali_bind_info)
    RelativeLayout mRlALiBind;

    @BindView(R2.id.tv_wx_bind_name)
    TextView mTvWxBindName;
    @BindView(R2.id.tv_wx_bind_id)
    TextView mTvWxBindId;
    @BindView(R2.id.tv_ali_bind_name)
    TextView mTvAliBindName;
    @BindView(R2.id.tv_ali_bind_id)
    TextView mTvAliBindId;

    private String style;
    /**
     * Filled only when style is "anchor"; otherwise it stays null and is forwarded as null.
     */
    private List<AnchorEaringsResponse> list;
    /**
     * The checkout value from the extras, forwarded unchanged; it stays 0 unless style is
     * "anchor".
     */
    private int mCheckout = 0;
    private String mAliId;
    private String mWxId;

    /**
     * Both flags start false and only setBindInfo changes them, so the withdraw rows stay inert
     * until the binding response arrives.
     */
    private boolean bindAli = false;
    private boolean bindWx = false;

    /**
     * The amount to withdraw; it is 0 when the "withdrawMoney" extra is absent.
     */
    private double mAllMoney;

    @Override
    public WithdrawPresent ProvidePresent() {
        return new WithdrawPresent(this, this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_mine_activity_withdraw;
    }

    @Override
    public CharSequence getBarTitle() {
        return "提现";
    }

    @Override
    public void initView() {
        // The request goes out before the extras are read; the reply comes back later through
        // setBindInfo.
        mPresent.getBindInfo();
        Intent intent = getIntent();
        mAllMoney = intent.getDoubleExtra("withdrawMoney", 0);
        style = intent.getStringExtra("style");
        // Only the anchor flow carries an earnings list and a checkout value; other styles forward
        // just the amount and style.
        if (style.equals("anchor")) {
            list = (List<AnchorEaringsResponse>) intent.getSerializableExtra("merchantinfo");
            mCheckout = intent.getIntExtra("checkout", 0);
        }
    }

    @OnClick({R2.id.ll_withdraw_ali, R2.id.tv_ali_bind, R2.id.tv_wx_bind, R2.id.ll_withdraw_wx})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_withdraw_ali) {
            if (bindAli) {
                // The route takes the mode, the amount, the style, the list, the checkout value
                // and the Alipay user id as the account id.
                ARouter.getInstance().build("/module_mine/activity/withdrawmoney")
                        .withString("withdrawMode", "ALIPAY")
                        .withDouble("withdrawMoney", mAllMoney)
                        .withString("style", style)
                        .withString("withdrawMode", "ALIPAY")
                        .withSerializable("merchantinfo", (Serializable) list)
                        .withInt("checkout", mCheckout)
                        .withString("withdrawId", mAliId)
                        .navigation();
                // Finishing here means Back from the amount screen does not return to this
                // chooser.
                finish();
            }

        } else if (view.getId() == R.id.tv_ali_bind) {
            // This is handed to the presenter, and bindAli is not changed here; it changes only
            // when a later setBindInfo arrives.
            mPresent.getALiBindInfo();
        } else if (view.getId() == R.id.ll_withdraw_wx) {
            if (bindWx) {
                // The WeChat route takes the same extras, but uses the bound mobile number as the
                // account id.
                ARouter.getInstance().build("/module_mine/activity/withdrawmoney")
                        .withString("withdrawMode", "WECHAT")
                        .withDouble("withdrawMoney", mAllMoney)
                        .withString("style", style)
                        .withSerializable("merchantinfo", (Serializable) list)
                        .withInt("checkout", mCheckout)
                        .withString("withdrawId", mWxId)
                        .navigation();
                finish();
            }
        }
    }

    @Override
    public void setBindInfo(BindInfoResponse data) {
        // A null response changes no views and no flags.
        if (data != null) {
            // Alipay counts as bound only when the nickname and the user id are both non-null and
            // non-empty. For example, a nickname with a user id of "" shows the unbound panel and
            // leaves bindAli false.
            if (data.getAlipayNickName() != null && !data.getAlipayNickName().equals("") && data.getAlipayUserId() != null && !data.getAlipayUserId().equals("")) {
                mTvAliBindName.setText(data.getAlipayNickName());
                mTvAliBindId.setText(data.getAlipayUserId());
                mAliId = data.getAlipayUserId();
                mTvAliBindtV.setVisibility(View.VISIBLE);
                mRlALiUnBind.setVisibility(View.GONE);
                mRlALiBind.setVisibility(View.VISIBLE);
                bindAli = true;
            } else {
                mRlALiUnBind.setVisibility(View.VISIBLE);
                mRlALiBind.setVisibility(View.GONE);
                mTvAliBindtV.setVisibility(View.GONE);
                // Each response rewrites the flag, so the latest response always decides whether
                // the row can be used.
                bindAli = false;

            }
            // WeChat is judged by the nickname and the mobile number, and the mobile number
            // becomes mWxId for the withdraw route.
            if (data.getWechatNickName() != null && !data.getWechatNickName().equals("") && data.getMobile() != null && !data.getMobile().equals("")) {
                mTvWxBindName.setText(data.getWechatNickName());
                mTvWxBindId.setText(data.getMobile());
                mWxId = data.getMobile();
                mTvWxBindtV.setVisibility(View.VISIBLE);
                mRlWxUnBind.setVisibility(View.GONE);
                mRlWxBind.setVisibility(View.VISIBLE);
                bindWx = true;

            } else {
                mRlWxUnBind.setVisibility(View.VISIBLE);
                mRlWxBind.setVisibility(View.GONE);
                mTvWxBindtV.setVisibility(View.GONE);
                bindWx = false;

            }

        }
    }
}
