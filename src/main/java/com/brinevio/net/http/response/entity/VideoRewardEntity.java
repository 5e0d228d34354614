/*
 * Holds the same coin and rmb ints as TaskRewardEntity, in a type of its own.
 */
package com.brinevio.net.http.response.entity;

import com.google.gson.annotations.SerializedName;

public class VideoRewardEntity {
    @SerializedName("coin")
    public int coin;
    @SerializedName("rmb")
    public int rmb;
}
