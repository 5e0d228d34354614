package com.brinevio.net.http.response.mine;

/**
 * An uploaded image: where it can be fetched.
 */
public class UpImgResponse {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
