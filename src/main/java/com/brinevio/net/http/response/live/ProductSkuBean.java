/*
 * Gson-mapped SKU: property text, sell and base prices, stock, resell fee, resource count and a
 * per-anchor list.
 */
package com.brinevio.net.http.response.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductSkuBean {

    /**
     * Every field is private and this class declares no accessors, yet Gson still fills the fields
     * by reflection.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("productSkuId")
    private int productSkuId;
    @SerializedName("productProperty")
    private String productProperty;
    @SerializedName("productPropertyName")
    private String productPropertyName;
    /**
     * Prices are ints here, unlike the BigDecimal prices in ProductBean.
     */
    @SerializedName("sellPrice")
    private int sellPrice;
    @SerializedName("basePrice")
    private int basePrice;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("leaveTotal")
    private int leaveTotal;
    @SerializedName("resellFee")
    private int resellFee;
    @SerializedName("resourceCount")
    private int resourceCount;
    @SerializedName("productSkuAnchorList")
    private List<ProductSkuAnchorBean> productSkuAnchorList;
}
