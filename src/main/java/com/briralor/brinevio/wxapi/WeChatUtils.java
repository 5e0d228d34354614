/*
 * Starts a WeChat login. It registers the app id, and if WeChat is installed it sends an auth
 * request with snsapi_userinfo scope; otherwise it shows a toast and stops.
 */
package com.briralor.brinevio.wxapi;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.brinevio.net.http.Constant;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录：向微信发起授权请求，结果由 WXEntryActivity 接收
 */
public class WeChatUtils {

    public static void wXLogin(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.WX_APPID, false);
        api.registerApp(Constant.WX_APPID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns this state with the auth response, so the answer can be matched to this
        // request.
        req.state = "wechat_sdk_login";
        api.sendReq(req);
    }
}
