/*
 * Gson-mapped details of one live show as a customer sees it. They cover the stream, the pull URL
 * and playback URLs in mp4, m3u8 and flv, the chat room and messaging ids, timing, status strings,
 * counts and the merchant id. Its keys match CustomerLiveshowAnchorResponse one for one, yet the
 * two types are separate.
 */
package com.brinevio.net.http.response.live;

import com.google.gson.annotations.SerializedName;

public class CustomerLiveShowInfoResponse {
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
    /**
     * Times are plain strings that this class never parses, so they keep whatever format the
     * server sends.
     */
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("stopTime")
    public String stopTime;
    /**
     * duration is an int, so a fractional value makes parsing fail.
     */
    @SerializedName("duration")
    public int duration;
    @SerializedName("status")
    public String status;
    @SerializedName("liveStatus")
    public String liveStatus;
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
    @SerializedName("isFocus")
    public String isFocus;
    @SerializedName("isOpen")
    public String isOpen;
    @SerializedName("merchantId")
    public int merchantId;


}
