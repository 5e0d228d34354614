/*
 * Gson-mapped live broadcast: title, description, activity and stream ids, a nested anchor,
 * connection and live states, a follow flag and a visit count.
 */
package com.brinevio.net.http.response.live;

import com.google.gson.annotations.SerializedName;

public class BroadcastResponse {

    @SerializedName("id")
    public long id;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("activityId")
    public long activityId;
    @SerializedName("streamName")
    public String streamName;
    @SerializedName("customStatus")
    public int customStatus;
    /**
     * Null if the response carries no anchor object.
     */
    @SerializedName("anchor")
    public AnchorBean anchor;
    @SerializedName("connectStatus")
    public String connectStatus;
    /**
     * A string, not a boolean, so compare its text rather than testing it as true or false.
     */
    @SerializedName("isFocus")
    public String isFocus;
    @SerializedName("visitNum")
    public int visitNum;
    @SerializedName("liveStatus")
    public String liveStatus;

}
