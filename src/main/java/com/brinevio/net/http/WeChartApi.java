package com.brinevio.net.http;

import com.brinevio.net.http.response.mine.WXLoginInfo;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * WeChat's OAuth API: the access token for a login code, then the user's profile.
 */
public interface WeChartApi {

    @GET("sns/oauth2/access_token")
    Observable<WXLoginInfo> getWXLoginInfo(@Query("appid") String appid, @Query("secret") String secret,
                                           @Query("code") String code, @Query("grant_type") String grantType);

    @GET("sns/userinfo")
    Observable<Map<String, Object>> getWXUserInfo(@Query("access_token") String accessToken, @Query("openid") String openid);
}
