/*
 * Names the share targets as string constants; ShareManage.share compares its type argument
 * against these values.
 */
package com.brinevio.common.mob.share;

public interface SharePlatform {
    /**
     * 微信好友
     */
    String WECHAT = "Wechat";
    /**
     * 微信朋友圈
     */
    String WECHATMOMENTS = "WechatMoments";
    /**
     * 新浪微博
     */
    String SINAWEIBO = "SinaWeibo";
    /**
     * QQ
     */
    String QQ = "qq";
    /**
     * QQ空间
     */
    String QZONE = "QZone";
}
