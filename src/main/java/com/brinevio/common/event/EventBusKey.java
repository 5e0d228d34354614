package com.brinevio.common.event;

/**
 * @classDescription: 用于activity与activity 或者fragment 之间互发消息 唯一性标识
 **/
public class EventBusKey {

    /**
     * 列表切换到首页的发送事件
     **/
    public final static int KEY_MAIN = 1;
    /**
     * 广场隐藏搜索事件
     **/
    public final static int KEY_SQUARE_SCROLL_HIDE = 3;

    /**
     * 广场显示搜索事件
     **/
    public final static int KEY_SQUARE_SCROLL_SHOW = 2;
    /**
     * 广场下拉刷新
     **/
    public final static int KEY_SQUARE_REFRESH = 4;





}
