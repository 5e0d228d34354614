/*
 * Enum singleton keeping one Retrofit with Gson conversion and RxJava2 call adapters. getRetrofit
 * returns null until init runs, and a later init replaces the instance.
 */
package com.brinevio.net.http.http;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit that Http.init builds and Http.create uses.
 */
public enum RetrofitHolder {
    INSTANCE;

    private Retrofit retrofit;

    public void init(String baseUrl, OkHttpClient client) {
        // A base URL with a path must end in '/', or baseUrl throws IllegalArgumentException.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
