package com.brinevio.net.http.response.mine;

/**
 * An anchor the user follows; id is the follow's reference id (deleteFocus sends it as refId).
 */
public class MyAttentionItemResponse {
    private int id;
    private String anchorName;
    private String avatar;

    public int getId() {
        return id;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getAvatar() {
        return avatar;
    }
}
