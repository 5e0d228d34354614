package com.brinevio.net.http;

public class Constant {
    /**
     * The app's WeChat Open Platform credentials.
     */
    public static final String WX_APPID = "wx0000000000000000";
    public static final String WX_APPSECRET = "00000000000000000000000000000000";

    /**
     * The WeChat API; the system property brinevio.wechat.host points it elsewhere (a stand-in).
     */
    public static final String WX_API_HOST = System.getProperty("brinevio.wechat.host", "https://api.weixin.qq.com");
}
