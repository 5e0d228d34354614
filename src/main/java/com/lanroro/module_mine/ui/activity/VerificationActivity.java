/*
 * Shows one order passed in through intent extras so a merchant can confirm its verification.
 * initView fills the header views, the validity period and the item list from the extras. Tapping
 * verify opens a confirmation dialog whose confirm button hands the extra "code" to the presenter.
 * The presenter answers through verfier, which opens the result screen and closes this one. The
 * copy icon puts the order number on the clipboard, and onDestroy dismisses any dialog that is
 * still showing.
 */
package com.lanroro.module_mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.net.http.response.mine.CouponOrderVerifyResponse;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;
import com.lanroro.module_mine.contract.VerificationConsract;
import com.lanroro.module_mine.present.VerificationPresent;
import com.lanroro.module_mine.ui.adapter.VerifyInfoAdapter;
import com.lanroro.module_mine.ui.dialog.CommonDialog;
import com.lanroro.module_mine.utils.CopyUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VerificationActivity extends BaseUIActivity<VerificationPresent> implements VerificationConsract.verificationView {

    @BindView(R2.id.rv_verificaiton)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_order_style)
    TextView mTvOrderStyle;
    @BindView(R2.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R2.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R2.id.tv_order_money)
    TextView mTvOrderMoney;
    @BindView(R2.id.tv_verify_order_time)
    TextView mTvOrderTimeDis;
    @BindView(R2.id.tv_order_type)
    TextView mTvOrderType;
    /**
     * Comes from the "conponInfo" extra and is null when that extra is absent, in which case the
     * views stay unfilled and the copy button does nothing.
     */
    private CouponOrderVerifyResponse couponOrderVerifyResponse;

    private VerifyInfoAdapter verifyInfoAdapter;
    private CommonDialog commonDialog;
    /**
     * Comes from the "code" extra and is the only value sent to the presenter on confirm; the
     * order object itself is not sent.
     */
    private String mCode;

    @Override
    public VerificationPresent ProvidePresent() {
        return new VerificationPresent(this, this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_mine_activity_verification;
    }

    @Override
    public CharSequence getBarTitle() {
        return "订单核销";
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        couponOrderVerifyResponse = (CouponOrderVerifyResponse) intent.getSerializableExtra("conponInfo");
        mCode = intent.getStringExtra("code");
        // Returning early also skips the layout manager and adapter setup, so the list stays
        // empty.
        if (couponOrderVerifyResponse == null) {
            return;
        }
        mTvOrderNumber.setText(this.couponOrderVerifyResponse.getOrderNum());
        mTvOrderTime.setText(couponOrderVerifyResponse.getDateCreated());
        mTvOrderMoney.setText("¥" + couponOrderVerifyResponse.getDiscountAmount());
        // Three known type codes map to display labels; any other value is shown as the raw code.
        if (couponOrderVerifyResponse.getOrderType().equals("LIVESHOW")) {
            mTvOrderType.setText(" 直播订单");
        } else if (couponOrderVerifyResponse.getOrderType().equals("PRODUCT")) {
            mTvOrderType.setText(" 小店订单");
        } else if (couponOrderVerifyResponse.getOrderType().equals("GROUP_BUY")) {
            mTvOrderType.setText(" 拼团订单");
        } else {
            mTvOrderType.setText(couponOrderVerifyResponse.getOrderType());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both bounds use this one pattern in the device's default time zone and are joined as
        // "start 至 end".
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        mTvOrderTimeDis.setText(df.format(new Date(this.couponOrderVerifyResponse.getVerifyDateCreated()))
                + " 至 " + df.format(new Date(this.couponOrderVerifyResponse.getVerifyDateEnd())));
        verifyInfoAdapter = new VerifyInfoAdapter();
        verifyInfoAdapter.setNewData(couponOrderVerifyResponse.getMerchantOrderItemList());
        recyclerView.setAdapter(verifyInfoAdapter);

    }

    @OnClick({R2.id.tv_verify, R2.id.img_verify_order_copy})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_verify) {
            // The dialog is built once and reused; both listeners reach it through the field, so
            // the field must be set before either button can be pressed.
            if (commonDialog == null) {
                commonDialog = CommonDialog.Builder(mContext).setTitle("提示").setMessage("确认核销该订单?")
                        .setOnCancelClickListener("取消", new CommonDialog.onCancelClickListener() {
                            @Override
                            public void onClick(View view) {
                                commonDialog.dismiss();
                            }
                        }).setOnConfirmClickListener("确认", new CommonDialog.onConfirmClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirm does not dismiss the dialog; it stays up until verfier
                                // finishes the activity and onDestroy dismisses it.
                                mPresent.verifier(mCode);
                            }
                        }).build();

            }
            commonDialog.show();
        } else if (view.getId() == R.id.img_verify_order_copy && couponOrderVerifyResponse != null) {
            CopyUtils.copy(couponOrderVerifyResponse.getOrderNum(), mContext);
        }
    }

    @Override
    public void verfier(boolean isSuccess, String message) {
        ARouter.getInstance().build("/module_mine/activity/verifresult")
                .withBoolean("result", isSuccess)
                .withString("message", message)
                .navigation();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed before the reference is cleared.
        if (commonDialog != null) {
            commonDialog.dismiss();
            commonDialog = null;
        }
    }
}
