package com.brinevio.net.http.response.mine;

/**
 * A picture code: the image as a data URI ("data:image/png;base64,..."), and the id the SMS
 * request sends back with the code read from it.
 */
public class PicCodeBean {
    private String messageId;
    private String picture;

    public String getMessageId() {
        return messageId;
    }

    public String getPicture() {
        return picture;
    }
}
