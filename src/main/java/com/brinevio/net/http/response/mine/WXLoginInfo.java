package com.brinevio.net.http.response.mine;

/**
 * WeChat's answer to a login code.
 */
public class WXLoginInfo {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
