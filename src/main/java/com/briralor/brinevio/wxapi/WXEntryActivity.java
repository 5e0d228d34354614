/*
 * Receives WeChat SDK callbacks and turns them into app feedback. onCreate builds and registers an
 * IWXAPI for the configured app id, then passes the launching intent to it with this activity as
 * handler, and onNewIntent does the same for later intents. Results arrive in onResp, which toasts
 * a failure or share result or posts the login code on the LiveDataBus "login" channel, then
 * finishes the activity.
 */
package com.briralor.brinevio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.brinevio.common.livedatabus.LiveDataBus;
import com.brinevio.net.http.Constant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 功能：/微信登录授权，回调处理
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享
    public static final String EVENT_LOGIN = "login";
    private IWXAPI mApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化微信api
        mApi = WXAPIFactory.createWXAPI(this, Constant.WX_APPID, false);
        mApi.registerApp(Constant.WX_APPID);
        Intent intent = getIntent();
        try {
            // An exception while handling the intent is only printed, and nothing finishes the
            // activity on this path.
            mApi.handleIntent(intent,this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent, used here and in onReq, pointing at the
        // newest callback.
        setIntent(intent);
        mApi.handleIntent(getIntent(),this);
    }
    /**
     * - 请求回调
     * - 被第三方程序调起后，第三方程序的onReq方法会被调用。
     * @param baseReq
     */
    @Override
    public void onReq(BaseReq baseReq) {
        mApi.handleIntent(getIntent(), this);
    }

    /**
     * - 授权回调
     * - 第三方程序发送请求后，处理完成，微信终端就会唤起第三方程序，
     *   并把处理结果封装到第三方程序的onResp方法中。
     * @param baseResp
     */
    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode){
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // Cancel and denial share one branch; only a response of type 2 counts as a share,
                // so every other type reports a login failure.
                if(RETURN_MSG_TYPE_SHARE == baseResp.getType()){
                    ToastUtils.showShort("分享失败");
                }else{
                    ToastUtils.showShort("登录失败");
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                 switch (baseResp.getType()){
                     case RETURN_MSG_TYPE_LOGIN:
                         //用户换取access_token的code，仅在ErrCode为0时有效
                         String code = ((SendAuth.Resp)baseResp).code;
                         LiveDataBus.get().with(EVENT_LOGIN).postValue(code);
                         break;
                     case RETURN_MSG_TYPE_SHARE:
                         ToastUtils.showShort("微信分享成功");
                         finish();
                         break;
                 }
                 break;
        }
        // Runs for every error code, so codes no case handles finish the activity without any
        // message.
        finish();
    }


}
