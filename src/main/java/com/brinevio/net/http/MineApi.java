/*
 * Declares the account calls as Retrofit POSTs relative to the base URL. Each is answered in the
 * BaseResponse envelope and returned as an RxJava Observable that does nothing until subscribed.
 */
package com.brinevio.net.http;

import com.brinevio.net.http.response.mine.PicCodeBean;
import com.brinevio.net.http.response.mine.UserInfo;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Account calls made through Http.create: login, the user, the phone binding.
 */
public interface MineApi {

    @POST("weChartAuth")
    Observable<BaseResponse<UserInfo>> weChartAuth(@Body Map<String, Object> map);

    @POST("login")
    Observable<BaseResponse<UserInfo>> login(@Body Map<String, Object> map);

    @POST("getUserInfo")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    @POST("getPictureCode")
    Observable<BaseResponse<PicCodeBean>> getPictureCode();

    /**
     * Typed Object, so Gson reads any payload into plain maps, lists, strings, numbers or
     * booleans.
     */
    @POST("getMsgCode")
    Observable<BaseResponse<Object>> getMsgCode(@Body Map<String, Object> map);

    @POST("bindPhone")
    Observable<BaseResponse<Object>> bindPhone(@Body Map<String, Object> map);
}
