package com.brinevio.net.http.response.mine;

/**
 * A fan: isAnchor YES when the fan is an anchor (anchorPojo, else null), isFocus YES when followed back.
 */
public class MyFansItemResponse {
    private String isAnchor;
    private String isFocus;
    private String wechatNickName;
    private String wechatHeadimgurl;
    private AnchorPojoBean anchorPojo;

    public String getIsAnchor() {
        return isAnchor;
    }

    public String getIsFocus() {
        return isFocus;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public String getWechatHeadimgurl() {
        return wechatHeadimgurl;
    }

    public AnchorPojoBean getAnchorPojo() {
        return anchorPojo;
    }

    /**
     * The fan's anchor profile.
     */
    public static class AnchorPojoBean {
        private String anchorName;
        private String avatar;

        public String getAnchorName() {
            return anchorName;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
