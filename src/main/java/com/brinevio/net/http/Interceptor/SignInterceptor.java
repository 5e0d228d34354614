/*
 * Adds a JSON Content-Type header and the stored user token as a "token" header to each request,
 * then passes the request on down the chain.
 */
package com.brinevio.net.http.Interceptor;

import com.brinevio.net.http.response.mine.UserInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {

    private static final String TAG = "body";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        request = addHeader(request);
        return chain.proceed(request);
    }

    //添加Header
    private Request addHeader(Request request) {
        Request.Builder builder = request.newBuilder();
        builder.addHeader("Content-Type", "application/json");
        // addHeader appends rather than replaces, so a request that already carries either header
        // ends up with two values for it.
        builder.addHeader("token", UserInfo.getUserToken());
        return builder.build();
    }
}
