/*
 * Gson-mapped reply holding an anchor's identity, visit and purchase counts, and a connection
 * status string with its connection id.
 */
package com.brinevio.net.http.response;

import com.google.gson.annotations.SerializedName;

public class LianmaiAnswerResponse {


    @SerializedName("id")
    public long id;
    @SerializedName("anchorName")
    public String anchorName;
    @SerializedName("avatar")
    public String avatar;
    /**
     * anchorId is an int while id is a long, so the two keys are parsed with different ranges.
     */
    @SerializedName("anchorId")
    public int anchorId;
    @SerializedName("visitNum")
    public int visitNum;
    @SerializedName("buyCount")
    public int buyCount;
    @SerializedName("connectStatus")
    public String connectStatus;
    @SerializedName("connectId")
    public long connectId;

}
