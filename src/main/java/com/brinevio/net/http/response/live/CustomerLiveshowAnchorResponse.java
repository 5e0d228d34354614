/*
 * Gson-mapped live show record with the same keys and types as CustomerLiveShowInfoResponse. It
 * holds the stream name and pull URL, mp4, m3u8 and flv playback URLs, chat ids, start and stop
 * times, status strings, visit and like counts, and activity and merchant ids.
 */
package com.brinevio.net.http.response.live;

import com.google.gson.annotations.SerializedName;

public class CustomerLiveshowAnchorResponse {

    @SerializedName("id")
    public long id;
    @SerializedName("title")
    public String title;
    @SerializedName("streamName")
    public String streamName;
    @SerializedName("pullUrl")
    public String pullUrl;
    @SerializedName("dateCreated")
    public String dateCreated;
    @SerializedName("imUserId")
    public String imUserId;
    @SerializedName("chatRoomId")
    public String chatRoomId;
    @SerializedName("showType")
    public String showType;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("stopTime")
    public String stopTime;
    @SerializedName("duration")
    public int duration;
    @SerializedName("status")
    public String status;
    @SerializedName("liveStatus")
    public String liveStatus;
    /**
     * activityId is a long but activityAnchorId is an int, so the two accept different numeric
     * ranges.
     */
    @SerializedName("activityId")
    public long activityId;
    @SerializedName("activityAnchorId")
    public int activityAnchorId;
    @SerializedName("mp4Uri")
    public String mp4Uri;
    @SerializedName("m3u8Uri")
    public String m3u8Uri;
    @SerializedName("flvUri")
    public String flvUri;
    @SerializedName("visitNum")
    public int visitNum;
    @SerializedName("likeNum")
    public int likeNum;
    /**
     * isFocus and isOpen hold their flags as strings. Gson also turns a JSON boolean into its text
     * form here.
     */
    @SerializedName("isFocus")
    public String isFocus;
    @SerializedName("isOpen")
    public String isOpen;
    @SerializedName("merchantId")
    public int merchantId;

}
