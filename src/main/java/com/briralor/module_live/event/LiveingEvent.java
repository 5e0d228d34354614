/*
 * Shared constants for live-room events: the bus channel name, integer keys 1 to 6 for setting,
 * product-explain and co-host actions, and a multi-platform streaming event name.
 */
package com.briralor.module_live.event;

public class LiveingEvent {
    public static final String LIVE_ING_EVENT = "live_ing_event";
    //设置镜像等代码
    public static final int KEY_LVIE_SETTING_CAMLER = 1;
    public static final int KEY_LVIE_SETTING_LINE = 2;
    public static final int KEY_LVIE_SETTING_BEAUTY = 3;
    public static final int KEY_LVIE_SET_EXPLAIN_PRODUCT = 4;//设置讲解商品
    public static final int KEY_LVIE_CANCEL_EXPLAIN_PRODUCT = 5;//取消讲解商品
    public static final int KEY_LVIE_CANCEL_LIANMAI_ID = 6;//取消连麦


    public static final String EVENT_SIMULCAST = "SIMULCAST";//多平台直播


}
