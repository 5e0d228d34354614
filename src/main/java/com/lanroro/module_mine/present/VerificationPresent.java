/*
 * Submits a verification code and reports to the view a success flag together with the server's
 * message.
 */
package com.lanroro.module_mine.present;

import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BaseResponse;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.lanroro.module_mine.contract.VerificationConsract;

public class VerificationPresent extends BaseMvpPresent<VerificationConsract.verificationView> {
    private RxAppCompatActivity rxActivity;

    public VerificationPresent(VerificationConsract.verificationView verificationView, RxAppCompatActivity rxActivity) {
        super(verificationView);
        this.rxActivity = rxActivity;
    }

    public void verifier(String code) {
        ApiUtils.verifier(rxActivity, code, new DefaultObserver<BaseResponse>(true,rxActivity) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Code 0 maps to true and any other code maps to false; the response message is
                // passed in both cases.
                if (response.getCode() == 0)
                    mvpView.verfier(true,response.getMsg());
                else
                    mvpView.verfier(false,response.getMsg());
            }

            @Override
            public void onFail(BaseResponse response) {
                super.onFail(response);
                // The message is read from the failed response as well, so the view gets a message
                // on this path too.
                mvpView.verfier(false,response.getMsg());
            }
        });
    }
}
