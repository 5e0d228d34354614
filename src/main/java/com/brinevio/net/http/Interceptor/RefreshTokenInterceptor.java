package com.brinevio.net.http.Interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class RefreshTokenInterceptor implements Interceptor {
    private static final String TAG = "RefreshTokenInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        return null;
    }
}
