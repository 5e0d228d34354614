/*
 * Declares the backend calls as Retrofit methods, each returning an RxJava Observable of the
 * envelope that sends nothing until subscribed. Paged lists come as BasePageResponse, whose data
 * holds totalCount, totalPage and the list; the other calls use BaseResponse, with Object where
 * the payload is given no type. Maps typed String send every value as a JSON string, while maps
 * typed Object keep each value's own JSON type. upload alone is multipart, and it sends its map in
 * the URL query.
 */
package com.brinevio.net.http.manager;

import com.brinevio.net.http.BasePageResponse;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.response.LianmaiAnswerResponse;
import com.brinevio.net.http.response.LiveStartResponse;
import com.brinevio.net.http.response.ShelvesInfoResponse;
import com.brinevio.net.http.response.live.AnchorResponse;
import com.brinevio.net.http.response.live.BroadcastResponse;
import com.brinevio.net.http.response.live.CustomerBuyResponse;
import com.brinevio.net.http.response.live.CustomerLiveShowInfoResponse;
import com.brinevio.net.http.response.live.CustomerLiveshowAnchorResponse;
import com.brinevio.net.http.response.live.CustomerResponse;
import com.brinevio.net.http.response.live.HomeLiveResponse;
import com.brinevio.net.http.response.live.LiveShowInfoResponse;
import com.brinevio.net.http.response.live.LiveShowStopResponse;
import com.brinevio.net.http.response.live.ProductExplainResponse;
import com.brinevio.net.http.response.live.SharePosterResonse;
import com.brinevio.net.http.response.mine.AddressBean;
import com.brinevio.net.http.response.mine.AnchorAnchorItemResponse;
import com.brinevio.net.http.response.mine.AnchorEaringsResponse;
import com.brinevio.net.http.response.mine.AnchorItemResponse;
import com.brinevio.net.http.response.mine.BaseOrderItemResponse;
import com.brinevio.net.http.response.mine.BindInfoResponse;
import com.brinevio.net.http.response.mine.CouponOrderVerifyResponse;
import com.brinevio.net.http.response.mine.MerchantEarningsItemResponse;
import com.brinevio.net.http.response.mine.MerchantEarningsResponse;
import com.brinevio.net.http.response.mine.MerchantItemResponse;
import com.brinevio.net.http.response.mine.MyAttentionItemResponse;
import com.brinevio.net.http.response.mine.MyFansItemResponse;
import com.brinevio.net.http.response.mine.MyInforMsgResponse;
import com.brinevio.net.http.response.mine.UpImgResponse;
import com.brinevio.net.http.response.mine.UpdownResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * The backend's API as ApiUtils calls it (RetrofitManager.getInstance(hostType).getApiService()):
 * each call posts its parameters as a JSON body to the path named after it.
 */
public interface ApiService {

    /**
     * Paged: the list is getData().getData(), with totalCount and totalPage beside it.
     */
    @POST("getHomeLiveList")
    Observable<BasePageResponse<List<HomeLiveResponse>>> getHomeLiveList(@Body Map<String, String> map);

    /**
     * With a String map, a count goes in as the text "1" and is sent in quotes rather than as the
     * number 1.
     */
    @POST("getLiveShowProductPage")
    Observable<BasePageResponse<List<ProductExplainResponse>>> getLiveShowProductPage(@Body Map<String, String> map);

    @POST("getLiveShowStart")
    Observable<BaseResponse<LiveStartResponse>> getLiveShowStart(@Body Map<String, String> map);

    /**
     * Object payload, which Gson reads into plain maps, lists, strings, numbers or booleans.
     */
    @POST("setLiveShowCancel")
    Observable<BaseResponse<Object>> setLiveShowCancel(@Body Map<String, String> map);

    @POST("setLiveShowStop")
    Observable<BaseResponse<LiveShowStopResponse>> setLiveShowStop(@Body Map<String, String> map);

