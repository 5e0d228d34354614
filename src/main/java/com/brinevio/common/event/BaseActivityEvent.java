package com.brinevio.common.event;

/**
 * @classDescription: 空间与空间的发送消息的基类 ： Activity与 Activity 或者 Fragment之间互发消息
 */
public class BaseActivityEvent<T> extends BaseEvent<T> {

    /**
     * Key-only form, for events without data; key comes from EventBusKey.
     */
    public BaseActivityEvent(int key) {
        super(key);
    }


    public BaseActivityEvent(int key, T data) {
        super(key, data);
    }


}
