/*
 * Gson-mapped reply message: the sender's picture, name and id, the message title, time and
 * content, an interactContent string, an app scheme and sex.
 */
package com.brinevio.net.http.response.entity;

import com.google.gson.annotations.SerializedName;

public class ReplyMsgEntify {


    @SerializedName("headPic")
    public String headPic;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("userId")
    public String userId;
    @SerializedName("msgTitle")
    public String msgTitle;
    @SerializedName("addTime")
    public String addTime;
    @SerializedName("content")
    public String content;
    @SerializedName("interactContent")
    public String interactContent;
    @SerializedName("appScheme")
    public String appScheme;
    /**
     * Kept as a String, not parsed as a number.
     */
    @SerializedName("sex")
    public String sex;
}
