/*
 * Plain bean of string values returned when a live show starts: messaging user, chat room, show
 * ids and type, and the push URL. It has no Gson annotations, so any JSON mapping uses the field
 * names exactly, including the capitalised ImUserId. Implementing Serializable lets the whole
 * object go through Java serialization.
 */
package com.brinevio.net.http.response;

import java.io.Serializable;

public class LiveStartResponse implements Serializable {


    public String ImUserId;
    public String chatRoomId;
    public String liveShowId;
    public String liveShowType;
    public String mainLiveShowId;

    public String getMainLiveShowId() {
        return mainLiveShowId;
    }

    public void setMainLiveShowId(String mainLiveShowId) {
        this.mainLiveShowId = mainLiveShowId;
    }

    public String getLiveShowType() {
        return liveShowType;
    }

    public void setLiveShowType(String liveShowType) {
        this.liveShowType = liveShowType;
    }

    public String pushUrl;

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getImUserId() {
        return ImUserId;
    }

    public void setImUserId(String imUserId) {
        // Assigns the capitalised field directly. The parameter name differs only in case, so no
        // this. qualifier is needed.
        ImUserId = imUserId;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public String getLiveShowId() {
        return liveShowId;
    }

    public void setLiveShowId(String liveShowId) {
        this.liveShowId = liveShowId;
    }
}
