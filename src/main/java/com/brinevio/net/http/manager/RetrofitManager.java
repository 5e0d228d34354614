/*
 * Caches one ApiService per host type, created lazily and reused for the life of the process.
 * getInstance checks the static SparseArray under the class lock; on a miss it runs the
 * constructor, which resolves the base URL, takes the shared OkHttpClient from getOkHttpClient and
 * passes both to build. build is the one place that sets Gson bodies and RxJava2 call adapters, so
 * services from getInstance and from createApi decode and return results the same way and differ
 * only in their clients.
 */
package com.brinevio.net.http.manager;

import android.util.SparseArray;

import com.brinevio.net.http.Interceptor.HttpLoggingInterceptor2;
import com.brinevio.net.http.Interceptor.RefreshTokenInterceptor;
import com.brinevio.net.http.Interceptor.ResponseCodeCallback;
import com.brinevio.net.http.Interceptor.ResponseInterceptor;
import com.brinevio.net.http.Interceptor.SignInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per host type (ApiConstants.getHost), each with the app's service. Each of its requests
 * carries the user's token (SignInterceptor), takes a renewed token (RefreshTokenInterceptor),
 * reports its answer code (ResponseInterceptor) and is logged (HttpLoggingInterceptor2).
 */
public class RetrofitManager {
    private static final long CONNECT_TIMEOUT = 10;
    private static final long READ_TIMEOUT = 60;
    /**
     * A host type not yet built reads back as null, and that null is what makes getInstance
     * construct a manager; the capacity argument only presizes the array.
     */
    private static final SparseArray<RetrofitManager> sRetrofitManager = new SparseArray<>(HostType.TYPE_COUNT);
    /**
     * Set once and then shared by every cached manager, so all host types go through the same
     * interceptors and timeouts.
     */
    private static OkHttpClient sOkHttpClient;

    private final ApiService apiService;

    private RetrofitManager(@HostType.HostTypeChecker int hostType) {
        apiService = build(ApiConstants.getHost(hostType), getOkHttpClient()).create(ApiService.class);
    }

    /**
     * Synchronized so that two first calls for the same host type build only one manager; the
     * second caller finds the stored one.
     */
    public static synchronized RetrofitManager getInstance(@HostType.HostTypeChecker int hostType) {
        RetrofitManager retrofitManager = sRetrofitManager.get(hostType);
        if (retrofitManager == null) {
            retrofitManager = new RetrofitManager(hostType);
            sRetrofitManager.put(hostType, retrofitManager);
        }
        return retrofitManager;
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * A service of another host's API (e.g. WeChat's) at baseUrl: its requests are logged but carry
     * none of the app's headers.
     */
    public static <T> T createApi(Class<T> clazz, String baseUrl) {
        // A fresh client on every call, with only the logging interceptor and the timeouts, and
        // without the token or response-code handling.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(HttpLoggingInterceptor2.getLoggingInterceptor())
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .build();
        return build(baseUrl, client).create(clazz);
    }

    private static Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static synchronized OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new SignInterceptor())
                    .addInterceptor(new RefreshTokenInterceptor())
                    .addInterceptor(new ResponseInterceptor(new ResponseCodeCallback()))
                    .addNetworkInterceptor(HttpLoggingInterceptor2.getLoggingInterceptor())
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .build();
        }
        return sOkHttpClient;
    }
}
