/*
 * Shows one coupon order for a merchant to redeem, confirms the redemption and hands the outcome
 * to a result screen. initView reads the order and a code from the launching Intent, fills the
 * views, and renders the coupon's HTML introduction in a WebView with JavaScript and file access
 * off. Tapping verify opens one confirm dialog, built on the first tap and reused after that.
 * Confirming passes the stored code to the presenter. The presenter's verfier callback opens the
 * result route and finishes this screen, and onDestroy dismisses the dialog.
 */
package com.lanroro.module_mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.common.utils.ImageLoaderUtil;
import com.brinevio.net.http.response.mine.CouponOrderVerifyResponse;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;
import com.lanroro.module_mine.contract.CouponVerifyConstract;
import com.lanroro.module_mine.present.CouponVerifyPresent;
import com.lanroro.module_mine.ui.dialog.CommonDialog;
import com.lanroro.module_mine.utils.CopyUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功能描述 商家卡券核销
 */

public class CouponVerifyActivity extends BaseUIActivity<CouponVerifyPresent> implements CouponVerifyConstract.CouponVerifyView {

    @BindView(R2.id.img_coupon_icon)
    ImageView mImgIcon;
    @BindView(R2.id.tv_coupon_name)
    TextView mTvCouponNmae;
    @BindView(R2.id.tv_coupon_style)
    TextView mTvCouponStyle;
    @BindView(R2.id.tv_coupon_money)
    TextView mTvCouponMoney;
    @BindView(R2.id.tv_coupon_pay_money)
    TextView mTvCouponPayMoney;
    @BindView(R2.id.tv_coupon_pay_time)
    TextView mTvCouponPayTime;
    @BindView(R2.id.tv_coupon_result)
    TextView mTvCouponResult;
    @BindView(R2.id.tv_coupon_id)
    TextView mTvCouponId;
    @BindView(R2.id.tv_coupon_time)
    TextView mTvCouponTime;
    @BindView(R2.id.wv_introduction)
    WebView webView;
    @BindView(R2.id.tv_coupon_description)
    TextView mTvCouponDescription;

    /**
     * Order passed in the "conponInfo" extra; set once in initView and read again by the copy
     * button.
     */
    private CouponOrderVerifyResponse conponInfoResponse;
    private CommonDialog commonDialog;
    /**
     * Code from the "code" extra; this is the value sent to the presenter on confirm, not the
     * order number.
     */
    private String mCode;


    @Override
    public CharSequence getBarTitle() {
        return "卡券核销";
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_mine_activity_coupon_verify;
    }

    @Override
    public CouponVerifyPresent ProvidePresent() {
        return new CouponVerifyPresent(this, this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The extra must be present, because the next lines call methods on it without a null
        // check.
        conponInfoResponse = (CouponOrderVerifyResponse) intent.getSerializableExtra("conponInfo");
        mCode = intent.getStringExtra("code");
        ImageLoaderUtil.loadOrderDefault(conponInfoResponse.getCouponPojo().getLogoUrl(), mImgIcon);
        mTvCouponNmae.setText(conponInfoResponse.getCouponPojo().getName());
        // Only "VOUCHERS" and "DISCOUNT" set the style line. For example, a voucher with faceValue
        // 10 shows "代金券 | 抵扣¥10". Any other type keeps whatever text the layout gives that view.
        if (conponInfoResponse.getCouponPojo().getType().equals("VOUCHERS")) {
            mTvCouponStyle.setText("代金券 | 抵扣¥" + conponInfoResponse.getCouponPojo().getFaceValue());
        } else if (conponInfoResponse.getCouponPojo().getType().equals("DISCOUNT")) {
            mTvCouponStyle.setText("折扣券 | 折扣" + conponInfoResponse.getCouponPojo().getDiscount());
        }

        // A null description hides the view. An empty string still leaves it visible and blank.
        if (conponInfoResponse.getCouponPojo().getDescription() == null) {
            mTvCouponDescription.setVisibility(View.GONE);
        } else {
            mTvCouponDescription.setText(conponInfoResponse.getCouponPojo().getDescription());
        }

        mTvCouponMoney.setText("¥" + conponInfoResponse.getCouponPojo().getSellPrice());
        mTvCouponPayMoney.setText("¥" + conponInfoResponse.getPayAmount());
        mTvCouponPayTime.setText(conponInfoResponse.getDateCreated());

        // Both timestamps are passed to Date, so the getters are treated as epoch milliseconds.
        // They are formatted in the device's default time zone and joined as "start 至 end".
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        mTvCouponTime.setText(df.format(new Date(conponInfoResponse.getVerifyDateCreated()))
                + " 至 " + df.format(new Date(conponInfoResponse.getVerifyDateEnd())));
        mTvCouponId.setText(conponInfoResponse.getOrderNum());
        // Wide viewport and overview mode are off, so the page is laid out at the WebView's own
        // width, which the injected img max-width rule relies on.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        String introduction = conponInfoResponse.getCouponPojo().getIntroduction();
        // 让页面中的图片适应屏幕宽度
        String introductionHtml = introduction == null ? null
                : "<style>img{max-width:100%;height:auto;}</style>" + introduction;
        // A null base URL with inline data means the HTML is shown from memory, with no page
        // fetched first.
        webView.loadDataWithBaseURL(null, introductionHtml, "text/html", "utf-8", null);
        // The client is set after the load call, but it governs later navigations such as taps on
        // links inside the introduction.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL stops the WebView's default handling. Only http and
                // https links are reloaded into this same view, and any other scheme is dropped.
                if (isWebUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });

    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase(java.util.Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    // 让页面中的图片适应屏幕宽度
    private void imgReset() {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];    " +
                "img.style.maxWidth = '100%';" +
                "img.style.height='auto';" +
                "}" +
                "})()");
    }

    /**
     * One handler serves both bound views and chooses the action by comparing the view id.
     */
    @OnClick({R2.id.tv_verify, R2.id.img_coupon_copy})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.tv_verify) {
            // The dialog is built on the first tap and reused. Cancel dismisses it, but confirm
            // only starts the request and leaves dismissal to onDestroy once verfier finishes the
            // screen.
            if (commonDialog == null) {
                commonDialog = CommonDialog.Builder(mContext).setTitle("提示")
                        .setMessage("确认核销该卡券?").setOnCancelClickListener("取消", new CommonDialog.onCancelClickListener() {
                            @Override
                            public void onClick(View view) {
                                commonDialog.dismiss();
                            }
                        }).setOnConfirmClickListener("确认", new CommonDialog.onConfirmClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresent.verifier(mCode);
                            }
                        }).build();

            }
            commonDialog.show();
        } else if (view.getId() == R.id.img_coupon_copy) {
            // Copies the order number, not mCode.
            CopyUtils.copy(conponInfoResponse.getOrderNum(), mContext);
        }
    }


    @Override
    public void verfier(boolean isSucc, String message) {
        // Sends the success flag and message to the result route. finish() removes this screen, so
        // going back does not return to an order that was already submitted.
        ARouter.getInstance().build("/module_mine/activity/verifresult").withBoolean("result", isSucc).withString("message",message).navigation();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing avoids leaking its window when the activity is
        // destroyed.
        if (commonDialog != null) {
            commonDialog.dismiss();
            commonDialog = null;
        }
    }
}
