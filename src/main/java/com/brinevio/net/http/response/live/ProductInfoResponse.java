/*
 * Gson-mapped product in a show: product and record ids, activity and snapshot ids, name and logo,
 * sell and base price ranges, and stick and shelf states.
 */
package com.brinevio.net.http.response.live;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class ProductInfoResponse {

    @SerializedName("productId")
    public long productId;
    @SerializedName("productName")
    public String productName;
    @SerializedName("logoUrl")
    public String logoUrl;
    /**
     * BigDecimal keeps prices exact. A missing key leaves null rather than zero, so check for null
     * before doing arithmetic.
     */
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
}
