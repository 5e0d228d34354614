package com.brinevio.common.event;

/**
 * An EventBus message: a key from EventBusKey and optional data.
 */
public class BaseEvent<T> {
    private int key;
    private T data;

    public BaseEvent(int key) {
        this.key = key;
    }

    public BaseEvent(int key, T data) {
        this.key = key;
        this.data = data;
    }
}
