/*
 * Converts screen-level arguments into HTTP calls against a single backend host and hands every
 * result to a caller-supplied DefaultObserver. Each method works the same way: it builds a fresh
 * map and passes it to the ApiService method of the same or similar name. The stream is then
 * composed and subscribed. String-typed maps hold numbers as decimal text, while Object-typed maps
 * keep them boxed. No state lives in the class and no call depends on another having run first.
 */
package com.brinevio.common.api;

import android.content.Context;

import com.brinevio.common.utils.VersionUtils;
import com.brinevio.net.http.BasePageResponse;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.manager.HostType;
import com.brinevio.net.http.manager.RetrofitManager;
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
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Static request helpers. Each one builds a parameter map, calls one endpoint on the service from
 * RetrofitManager.getInstance(HostType.BOBOGOU), composes it with RxHelper.observableIO2Main bound to the given
 * activity, fragment or context, and subscribes the observer. Nothing is returned, so results and
 * errors reach the caller only through the observer.
 */
public class ApiUtils {
    /**
     * Requests the home live list filtered by status. The string is sent unchanged under the
     * status key, so the accepted values are whatever the server defines. It binds to a fragment,
     * while most live-show helpers below take an activity.
     */
    public static void getListData(RxFragment fragment,
                                   String status,
                                   DefaultObserver<BasePageResponse<List<HomeLiveResponse>>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("status", status);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .getHomeLiveList(map)
                .compose(RxHelper.observableIO2Main(fragment))
                .subscribeWith(observer);
    }

