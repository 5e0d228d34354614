/*
 * Gson-mapped anchor summary: identity, sales totals and two connection states, one as a string
 * and one as an int code.
 */
package com.brinevio.net.http.response.live;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class AnchorResponse {

    @SerializedName("id")
    public long id;
    @SerializedName("anchorName")
    public String anchorName;
    @SerializedName("avatar")
    public String avatar;
    /**
     * BigDecimal keeps the JSON decimal exact; for example, 19.90 stays 19.90.
     */
    @SerializedName("totalAmount")
    public BigDecimal totalAmount;
    @SerializedName("buyCount")
    public int buyCount;
    @SerializedName("connectStatus")
    public String connectStatus;
    @SerializedName("customConnectStatus")
    public int customConnectStatus;
}
