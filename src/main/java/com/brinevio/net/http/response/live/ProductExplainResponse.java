/*
 * Gson-mapped product in a show: activity and snapshot ids, price ranges as exact decimals, stick
 * and shelf states, and a currentExplain string. It has every key of ProductInfoResponse plus
 * currentExplain.
 */
package com.brinevio.net.http.response.live;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class ProductExplainResponse {

    @SerializedName("productId")
    public long productId;
    @SerializedName("productName")
    public String productName;
    @SerializedName("logoUrl")
    public String logoUrl;
    @SerializedName("minSellPrice")
    public BigDecimal minSellPrice;
    @SerializedName("maxSellPrice")
    public BigDecimal maxSellPrice;
    @SerializedName("minBasePrice")
    public BigDecimal minBasePrice;
    @SerializedName("maxBasePrice")
    public BigDecimal maxBasePrice;
    @SerializedName("id")
    public long id;
    @SerializedName("activityId")
    public long activityId;
    @SerializedName("productSnapshotId")
    public int productSnapshotId;
    @SerializedName("stickStatus")
    public String stickStatus;
    @SerializedName("shelvesStatus")
    public String shelvesStatus;
    /**
     * A string flag that is null when the key is absent.
     */
    @SerializedName("currentExplain")
    public String currentExplain;

}
