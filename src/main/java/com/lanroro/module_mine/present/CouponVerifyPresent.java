/*
 * Sends a coupon code to be verified and reports the outcome to the view as a success flag plus
 * the server's message. Both a non-zero response code and a failed request report false.
 */
package com.lanroro.module_mine.present;

import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BaseResponse;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.lanroro.module_mine.contract.CouponVerifyConstract;

public class CouponVerifyPresent extends BaseMvpPresent<CouponVerifyConstract.CouponVerifyView> {
    private RxAppCompatActivity rxActivity;

    public CouponVerifyPresent(CouponVerifyConstract.CouponVerifyView couponVerifyView, RxAppCompatActivity rxAppCompatActivity) {
        super(couponVerifyView);
        rxActivity = rxAppCompatActivity;
    }

    public void verifier(String code) {
        ApiUtils.verifier(rxActivity, code, new DefaultObserver<BaseResponse>(true, rxActivity) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Only code 0 counts as verified. Any other code still shows the server's message,
                // but with false.
                if (response.getCode() == 0)
                    mvpView.verfier(true, response.getMsg());
                else
                    mvpView.verfier(false, response.getMsg());
            }

            @Override
            public void onFail(BaseResponse response) {
                super.onFail(response);
                // This failure path reads the message from the response passed to onFail.
                mvpView.verfier(false, response.getMsg());

            }
        });
    }

}
