/*
 * Builds an OkHttp logging interceptor at BODY level whose lines are percent-decoded as UTF-8,
 * pretty-printed with an indent of 4 when they start with "{" or "[", and written to logcat at
 * warn level under "httpLog". Each call creates a new instance and overwrites the static field.
 */
package com.brinevio.net.http.Interceptor;

import android.util.Log;

import java.net.URLDecoder;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpLoggingInterceptor2 {
    private static HttpLoggingInterceptor loggingInterceptor;
    public static Interceptor getLoggingInterceptor(){
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        loggingInterceptor = new HttpLoggingInterceptor((message)->{
            // Any failure, such as a line that starts with "{" but is not valid JSON, prints the
            // stack trace and drops that line from the log.
            try {
                // escape lone '%' so URLDecoder does not reject the message
                String text = URLDecoder.decode(message.replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
                String tag = "httpLog";
                if (text.startsWith("{")) {
                    JSONObject jsonObject = new JSONObject(text);
                    text = jsonObject.toString(4);
                } else if (text.startsWith("[")) {
                    JSONArray jsonArray = new JSONArray(text);
                    text = jsonArray.toString(4);
                }
                log(tag, "retrofitBack = " + text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        loggingInterceptor.setLevel(level);

        return loggingInterceptor;

    }

    private static void  log(String tag, String msg) {
        int max_str_length = 4000;
        // A 9000-character message is written as three entries of 4000, 4000 and 1000 characters.
        while (msg.length() > max_str_length) {
            Log.w(tag, msg.substring(0, max_str_length));
            msg = msg.substring(max_str_length);
        }
        Log.w(tag, msg);
    }
}
