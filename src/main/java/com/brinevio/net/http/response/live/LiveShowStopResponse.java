/*
 * Gson-mapped summary of a live show when it stops: visits, purchases, amount and new followers,
 * plus ids, times, playback URLs, the chat room, status strings and a version number.
 */
package com.brinevio.net.http.response.live;

import com.google.gson.annotations.SerializedName;

public class LiveShowStopResponse {
    @SerializedName("id")
    public long id;
    @SerializedName("streamName")
    public String streamName;
    @SerializedName("title")
    public String title;
    @SerializedName("visitNum")
    public int visitNum;
    @SerializedName("buyCount")
    public int buyCount;
    @SerializedName("dateCreated")
    public String dateCreated;
    @SerializedName("description")
    public String description;
    @SerializedName("anchorId")
    public long anchorId;
    @SerializedName("activityId")
    public long activityId;
    @SerializedName("activityAnchorId")
    public int activityAnchorId;
    /**
     * A double, so the amount follows binary floating point. For example, 0.1 is not stored
     * exactly, unlike the BigDecimal amounts in the other response types.
     */
    @SerializedName("liveShowAmount")
    public double liveShowAmount;
    @SerializedName("newFocusCount")
    public int newFocusCount;
    @SerializedName("lastUpdated")
    public String lastUpdated;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("flvUri")
    public String flvUri;
    @SerializedName("m3u8Uri")
    public String m3u8Uri;
    @SerializedName("mp4Uri")
    public String mp4Uri;
    @SerializedName("chatRoomId")
    public String chatRoomId;
    @SerializedName("status")
    public String status;
    @SerializedName("liveStatus")
    public String liveStatus;
    @SerializedName("isOpen")
    public String isOpen;
    /**
     * An int version that defaults to 0 when the key is missing.
     */
    @SerializedName("version")
    public int version;
}
