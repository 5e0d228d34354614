/*
 * Gson-mapped data for a share poster of a live show. It holds the title, merchant and customer
 * names, customer avatar, live status, activity and anchor ids, description, cover image, QR code
 * URL, show time and an embedded anchor.
 */
package com.brinevio.net.http.response.live;

import com.google.gson.annotations.SerializedName;

public class SharePosterResonse {


    @SerializedName("id")
    public long id;
    @SerializedName("title")
    public String title;
    @SerializedName("merchantName")
    public String merchantName;
    @SerializedName("customerName")
    public String customerName;
    @SerializedName("customerAvatar")
    public String customerAvatar;
    @SerializedName("liveStatus")
    public String liveStatus;
    @SerializedName("activityId")
    public long activityId;
    @SerializedName("activityAnchorId")
    public int activityAnchorId;
    @SerializedName("anchorId")
    public long anchorId;
    @SerializedName("description")
    public String description;
    @SerializedName("coverImg")
    public String coverImg;
    @SerializedName("qrCodeUrl")
    public String qrCodeUrl;
    @SerializedName("showTime")
    public String showTime;
    /**
     * Typed as the nested class, so this value cannot be passed where the package's AnchorBean is
     * expected, even though the JSON keys match.
     */
    @SerializedName("anchor")
    public AnchorBean anchor;

    /**
     * Inside this file AnchorBean means this nested class, not
     * com.brinevio.net.http.response.live.AnchorBean in the same package.
     */
    public static class AnchorBean {
        @SerializedName("id")
        public long id;
        @SerializedName("anchorName")
        public String anchorName;
        @SerializedName("age")
        public int age;
        @SerializedName("avatar")
        public String avatar;
    }
}
