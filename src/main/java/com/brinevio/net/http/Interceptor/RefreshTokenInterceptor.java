package com.brinevio.net.http.Interceptor;

import android.util.Log;

import com.brinevio.net.http.response.mine.UserInfo;
import com.brinevio.net.http.utils.StrUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The backend renews a token that is getting old by sending the new one in the answer's "token"
 * header; it is kept, so SignInterceptor sends it from the next request on.
 */
public class RefreshTokenInterceptor implements Interceptor {
    private static final String TAG = "RefreshTokenInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String token = response.header("token");
        if (StrUtil.notEmpty(token) && !token.equals(UserInfo.getUserToken())) {
            Log.d(TAG, "token refreshed");
            UserInfo.saveUserToken(token);
        }
        return response;
    }
}
