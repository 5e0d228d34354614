package com.brinevio.net.http;

/**
 * The envelope of every answer of the backend: status and code are 0 on success, msg is the
 * (URL-encoded) message, data the payload.
 */
public class BaseResponse<T> {
    private int status;
    private int code;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseResponse{status=" + status + ", code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
