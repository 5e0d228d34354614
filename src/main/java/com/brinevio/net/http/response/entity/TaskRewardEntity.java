/*
 * Gson-mapped reward made of a coin count and an rmb amount, both ints.
 */
package com.brinevio.net.http.response.entity;

import com.google.gson.annotations.SerializedName;

public class TaskRewardEntity {
    @SerializedName("coin")
    public int coin;
    @SerializedName("rmb")
    public int rmb;
}
