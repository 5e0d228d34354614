/*
 * Gson-mapped setup of a live show: code, title, description, category, the products offered, fee
 * and setting strings, a share code, a playback-buying flag and a picture style.
 */
package com.brinevio.net.http.response.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveShowInfoResponse {

    @SerializedName("id")
    public long id;
    @SerializedName("code")
    public String code;
    @SerializedName("description")
    public String description;
    @SerializedName("title")
    public String title;
    /**
     * Each element is parsed as a ProductBean, which nests its own productSkuList. The list is
     * null if the key is absent.
     */
    @SerializedName("productList")
    public List<ProductBean> productList;
    @SerializedName("categoryId")
    public long categoryId;
    @SerializedName("merchantBroadcast")
    public String merchantBroadcast;
    @SerializedName("mcnBroadcast")
    public String mcnBroadcast;
    /**
     * Fees are strings here, so any arithmetic on them must parse them first.
     */
    @SerializedName("shareFee")
    public String shareFee;
    @SerializedName("broadcastFee")
    public String broadcastFee;
    @SerializedName("resellFee")
    public String resellFee;
    @SerializedName("quantitySetting")
    public String quantitySetting;
    @SerializedName("shareSetting")
    public String shareSetting;
    @SerializedName("shareCode")
    public String shareCode;
    @SerializedName("playbackBuy")
    public String playbackBuy;
    @SerializedName("pictureStyle")
    public String pictureStyle;
}
