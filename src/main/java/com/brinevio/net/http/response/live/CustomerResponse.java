package com.brinevio.net.http.response.live;

/**
 * A viewer in the live room.
 */
public class CustomerResponse {
    private String wechatHeadimgurl;

    public String getWechatHeadimgurl() {
        return wechatHeadimgurl;
    }
}
