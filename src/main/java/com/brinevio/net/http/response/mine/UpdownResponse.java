package com.brinevio.net.http.response.mine;

import com.brinevio.net.http.utils.MySpUtils;

/**
 * The newest release the backend offers for this build: isUpdate and forcedUpdate are YES or NO.
 * The last one fetched is kept for the whole process and across starts.
 */
public class UpdownResponse {
    private String isUpdate;
    private String forcedUpdate;
    private String versionName;
    private String updateMessage;
    private String downloadLink;

    private static UpdownResponse mUpdownResponse;

    public synchronized static void saveUpDownResponse(UpdownResponse updownResponse) {
        if (updownResponse != null) {
            mUpdownResponse = updownResponse;
            MySpUtils.putObject(updownResponse);
        }
    }

    /**
     * The kept release, or null when none was fetched yet.
     */
    public static UpdownResponse getUpDownResponse() {
        if (mUpdownResponse == null) {
            mUpdownResponse = MySpUtils.getObject(UpdownResponse.class);
        }
        return mUpdownResponse;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getForcedUpdate() {
        return forcedUpdate;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public String getDownloadLink() {
        return downloadLink;
    }
}