    @POST("getLiveShowInfo")
    Observable<BaseResponse<LiveShowInfoResponse>> getLiveShowInfo(@Body Map<String, String> map);

    /**
     * Gson fills only the fields present in the JSON; missing ones keep Java defaults such as 0 or
     * null.
     */
    @POST("getLiveShowCustomerPage")
    Observable<BasePageResponse<List<CustomerResponse>>> getLiveShowCustomerPage(@Body Map<String, String> map);

    @POST("getLiveShowOrderPage")
    Observable<BasePageResponse<List<CustomerBuyResponse>>> getLiveShowOrderPage(@Body Map<String, String> map);

    @POST("setLiveShowOperation")
    Observable<BaseResponse<Object>> setLiveShowOperation(@Body Map<String, String> map);

    /**
     * A whole list in a plain BaseResponse, not paged, so there are no totals.
     */
    @POST("getLiveShowBroadcastList")
    Observable<BaseResponse<List<BroadcastResponse>>> getLiveShowBroadcastList(@Body Map<String, String> map);

    @POST("getLiveShowConnectAcceptPage")
    Observable<BasePageResponse<List<LianmaiAnswerResponse>>> getLiveShowConnectAcceptPage(@Body Map<String, String> map);

    @POST("getLiveShowBroadcastAnchor")
    Observable<BasePageResponse<List<AnchorResponse>>> getLiveShowBroadcastAnchor(@Body Map<String, String> map);

    @POST("getLiveShowCustomerInfo")
    Observable<BaseResponse<CustomerLiveShowInfoResponse>> getLiveShowCustomerInfo(@Body Map<String, String> map);

    @POST("setProductShelves")
    Observable<BaseResponse<ShelvesInfoResponse>> setProductShelves(@Body Map<String, String> map);

    /**
     * The path is sent exactly as spelled in the annotation; renaming the method has no effect on
     * the request, but changing the string does.
     */
    @POST("getCustomeCurrentProduct")
    Observable<BaseResponse<ProductExplainResponse>> getCustomeCurrentProduct(@Body Map<String, String> map);

    @POST("setCustomeProductUpdate")
    Observable<BaseResponse<Object>> setCustomeProductUpdate(@Body Map<String, String> map);

    @POST("liveShowShare")
    Observable<BaseResponse<SharePosterResonse>> liveShowShare(@Body Map<String, String> map);

    /**
     * getConnectRequest through setConnetTerminate all answer with an Object payload, and their
     * paths go out exactly as spelled, setConnet included.
     */
    @POST("getConnectRequest")
    Observable<BaseResponse<Object>> getConnectRequest(@Body Map<String, String> map);

    @POST("setConnectCancel")
    Observable<BaseResponse<Object>> setConnectCancel(@Body Map<String, String> map);

    @POST("setConnectResponse")
    Observable<BaseResponse<Object>> setConnectResponse(@Body Map<String, String> map);

    @POST("setConnetTerminate")
    Observable<BaseResponse<Object>> setConnetTerminate(@Body Map<String, String> map);

    /**
     * Object map: an Integer 1 goes out as the JSON number 1, and a String "1" as "1".
     */
    @POST("getAnchorList")
    Observable<BasePageResponse<List<AnchorItemResponse>>> getAnchorList(@Body Map<String, Object> map);

    /**
     * Not paged, unlike getAnchorList: a plain list with no totals.
     */
    @POST("getMerchantList")
    Observable<BaseResponse<List<MerchantItemResponse>>> getMerchantList(@Body Map<String, Object> map);

    @POST("getFansList")
    Observable<BasePageResponse<List<MyFansItemResponse>>> getFansList(@Body Map<String, Object> map);

    @POST("getAttentionList")
    Observable<BasePageResponse<List<MyAttentionItemResponse>>> getAttentionList(@Body Map<String, Object> map);

    /**
     * Takes a String map, while its neighbours take Object maps.
     */
    @POST("quitMerchant")
    Observable<BaseResponse<Object>> quitMerchant(@Body Map<String, String> map);

