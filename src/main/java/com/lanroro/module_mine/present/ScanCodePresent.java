/*
 * Fetches verification details for a coupon order number and passes the whole response to the
 * view, or null when the request fails.
 */
package com.lanroro.module_mine.present;

import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.response.mine.CouponOrderVerifyResponse;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.lanroro.module_mine.contract.ScanCodeContract;

public class ScanCodePresent extends BaseMvpPresent<ScanCodeContract.ScanCodeView> {
    private RxAppCompatActivity mRxActivity;

    public ScanCodePresent(ScanCodeContract.ScanCodeView scanCodeView, RxAppCompatActivity mRxActivity) {
        super(scanCodeView);
        this.mRxActivity = mRxActivity;
    }

    public void getVerifyInfo(String orderNum) {
        ApiUtils.getVerifyInfo(orderNum, mRxActivity, new DefaultObserver<BaseResponse<CouponOrderVerifyResponse>>(true,mRxActivity) {
            @Override
            public void onSuccess(BaseResponse<CouponOrderVerifyResponse> response) {
                // A non-zero code on the success path does not call the view at all, so the view
                // gets neither data nor null in that case.
                if (response.getCode() == 0)
                    mvpView.showVerifyInfo(response);
            }

            @Override
            public void onFail(BaseResponse<CouponOrderVerifyResponse> response) {
                super.onFail(response);
                // The failure path calls the view with null, which differs from the silent
                // non-zero-code case above.
                mvpView.showVerifyInfo(null);
            }
        });
    }
}
