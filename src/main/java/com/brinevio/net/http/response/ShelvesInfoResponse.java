/*
 * Gson-mapped pair of an item id and its shelf status string.
 */
package com.brinevio.net.http.response;

import com.google.gson.annotations.SerializedName;

public class ShelvesInfoResponse {
    @SerializedName("id")
    public long id;
    @SerializedName("shelvesStatus")
    public String shelvesStatus;
}
