/*
 * Keys and codes passed between screens: the message source codes, the FROM_TYPE extra key, and
 * the home tab indexes.
 */
package com.brinevio.common.constants;

/**
 * Intent参数
 */
public class IntentConstant {
    public interface Msg_TYPE_FROM {
        //通知来源意图：全部
        public static final String FROM_PUSH = "1";
        //通知来源意图：赞
        public static final String FROM_PRAISE = "2";
        //通知来源意图：评论
        public static final String FROM_REPLY = "3";

    }
    public static final String FROM_TYPE = "fromType";

    //主页 底部按钮
    public static final int HOME_SQUARE = 0;//广场
    /**
     * Tab codes HOME_SQUARE through HOME_MINE run 0 to 4 without gaps.
     */
    public static final int HOME_MESSAGE = 1; //消息
    public static final int HOME_PHOTO = 2;//拍照
    public static final int HOME_TASK = 3;//任务
    public static final int HOME_MINE = 4;//个人中心

}
