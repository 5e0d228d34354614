/*
 * Implements ResponseInterceptor.ResponseCodeCallback with an empty body, so reported codes are
 * ignored.
 */
package com.brinevio.net.http.Interceptor;

public class ResponseCodeCallback implements ResponseInterceptor.ResponseCodeCallback {


    @Override
    public void responseCode(int code, String message) {
    }
}
