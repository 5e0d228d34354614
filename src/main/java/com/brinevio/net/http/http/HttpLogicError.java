package com.brinevio.net.http.http;

/**
 * A business error of the backend: the answer arrived but its status or code was not 0.
 */
public class HttpLogicError extends Exception {
    private int code;

    public HttpLogicError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
