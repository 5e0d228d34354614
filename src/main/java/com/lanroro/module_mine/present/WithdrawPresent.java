/*
 * Binds an Alipay account to the user. getALiBindInfo fetches an auth info string and stores it,
 * then bindAli runs the Alipay AuthTask on a new thread. The result comes back through mHandler on
 * the thread that created the presenter. On a success status, bindAliAuth sends the auth code to
 * the server and getBindInfo reloads the binding into the view. Each step starts the next only
 * from its success callback, so a failure anywhere stops the chain.
 */
package com.lanroro.module_mine.present;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;
import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.response.mine.AuthResult;
import com.brinevio.net.http.response.mine.BindInfoResponse;
import com.luck.picture.lib.tools.ToastUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.lanroro.module_mine.contract.WithdrawContract;

import java.util.Map;

public class WithdrawPresent extends BaseMvpPresent<WithdrawContract.WithdrawView> {
    private RxAppCompatActivity rxActivity;
    /**
     * Set by getALiBindInfo's success callback and read by bindAli's thread; before any success it
     * is null.
     */
    String info;

    public WithdrawPresent(WithdrawContract.WithdrawView mvpView, RxAppCompatActivity rxActivity) {
        super(mvpView);
        this.rxActivity=rxActivity;
    }

    public void getALiBindInfo(){
        ApiUtils.getALiBindInfo(rxActivity, new DefaultObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                // The whole response data is turned into a string and used as the auth info.
                info = response.getData().toString();
                bindAli();
            }

            @Override
            public void onFail(BaseResponse response) {
                // Only the base handling runs here, so bindAli is not reached.
                super.onFail(response);
            }
        });
    }

    public void bindAli() {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                AuthTask authTask = new AuthTask(rxActivity);
                // authV2 returns only when the authorization flow ends, so the result map is
                // posted to mHandler instead of being handled on this thread.
                Map<String,String> result = authTask.authV2(info,true);
                Message msg = new Message();
                // 1 is the only value handleMessage acts on.
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * A no-argument Handler binds to the Looper of the thread that creates this presenter, so
     * handleMessage runs there.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg){
            switch (msg.what) {
                case 1: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    Log.e("ali",resultStatus);
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Continues the chain with the server-side bind.
                        bindAliAuth(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.s(rxActivity,"授权失败");
                    }
                    break;
                }
            }
        };
    };

    /**
     * There is no onFail override, so a failure gets only DefaultObserver's own handling and
     * getBindInfo is not called.
     */
    private void bindAliAuth(String authCode){
        ApiUtils.bindAliAuth(rxActivity, authCode, new DefaultObserver<BaseResponse>(true, rxActivity) {
            @Override
            public void onSuccess(BaseResponse response) {
                getBindInfo();
            }
        });
    }

    /**
     * Public, so it can also be called on its own to show the current binding; it is also the last
     * step after binding.
     */
    public void getBindInfo(){
        ApiUtils.getBindInfo(rxActivity, new DefaultObserver<BaseResponse<BindInfoResponse>>(true, rxActivity) {
            @Override
            public void onSuccess(BaseResponse<BindInfoResponse> response) {
                mvpView.setBindInfo(response.getData());
            }
        });
    }
}
