/*
 * Gson-mapped record of one anchor: a numeric id, a display name and an avatar string.
 */
package com.brinevio.net.http.response;

import com.google.gson.annotations.SerializedName;

public class LMinfo {
    @SerializedName("id")
    public long id;
    @SerializedName("anchorName")
    public String anchorName;
    @SerializedName("avatar")
    public String avatar;

    /**
     * Sets all three fields at once. Gson does not call this constructor when parsing.
     */
    public LMinfo(long id,String anchorName,String avatar){
        this.id=id;
        this.anchorName=anchorName;
        this.avatar=avatar;
    }


}
