/*
 * Gson-mapped user profile: display data, the names of linked social accounts, the result of an
 * identity check, follow counts, a session id and a relation type code.
 */
package com.brinevio.net.http.response;

import com.google.gson.annotations.SerializedName;

public class UserInfoResponse {


    @SerializedName("headPic")
    public String headPic;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("phoneNo")
    public String phoneNo;
    @SerializedName("wxName")
    public String wxName;
    @SerializedName("qqName")
    public String qqName;
    @SerializedName("weiBoName")
    public String weiBoName;
    @SerializedName("tags")
    public String tags;
    /**
     * sex is an int here but a String in ReplyMsgEntify, so the value cannot be copied from one to
     * the other directly.
     */
    @SerializedName("sex")
    public int sex;
    @SerializedName("birth")
    public String birth;
    @SerializedName("userId")
    public String userId;
    @SerializedName("signature")
    public String signature;
    @SerializedName("identifyFlag")
    public boolean identifyFlag;
    @SerializedName("identifyName")
    public String identifyName;
    @SerializedName("firstLoginTime")
    public String firstLoginTime;
    @SerializedName("regTime")
    public String regTime;
    @SerializedName("focusNum")
    public int focusNum;
    @SerializedName("fansNum")
    public int fansNum;
    @SerializedName("userType")
    public int userType;
    @SerializedName("sessionId")
    public String sessionId;
    /**
     * A boolean flag defaults to false when its key is absent, so a missing me reads the same as
     * an explicit false.
     */
    @SerializedName("me")
    public boolean me;

    @SerializedName("relationType")
    public int relationType;
    @SerializedName("location")
    public String location;
}
