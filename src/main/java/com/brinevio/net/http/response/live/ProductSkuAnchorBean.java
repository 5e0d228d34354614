/*
 * Gson-mapped share of a product held by one anchor: anchor id and name, quantity and resell fee,
 * all ints except the name.
 */
package com.brinevio.net.http.response.live;

import com.google.gson.annotations.SerializedName;

public class ProductSkuAnchorBean {
    @SerializedName("id")
    public int id;
    @SerializedName("anchorId")
    public int anchorId;
    @SerializedName("anchorName")
    public String anchorName;
    @SerializedName("quantity")
    public int quantity;
    @SerializedName("resellFee")
    public int resellFee;

}
