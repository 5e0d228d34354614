/*
 * Gson-mapped message with a title, type, time, body, remark and app scheme. Every value is kept
 * as a string, addTime included.
 */
package com.brinevio.net.http.response.entity;

import com.google.gson.annotations.SerializedName;

public class IncomeAssEntity {
    @SerializedName("msgTitle")
    public String msgTitle;
    @SerializedName("msgType")
    public String msgType;
    @SerializedName("addTime")
    public String addTime;
    @SerializedName("content")
    public String content;
    @SerializedName("remark")
    public String remark;
    @SerializedName("appScheme")
    public String appScheme;
}