    /**
     * Requests one page of products for a live activity. Both activityId and pageNo are strings
     * here, so a caller holding an int page must convert it first, e.g. page 2 goes out as "2".
     * The later list helpers take an int page instead.
     */
    public static void getLiveShowProductPage(RxAppCompatActivity context,
                                              String activityId,
                                              String pageNo,
                                              DefaultObserver<BasePageResponse<List<ProductExplainResponse>>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("pageNo", pageNo);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .getLiveShowProductPage(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }

    /**
     * Starts the live show with the given numeric id. The long is turned into decimal text before
     * it enters the String map, e.g. 1024L becomes "1024".
     */
    public static void getLiveShowStart(RxAppCompatActivity context,
                                        long id,
                                        DefaultObserver<BaseResponse<LiveStartResponse>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .getLiveShowStart(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }

    /**
     * Cancels a live show by numeric id, converted to text the same way as in getLiveShowStart.
     * The observer is typed on the raw BaseResponse, so no payload type is imposed on whatever the
     * server returns.
     */
    public static void setLiveShowCancel(RxAppCompatActivity context,
                                         long id,
                                         DefaultObserver<BaseResponse> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .setLiveShowCancel(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }

    /**
     * Stops a live show. Unlike start and cancel, the id already arrives as a string and is placed
     * under the same id key without conversion. A null liveShowId is stored as a null map value.
     */
    public static void setLiveShowStop(RxAppCompatActivity context,
                                       String liveShowId,
                                       DefaultObserver<BaseResponse<LiveShowStopResponse>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("id", liveShowId);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .setLiveShowStop(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }


    /**
     * Loads details of one live show by numeric id, sent as decimal text and delivered to the
     * observer as LiveShowInfoResponse.
     */
    public static void getLiveShowInfo(RxAppCompatActivity context,
                                       long id,
                                       DefaultObserver<BaseResponse<LiveShowInfoResponse>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .getLiveShowInfo(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }

    /**
     * Fetches the paged customer list for a live show. No page number is put in the map, so the
     * request carries only the id.
     */
    public static void getLiveShowCustomerPage(RxAppCompatActivity context,
                                               long id,
                                               DefaultObserver<BasePageResponse<List<CustomerResponse>>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .getLiveShowCustomerPage(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }

    /**
     * Fetches the paged list of customer purchases for a live show, keyed by the string id under
     * id.
     */
    public static void getLiveShowOrderPage(RxAppCompatActivity context,
                                            String liveShowId,
                                            DefaultObserver<BasePageResponse<List<CustomerBuyResponse>>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("id", liveShowId);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .getLiveShowOrderPage(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }

    /**
     * Sends an operation on a live show aimed at targetId. Because id is already a String,
     * String.valueOf resolves to its Object overload and returns the same text, except that null
     * becomes the text "null". For example, id "7" with targetId 42 sends id=7 and targetId=42,
     * plus the operation text as given.
     */
    public static void setLiveShowOperation(RxAppCompatActivity context,
                                            String id,
                                            String operation,
                                            long targetId,
                                            DefaultObserver<BaseResponse> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("operation", operation);
        map.put("targetId", String.valueOf(targetId));
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .setLiveShowOperation(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }

    /**
     * Lists broadcasts for an activity and a live show. activityId is converted from long to text,
     * while id is sent as given.
     */
    public static void getLiveShowBroadcastList(RxAppCompatActivity context,
                                                long activityId,
                                                String id,
                                                DefaultObserver<BaseResponse<List<BroadcastResponse>>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("activityId", String.valueOf(activityId));
        map.put("id", id);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .getLiveShowBroadcastList(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }

    /**
     * Requests a page of connect-accept entries for the live show named by id, ordered by a fixed
     * sort key.
     */
    public static void getLiveShowConnectAcceptPage(RxAppCompatActivity context,
                                                    long activityId,
                                                    String id,
                                                    DefaultObserver<BasePageResponse<List<LianmaiAnswerResponse>>> observer) {
        Map<String, String> map = new HashMap<>();
        // The sort order is fixed to buyCount, so callers cannot choose another key through this
        // helper.
        map.put("sortBy", "buyCount");
        map.put("id", id);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .getLiveShowConnectAcceptPage(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }

    /**
     * Fetches anchors tied to a live show broadcast. String.valueOf on the String id yields the
     * same text, or "null" for a null id.
     */
    public static void getLiveShowBroadcastAnchor(RxAppCompatActivity context,
                                                  String id,
                                                  DefaultObserver<BasePageResponse<List<AnchorResponse>>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .getLiveShowBroadcastAnchor(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }

    /**
     * Gets the viewer-side info for a live show by string id, delivered as
     * CustomerLiveShowInfoResponse.
     */
    public static void getLiveShowCustomerInfo(RxAppCompatActivity context,
                                               String id,
                                               DefaultObserver<BaseResponse<CustomerLiveShowInfoResponse>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .getLiveShowCustomerInfo(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }


    /**
     * Changes a product's shelves status. id is sent as decimal text, and shelvesStatus is passed
     * through without any check here.
     */
    public static void setProductShelves(RxAppCompatActivity context,
                                         long id,
                                         String shelvesStatus,
                                         DefaultObserver<BaseResponse<ShelvesInfoResponse>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("shelvesStatus", shelvesStatus);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .setProductShelves(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }

    /**
     * Asks which product is currently shown in a live show. The key here is liveShowId, not the id
     * key used by most other live-show calls, so the two must not be swapped when adding
     * parameters.
     */
    public static void getCustomeCurrentProduct(RxAppCompatActivity context,
                                                String liveShowId,
                                                DefaultObserver<BaseResponse<ProductExplainResponse>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("liveShowId", String.valueOf(liveShowId));
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .getCustomeCurrentProduct(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }

    /**
     * Sends liveShowId together with a numeric id. For example, liveShowId "15" and id 300 produce
     * liveShowId=15 and id=300 in the map.
     */
    public static void setCustomeProductUpdate(RxAppCompatActivity context,
                                               String liveShowId,
                                               long id,
                                               DefaultObserver<BaseResponse> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("liveShowId", String.valueOf(liveShowId));
        map.put("id", String.valueOf(id));
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .setCustomeProductUpdate(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }

    /**
     * Requests share poster data for a live show identified by id.
     */
    public static void liveShowShare(RxAppCompatActivity context,
                                     String id,
                                     DefaultObserver<BaseResponse<SharePosterResonse>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        // The timestamp is read from System.currentTimeMillis at call time. Two calls for the same
        // id therefore never send identical maps, e.g. one made at 1000 ms and one at 1500 ms
        // differ only in this value.
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .liveShowShare(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }

    /**
     * Sends a connect request from the live show id toward targetId, with the long target
     * converted to decimal text.
     */
    public static void getConnectRequest(RxAppCompatActivity context,
                                         String id,
                                         long targetId,
                                         DefaultObserver<BaseResponse> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("targetId", String.valueOf(targetId));
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .getConnectRequest(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }

    /**
     * Cancels a connect request. It builds the same id and targetId map that getConnectRequest
     * sends, so the two calls share their parameter shape.
     */
    public static void setConnectCancel(RxAppCompatActivity context,
                                        String id,
                                        long targetId,
                                        DefaultObserver<BaseResponse> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("targetId", String.valueOf(targetId));
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .setConnectCancel(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }

    /**
     * Answers a connect request. response is free text sent under the response key, with no check
     * on its value here.
     */
    public static void setConnectResponse(RxAppCompatActivity context,
                                          String id,
                                          String response,
                                          DefaultObserver<BaseResponse> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("response", response);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .setConnectResponse(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }

    /**
     * Ends a connection for the given id. Only id is sent, with no targetId.
     */
    public static void setConnetTerminate(RxAppCompatActivity context,
                                          String id,
                                          DefaultObserver<BaseResponse> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .setConnetTerminate(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }

    /**
     * Pages through the user's anchor list. From here on most helpers use Object-valued maps, so
     * pageNo is stored as a boxed Integer rather than text; how that is written into the request
     * is left to the service method.
     */
    public static void getMyAnchorList(int page, RxAppCompatActivity activity, DefaultObserver<BasePageResponse<List<AnchorItemResponse>>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().getAnchorList(map).compose(RxHelper.observableIO2Main(activity)).subscribeWith(observer);
    }

    /**
     * Fetches the merchant list with an empty map, so the request carries no parameters of its
     * own. The response is a plain list, not a paged one.
     */
    public static void getMerchantList(RxAppCompatActivity activity, DefaultObserver<BaseResponse<List<MerchantItemResponse>>> observer) {
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .getMerchantList(new HashMap<>())
                .compose(RxHelper.observableIO2Main(activity))
                .subscribeWith(observer);
    }
    /**
     * Pages through the fans list. page is boxed into pageNo unchanged, so whether counting starts
     * at 0 or 1 is whatever the caller and the server agree on.
     */
    public static void getFansList(int page, RxAppCompatActivity activity, DefaultObserver<BasePageResponse<List<MyFansItemResponse>>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().getFansList(map).compose(RxHelper.observableIO2Main(activity)).subscribeWith(observer);
    }
    /**
     * Pages through followed accounts, using the same pageNo shape as getFansList.
     */
    public static void getAttentionList(int page, RxAppCompatActivity activity, DefaultObserver<BasePageResponse<List<MyAttentionItemResponse>>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().getAttentionList(map).compose(RxHelper.observableIO2Main(activity)).subscribeWith(observer);
    }
    /**
     * Calls quitMerchant with merchantId sent exactly as given.
     */
    public static void quitMerchant(String merchantId, RxAppCompatActivity activity, DefaultObserver<BaseResponse> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("merchantId", merchantId);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().quitMerchant(map).compose(RxHelper.observableIO2Main(activity)).subscribeWith(observer);
    }
    /**
     * Takes a plain Context rather than an Rx activity or fragment, so the Context overload of
     * RxHelper.observableIO2Main is the one used. The result is one MerchantEarningsResponse.
     */
    public static void getMerchantEarningsInfor(Context context, DefaultObserver<BaseResponse<MerchantEarningsResponse>> observer) {
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().getMerchantEarningsInfor(new HashMap<>()).compose(RxHelper.observableIO2Main(context)).subscribeWith(observer);
    }
    /**
     * Has the same shape as getMerchantEarningsInfor, but the payload is a list of
     * AnchorEaringsResponse entries.
     */
    public static void getAnchorEarningsInfor(Context context, DefaultObserver<BaseResponse<List<AnchorEaringsResponse>>> observer) {
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().getAnchorEarningsInfor(new HashMap<>()).compose(RxHelper.observableIO2Main(context)).subscribeWith(observer);
    }
    /**
     * Removes a follow. The int id is sent under refId, not id.
     */
    public static void deleteFocus(RxAppCompatActivity activity, int id, DefaultObserver<BaseResponse> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("refId", id);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().deleteFocus(map).compose(RxHelper.observableIO2Main(activity)).subscribeWith(observer);
    }
    /**
     * Loads the user's info message data with no parameters, bound to a fragment.
     */
    public static void getInforMsg(RxFragment fragment, DefaultObserver<BaseResponse<MyInforMsgResponse>> observer) {
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().getInforMsg(new HashMap<>()).compose(RxHelper.observableIO2Main(fragment)).subscribeWith(observer);
    }
    /**
     * Pages through earnings entries, using the boxed page under pageNo.
     */
    public static void getEarningsList(int page,RxAppCompatActivity activity, DefaultObserver<BasePageResponse<List<MerchantEarningsItemResponse>>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().getEarningsList(map).compose(RxHelper.observableIO2Main(activity)).subscribeWith(observer);
    }
    /**
     * Uploads an image file as a multipart part named file, carrying file.getName() as its
     * filename and the image/jpg media type. The map adds businessType merchant. OkHttp reads the
     * File only when the body is written, so the file must still exist until the upload runs, and
     * a missing file fails then rather than at this call.
     */
    public static void upHeard(RxAppCompatActivity activity, DefaultObserver<BaseResponse<UpImgResponse>> observer,File file) {
        Map<String, Object> map = new HashMap<>();
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        map.put("businessType","merchant");
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().upload(map,body).compose(RxHelper.observableIO2Main(activity)).subscribeWith(observer);
    }

    /**
     * Forwards the caller's map as it is. This helper adds no keys, so the caller decides every
     * field that reaches the server.
     */
    public static void updateInfor(Map<String, Object> map, RxAppCompatActivity activity, DefaultObserver<BaseResponse> observer) {
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().updateInfor(map).compose(RxHelper.observableIO2Main(activity)).subscribeWith(observer);
    }

    /**
     * Pages through anchor history for one merchant. merchantId carries the string id and pageNo
     * the boxed page.
     */
    public static void getAnchorHistoryList(int page,String id, RxAppCompatActivity activity, DefaultObserver<BasePageResponse<List<AnchorAnchorItemResponse>>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantId",id);
        map.put("pageNo", page);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().getAnchorHistoryList(map).compose(RxHelper.observableIO2Main(activity)).subscribeWith(observer);
    }

    /**
     * Gets anchor data for a live show on the viewer side, keyed by id, delivered as
     * CustomerLiveshowAnchorResponse.
     */
    public static void getLiveShowLiveShowAnchor(RxAppCompatActivity context,
                                                 String liveShowId,
                                                 DefaultObserver<BaseResponse<CustomerLiveshowAnchorResponse>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("id", liveShowId);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService()
                .getLiveShowLiveShowAnchor(map)
                .compose(RxHelper.observableIO2Main(context))
                .subscribeWith(observer);
    }

    /**
     * Sends the installed app's version code and version name, both read through VersionUtils
     * using the activity, plus type android, to getUpdowInfor. The values are stored as returned,
     * with no conversion here.
     */
    public static void getUpdownInfor(RxAppCompatActivity activity, DefaultObserver<BaseResponse<UpdownResponse>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("versionCode",VersionUtils.getLocalVersionCode(activity));
        map.put("versionName",VersionUtils.getLocalVersionName(activity));
        map.put("type","android");
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().getUpdowInfor(map).compose(RxHelper.observableIO2Main(activity)).subscribeWith(observer);
    }

    /**
     * Pages through orders filtered by status, bound to a fragment. status is stored as given and
     * page as a boxed Integer.
     */
    public static void getBaseOrderList(RxFragment fragment, String status, int page, DefaultObserver<BasePageResponse<List<BaseOrderItemResponse>>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("status",status);
        map.put("pageNo", page);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().getOrderList(map).compose(RxHelper.observableIO2Main(fragment)).subscribeWith(observer);
    }

    /**
     * Calls getALiBindInfo with no parameters. The observer is untyped, unlike getBindInfo.
     */
    public static void getALiBindInfo(RxAppCompatActivity context, DefaultObserver<BaseResponse> observer) {
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().getALiBindInfo(new HashMap<>()).compose(RxHelper.observableIO2Main(context)).subscribeWith(observer);
    }

    /**
     * Sends authCode under the key code to bindAliInfo.
     */
    public static void bindAliAuth(RxAppCompatActivity context, String authCode, DefaultObserver<BaseResponse> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("code", authCode);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().bindAliInfo(map).compose(RxHelper.observableIO2Main(context)).subscribeWith(observer);
    }

    /**
     * Loads the address list with no parameters, bound to a fragment.
     */
    public static void getAddress(RxFragment fragment, DefaultObserver<BaseResponse<List<AddressBean>>> observer) {
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().getAddress(new HashMap<>()).compose(RxHelper.observableIO2Main(fragment)).subscribeWith(observer);
    }

    /**
     * Calls stockUp with orderNum. It takes a plain Context, like shipments.
     */
    public static void stockUp(Context context, String orderNum, DefaultObserver<BaseResponse> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNum",orderNum);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().stockUp(map).compose(RxHelper.observableIO2Main(context)).subscribeWith(observer);
    }

    /**
     * Fetches bind info typed as BindInfoResponse, whereas getALiBindInfo leaves its response
     * untyped.
     */
    public static void getBindInfo(RxAppCompatActivity context, DefaultObserver<BaseResponse<BindInfoResponse>> observer) {
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().getBindInfo(new HashMap<>()).compose(RxHelper.observableIO2Main(context)).subscribeWith(observer);
    }

    /**
     * Looks up verification details. The orderNumber argument is sent under the key code, the same
     * key that verifier uses for its value.
     */
    public static void getVerifyInfo(String orderNumber, RxAppCompatActivity context, DefaultObserver<BaseResponse<CouponOrderVerifyResponse>> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", orderNumber);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().getVerifyInfo(map).compose(RxHelper.observableIO2Main(context)).subscribeWith(observer);
    }

    /**
     * Submits a code for verification under the key code.
     */
    public static void verifier(RxAppCompatActivity context, String code, DefaultObserver<BaseResponse> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().verifier(map).compose(RxHelper.observableIO2Main(context)).subscribeWith(observer);
    }

    /**
     * Requests an anchor withdrawal. money is boxed as a Double, e.g. 12.5 stays the number 12.5
     * in the map. type goes under payMethod and merchant under merchantId.
     */
    public static void anchorWthdrawMoney(String type, double money, String merchant, RxAppCompatActivity context, DefaultObserver<BaseResponse> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("merchantId", merchant);
        map.put("withdrawAmount", money);
        map.put("payMethod", type);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().anchorWthdrawMoney(map).compose(RxHelper.observableIO2Main(context)).subscribeWith(observer);
    }

    /**
     * Works like anchorWthdrawMoney but without merchantId, so only withdrawAmount and payMethod
     * are sent.
     */
    public static void merchantWthdrawMoney(String type, double money, RxAppCompatActivity context, DefaultObserver<BaseResponse> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("withdrawAmount", money);
        map.put("payMethod", type);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().merchantWthdrawMoney(map).compose(RxHelper.observableIO2Main(context)).subscribeWith(observer);
    }

    /**
     * Sends shipment details for an order: orderNum and logisticsNumber as text, and logisticsId
     * as a boxed Integer. For example, logisticsId 3 stays the number 3 in the map.
     */
    public static void shipments(Context context, int logisticsId, String logisticsNumber, String orderNumber, DefaultObserver<BaseResponse> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNum", orderNumber);
        map.put("logisticsNumber", logisticsNumber);
        map.put("logisticsId", logisticsId);
        RetrofitManager.getInstance(HostType.BOBOGOU).getApiService().shipments(map).compose(RxHelper.observableIO2Main(context)).subscribeWith(observer);
    }
}