    /**
     * One object here, while getAnchorEarningsInfor answers with a list.
     */
    @POST("getMerchantEarningsInfor")
    Observable<BaseResponse<MerchantEarningsResponse>> getMerchantEarningsInfor(@Body Map<String, Object> map);

    @POST("getAnchorEarningsInfor")
    Observable<BaseResponse<List<AnchorEaringsResponse>>> getAnchorEarningsInfor(@Body Map<String, Object> map);

    /**
     * Object payload; only the envelope's status and code are typed here.
     */
    @POST("deleteFocus")
    Observable<BaseResponse<Object>> deleteFocus(@Body Map<String, Object> map);

    @POST("getInforMsg")
    Observable<BaseResponse<MyInforMsgResponse>> getInforMsg(@Body Map<String, Object> map);

    @POST("getEarningsList")
    Observable<BasePageResponse<List<MerchantEarningsItemResponse>>> getEarningsList(@Body Map<String, Object> map);

    @Multipart
    @POST("upload")
    Observable<BaseResponse<UpImgResponse>> upload(@QueryMap Map<String, Object> map, @Part MultipartBody.Part file);

    /**
     * Object map, so values keep their JSON types: a Boolean goes out as true, not "true".
     */
    @POST("updateInfor")
    Observable<BaseResponse<Object>> updateInfor(@Body Map<String, Object> map);

    @POST("getAnchorHistoryList")
    Observable<BasePageResponse<List<AnchorAnchorItemResponse>>> getAnchorHistoryList(@Body Map<String, Object> map);

    /**
     * Like the other live-show calls, it takes a String map, so its values go out as JSON strings.
     */
    @POST("getLiveShowLiveShowAnchor")
    Observable<BaseResponse<CustomerLiveshowAnchorResponse>> getLiveShowLiveShowAnchor(@Body Map<String, String> map);

    @POST("getUpdowInfor")
    Observable<BaseResponse<UpdownResponse>> getUpdowInfor(@Body Map<String, Object> map);

    /**
     * Paged; totalCount and totalPage come with each page.
     */
    @POST("getOrderList")
    Observable<BasePageResponse<List<BaseOrderItemResponse>>> getOrderList(@Body Map<String, Object> map);

    /**
     * Typed Object, unlike getBindInfo, which reads into BindInfoResponse.
     */
    @POST("getALiBindInfo")
    Observable<BaseResponse<Object>> getALiBindInfo(@Body Map<String, Object> map);

    /**
     * A String map, while most of the account calls nearby take Object maps.
     */
    @POST("bindAliInfo")
    Observable<BaseResponse<Object>> bindAliInfo(@Body Map<String, String> map);

    @POST("getAddress")
    Observable<BaseResponse<List<AddressBean>>> getAddress(@Body Map<String, Object> map);

    @POST("stockUp")
    Observable<BaseResponse<Object>> stockUp(@Body Map<String, Object> map);

    @POST("getBindInfo")
    Observable<BaseResponse<BindInfoResponse>> getBindInfo(@Body Map<String, Object> map);

    /**
     * Reads the verification details into CouponOrderVerifyResponse, while verifier below gets an
     * Object payload.
     */
    @POST("getVerifyInfo")
    Observable<BaseResponse<CouponOrderVerifyResponse>> getVerifyInfo(@Body Map<String, Object> map);

    @POST("verifier")
    Observable<BaseResponse<Object>> verifier(@Body Map<String, Object> map);

    /**
     * anchorWthdrawMoney and merchantWthdrawMoney differ only by path; both send an Object map and
     * get an Object payload.
     */
    @POST("anchorWthdrawMoney")
    Observable<BaseResponse<Object>> anchorWthdrawMoney(@Body Map<String, Object> map);

    @POST("merchantWthdrawMoney")
    Observable<BaseResponse<Object>> merchantWthdrawMoney(@Body Map<String, Object> map);

    @POST("shipments")
    Observable<BaseResponse<Object>> shipments(@Body Map<String, Object> map);
}
