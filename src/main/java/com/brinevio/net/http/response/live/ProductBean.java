/*
 * Gson-mapped product offered in a show: merchant and cooperation type, name and logo, sell and
 * base price ranges as exact decimals, stock totals and a list of per-anchor allocations.
 */
package com.brinevio.net.http.response.live;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class ProductBean {

    @SerializedName("id")
    public long id;
    @SerializedName("merchantId")
    public long merchantId;
    @SerializedName("merchantName")
    public String merchantName;
    @SerializedName("cooperationType")
    public String cooperationType;
    /**
     * productId is an int while id and merchantId are longs.
     */
    @SerializedName("productId")
    public int productId;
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
    @SerializedName("totalQuantity")
    public long totalQuantity;
    @SerializedName("sumLeaveTotal")
    public long sumLeaveTotal;
    /**
     * The elements are ProductSkuAnchorBean, not ProductSkuBean. The list is null when the key is
     * absent.
     */
    @SerializedName("productSkuList")
    public List<ProductSkuAnchorBean> productSkuList;

}
