/*
 * Shared numeric and string codes for paging, live playback outcomes, player caching, reporting
 * and live-room actions. The nested interfaces act as namespaces: their fields are implicitly
 * public static final and are read qualified, for example AppConstant.REPORT_TYPE.FEEDBACK.
 * Several names recur across groups with different values, and some different names share one
 * value, so the qualifier decides the meaning.
 */
package com.brinevio.common.constants;

public class AppConstant {
    /**
     *  分页的限制条数
     */
    public static final int PAGE_SIZE = 10;
    /**
     * 直播播放的时候，通过接口返回的页面状态
     */
    public static final int PLAY_STATUS_SUCCESS = 0;            //0：播放成功
    /**
     * Success is 0 and every failure code, including PLAY_STATUS_EMPTY_URL declared further down,
     * is negative, so outcomes split on the sign; -1 through -5 are all taken.
     */
    public static final int PLAY_STATUS_INVALID_URL = -2;    //-2：播放的url解析出错
    public static final int PLAY_STATUS_INVALID_PLAY_TYPE = -3;  //-3：播放的type不存在
    public static final int PLAY_STATUS_INVALID_RTMP_URL = -4;  //-4：rtmp地址不合法
    public static final int PLAY_STATUS_INVALID_SECRET_RTMP_URL = -5;  //-5：加密的rtmp地址不合法

    /**
     * 播放的时候，传递一些参数
     */
    public static final int PLAY_STATUS_EMPTY_URL = -1;                // -1：url为空
    /**
     * Holds a query-parameter name, not a URL.
     */
    public static final String URL_TX_SECRET = "txSecret";            // 腾讯云播放的时候的url参数
    public static final String RTMP_ACC_TEST_URL = "https://lvb.qcloud.com/weapp/utils/get_test_rtmpaccurl"; //测试的腾讯云加速拉流地址
    public static final String URL_PREFIX_RTMP = "rtmp://";      //rtmp前缀
    public static final String URL_SUFFIX_FLV = ".flv";   //flv后缀
    public static final String URL_PREFIX_HTTPS = "https://";   //域名前缀
    public static final String URL_PREFIX_HTTP = "http://";   //域名前缀

    /**
     * 直播播放的时候，通过接口返回的播放类型
     */
    public static final int ACTIVITY_TYPE_LIVE_PLAY = 1; //1：直播点播
    public static final int ACTIVITY_TYPE_REALTIME_PLAY = 2;//2：实时直播点播

    /**
     * 缓存策略
     */
    public static final int CACHE_STRATEGY_FAST = 0; //极速
    /**
     * Strategy codes run 0 to 2 with no gaps.
     */
    public static final int CACHE_STRATEGY_SMOOTH = 1; // 流畅
    public static final int CACHE_STRATEGY_AUTO = 2;  //自动
    /**
     * 缓存时间
     */
    public static final float CACHE_TIME_SMOOTH =5;
    /**
     * CACHE_TIME_FAST at 1 is a fifth of CACHE_TIME_SMOOTH at 5; no unit is stated, so keep both
     * in the same one when changing them.
     */
    public static final float CACHE_TIME_FAST = 1;


    /**
     * Its FEEDBACK is "3", while REPORT_TYPE.FEEDBACK below is "2"; the two are not
     * interchangeable.
     */
    public interface REPORT_CHILD_TYPE {
        //1.动态举报
        public static final String DYNAMIC = "1";
        //2.用户举报
        public static final String USER = "2";
        //3.反馈
        public static final String FEEDBACK = "3";
    }

    public interface REPORT_TYPE {
        //1.举报
        public static final String REPORT = "1";

        //2.反馈
        public static final String FEEDBACK = "2";
    }

    /**
     * Values are upper-case strings, and any string comparison against them is case-sensitive.
     */
    public interface LIVE_SHSOW_TYPE {
        //直播间来源
        public static final String LIVE = "LIVE";
        //广播间来源
        public static final String BROADCAST = "BROADCAST";
        //店播间来源
        public static final String STORE_LIVE = "STORE_LIVE";
    }

    public interface PRODUCT_SHELVES {
        //上架
        public static final String SHELVES = "SHELVES";
        //下架
        public static final String OFFSHELVES = "OFFSHELVES";
    }

    /**
     * REJECT here holds the same string as LIVE_CONNECT_STATUS.REJECT, so equals cannot tell the
     * two apart.
     */
    public interface LIANMAI_OPERATION {
        //同意
        public static final String ACCEPT = "ACCEPT";
        //拒绝
        public static final String REJECT = "REJECT";
    }

    //连麦主播操作
    public interface ANCHOR_OPERATION {
        //开启连麦
        public static final String PHONE_COME_ON = "PHONE_COME_ON";
        //结束连麦
        public static final String PHONE_COME_OVER = "PHONE_COME_OVER";
        //开启广播
        public static final String BROADCAST_OPEN = "BROADCAST_OPEN";
        //结束广播
        public static final String BROADCAST_CLOSE = "BROADCAST_CLOSE";
        //开启讲解
        public static final String EXPLAIN_YES = "explainYES";
        //结束讲解
        public static final String EXPLAIN_NO = "explainNO";
        //商品上线
        public static final String PRODUCT_ON_LIVE = "PRODUCT_ON_LIVE";
    };

    //商品讲解点击枚举
    public interface PRODUCT_EXPLAIN {
        //开始
        public static final String EXPLAINYES = "explainYES";
        //结束
        public static final String EXPLAINNO = "explainNO";
    }

    //是否链接等待中  枚举
    public interface LIVE_CONNECT_STATUS {
        //请求
        public static final String REQUEST = "REQUEST";
        //等待连接 主播与主播间
        public static final String CONNECTING = "CONNECTING";
        //终止链接 主播与主播间
        public static final String TERMINATE = "TERMINATE";
        //取消请求 用户与主播间
        public static final String CANCEL = "CANCEL";
        //拒绝链接 主播与用户间
        public static final String REJECT = "REJECT";
        //未观看直播
        public static final String NO = "NO";
    }
}
