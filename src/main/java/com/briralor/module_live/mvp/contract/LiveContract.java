/*
 * Declares the live-room MVP contract: a view with one callback per server result and a presenter
 * with one request per action, such as starting, cancelling or stopping a show, loading customers,
 * anchors, orders, products and co-host requests, and fetching a share poster. A presenter request
 * answers, if at all, through its matching view callback, so the two lists must change together.
 */
package com.briralor.module_live.mvp.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.net.http.response.LianmaiAnswerResponse;
import com.brinevio.net.http.response.LiveStartResponse;
import com.brinevio.net.http.response.live.AnchorResponse;
import com.brinevio.net.http.response.live.CustomerBuyResponse;
import com.brinevio.net.http.response.live.CustomerResponse;
import com.brinevio.net.http.response.live.LiveShowInfoResponse;
import com.brinevio.net.http.response.live.LiveShowStopResponse;
import com.brinevio.net.http.response.live.ProductExplainResponse;
import com.brinevio.net.http.response.live.SharePosterResonse;

import java.util.List;

/**
 * Holder class only; both nested interfaces are public and implicitly static.
 */
public class LiveContract {

        /**
         * List callbacks can be given null when the presenter has no data, as it does for anchors,
         * orders and products, so implementations must accept null.
         */
        public interface View extends BaseMvpContract.IVIew{
            //开启直播成功
            void liveStart(LiveStartResponse response);
            //取消直播成功
            void liveCancelSuccess();
             //结束直播
            void liveStopSuccess(LiveShowStopResponse response);
            //展示客户列表
            void showCustomerList(List<CustomerResponse> customerList);
            //展示主播列表
            void showBroadcastAnchor(List<AnchorResponse> data);
            //展示下单客户列表
            void showOrderCustomerList(List<CustomerBuyResponse> customerList);
             //展示单个讲解商品
            void showProductExplain(ProductExplainResponse data);
            //商品列表
            void showProductExplainList(List<ProductExplainResponse> data);
            //操作连麦
            void showLianmaiSuccess(String type);
            //直播详情
            void showLiveShowInfo(LiveShowInfoResponse data);
            //连麦申请列表
            void showLianmaiRequest(List<LianmaiAnswerResponse> data);
            //分享海报
            void showSharePoster(SharePosterResonse data);
        }
        /**
         * Live-show ids are long in some methods and String in others, for example
         * getLiveShowStart takes a long while setLiveShowStop takes a String, so callers must
         * convert to match each signature.
         */
        public interface Preent extends BaseMvpContract.IPresent{
            //开启直播
            void getLiveShowStart(long liveShowId);
            //取消直播，liveShowId直播场次ID
            void setLiveShowCancel(long liveShowId);
            //结束直播，liveShowId 直播场次ID
            void setLiveShowStop(String liveShowId);
            //获取直播见详情
            void getLiveShowInfo(long liveShowId);
            //获取直播客户列表
            void getLiveShowCustomerPage(long liveShowId);
            //获取直播广播主播列表信息
            void getLiveShowBroadcastAnchor(String liveShowId);
            //获取直播列表下单客户
            void getLiveShowOrderPage(String liveShowId);
            //商品装载或提出
            void setLiveShowProductShelver(long productShowId,String shelvesStatus);
            //讲解商品操作
            void setLiveShowOperation(String liveShowId,String setStatus,long productShowId);
            //获取正在讲解的商品
            void getCustomeCurrentProduct(String liveShowId);
            //接受拒绝连麦
            void setLMConnectResponse(String id,String pass);
            //客户端断开连麦
            void setLMConnetTerminate(String id);
            //商品列表
            void getLiveShowProductPage(long liveShowId);
            //连麦申请列表
            void getLiveShowConnectAcceptPage(String liveShowId);
            //分享海报
            void getLiveShowShare(String liveShowId);
        }
}
