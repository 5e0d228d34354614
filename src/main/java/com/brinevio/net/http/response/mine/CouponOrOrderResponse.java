package com.brinevio.net.http.response.mine;

//进入拼团或者优惠券
public class CouponOrOrderResponse {
    //type  as_order 拼团 ; coupon 优惠券

    String type;

    /**
     * The type is null until set. Compare it with equals against the two values noted above,
     * because == on Strings compares identity.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
