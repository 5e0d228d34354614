package com.brinevio.common.constants;

/**
 * ARouter路径
 */
public class ARouterProviderPath {
    //广场业务
    public static final String PROVIDER_SQUARE = "/module_square/provider/square";
    //直播业务
    public static final String PROVIDER_LIVE = "/module_live/provider/live";
    //消息业务
    public static final String PROVIDER_MESSAGE = "/module_message/provider/message";
    //任务业务
    public static final String PROVIDER_TASK = "/module_task/provider/task";
    //个人中心业务
    public static final String PROVIDER_MINE = "/module_mine/provider/mine";

    //应用业务
    public static final String PROVIDER_APP = "/module_app/provider/app";

}
