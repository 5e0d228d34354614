package com.brinevio.net.http.Interceptor;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the code and msg of each JSON answer (without consuming its body) and hands them to the
 * callback before the answer goes on.
 */
public class ResponseInterceptor implements Interceptor {

    public interface ResponseCodeCallback {
        void responseCode(int code, String message);
    }

    private final ResponseCodeCallback callback;

    public ResponseInterceptor(ResponseCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.peekBody(1024 * 1024);
        String text = body.string();
        if (text.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(text);
                if (json.has("code")) {
                    callback.responseCode(json.optInt("code"), json.optString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return response;
    }
}
