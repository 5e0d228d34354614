/*
 * Gson-mapped purchase total for one customer: name, avatar URL, exact amount, item count and show
 * status.
 */
package com.brinevio.net.http.response.live;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class CustomerBuyResponse {
    @SerializedName("id")
    public long id;
    @SerializedName("customerName")
    public String customerName;
    @SerializedName("totalAmount")
    public BigDecimal totalAmount;
    /**
     * totalCount is a long, so counts beyond the int range still parse.
     */
    @SerializedName("totalCount")
    public long totalCount;
    @SerializedName("liveShowStatus")
    public String liveShowStatus;
    @SerializedName("wechatHeadimgurl")
    public String wechatHeadimgurl;

}
