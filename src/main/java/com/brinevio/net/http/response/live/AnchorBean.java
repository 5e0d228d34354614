/*
 * Gson-mapped anchor id, name, age and avatar. SharePosterResonse declares a nested class with the
 * same shape.
 */
package com.brinevio.net.http.response.live;

import com.google.gson.annotations.SerializedName;

public class AnchorBean {
    @SerializedName("id")
    public long id;
    @SerializedName("anchorName")
    public String anchorName;
    @SerializedName("age")
    public int age;
    @SerializedName("avatar")
    public String avatar;

}
