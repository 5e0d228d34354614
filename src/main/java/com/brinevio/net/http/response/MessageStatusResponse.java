/*
 * Gson-mapped unread counts for each message category, plus the latest finance message nested as
 * FinanceMsgVOBean.
 */
package com.brinevio.net.http.response;

import com.google.gson.annotations.SerializedName;

public class MessageStatusResponse {


    /**
     * Each count defaults to 0 when its key is missing from the JSON.
     */
    @SerializedName("sysMsgNum")
    public int sysMsgNum;
    @SerializedName("financeMsgNum")
    public int financeMsgNum;
    @SerializedName("praiseMsgNum")
    public int praiseMsgNum;
    @SerializedName("replyMsgNum")
    public int replyMsgNum;
    @SerializedName("focusMsgNum")
    public int focusMsgNum;
    @SerializedName("pushMsgNum")
    public int pushMsgNum;
    /**
     * Stays null if the response has no financeMsgVO object, so check it before reading its
     * fields.
     */
    @SerializedName("financeMsgVO")
    public FinanceMsgVOBean financeMsgVO;

    /**
     * Has the same six keys as IncomeAssEntity but is a separate type, so the two are not
     * interchangeable.
     */
    public static class FinanceMsgVOBean {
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
}
