/*
 * Implements the live-room presenter by mapping each contract request onto one ApiUtils call with
 * the held activity and an anonymous DefaultObserver. Query results are unwrapped from getData()
 * or, for pages, from the nested getData().getData() and passed to the matching view callback.
 * Action requests such as shelving, explaining and co-host answers send nothing back. Null
 * handling varies per method: some callbacks check mvpView, some check only the response, and an
 * empty page is forwarded as null or skipped depending on the method.
 */
package com.briralor.module_live.mvp.presenter;

import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BasePageResponse;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.response.LianmaiAnswerResponse;
import com.brinevio.net.http.response.LiveStartResponse;
import com.brinevio.net.http.response.ShelvesInfoResponse;
import com.brinevio.net.http.response.live.AnchorResponse;
import com.brinevio.net.http.response.live.CustomerBuyResponse;
import com.brinevio.net.http.response.live.CustomerResponse;
import com.brinevio.net.http.response.live.LiveShowInfoResponse;
import com.brinevio.net.http.response.live.LiveShowStopResponse;
import com.brinevio.net.http.response.live.ProductExplainResponse;
import com.brinevio.net.http.response.live.SharePosterResonse;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.briralor.module_live.mvp.contract.LiveContract;

import java.util.List;

public class LivePresenter extends BaseMvpPresent<LiveContract.View> implements LiveContract.Preent {
    /**
     * Handed to every ApiUtils call as its first argument; the same activity serves the
     * presenter's whole life.
     */
    private RxAppCompatActivity activity;

    public LivePresenter(LiveContract.View mvpView, RxAppCompatActivity activity) {
        super(mvpView);
        this.activity = activity;
    }

    @Override
    public void getLiveShowStart(long liveShowId) {
        ApiUtils.getLiveShowStart(activity, liveShowId, new DefaultObserver<BaseResponse<LiveStartResponse>>() {
            @Override
            public void onSuccess(BaseResponse<LiveStartResponse> datas) {
                // The payload is passed as is, so the view may receive null data on a successful
                // response.
                if (mvpView != null) mvpView.liveStart(datas.getData());

            }
        });

    }

    @Override
    public void setLiveShowCancel(long liveShowId) {
        ApiUtils.setLiveShowCancel(activity, liveShowId, new DefaultObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse datas) {
                // Success is signalled only when a response object arrived, and the callback
                // carries no payload.
                if (datas != null) mvpView.liveCancelSuccess();

            }
        });
    }

    @Override
    public void setLiveShowStop(String liveShowId) {
        ApiUtils.setLiveShowStop(activity, liveShowId, new DefaultObserver<BaseResponse<LiveShowStopResponse>>() {
            @Override
            public void onSuccess(BaseResponse<LiveShowStopResponse> datas) {
                // Stop takes the id as a String, unlike start and cancel, and forwards the stop
                // summary from getData().
                if (mvpView != null) mvpView.liveStopSuccess(datas.getData());
            }
        });
    }

    @Override
    public void getLiveShowInfo(long liveShowId) {
        // Show details are passed without a data check, like the start result.
        ApiUtils.getLiveShowInfo(activity, liveShowId, new DefaultObserver<BaseResponse<LiveShowInfoResponse>>() {
            @Override
            public void onSuccess(BaseResponse<LiveShowInfoResponse> datas) {
                if (mvpView != null) mvpView.showLiveShowInfo(datas.getData());
            }
        });
    }

    @Override
    public void getLiveShowCustomerPage(long liveShowId) {
        ApiUtils.getLiveShowCustomerPage(activity, liveShowId,
                new DefaultObserver<BasePageResponse<List<CustomerResponse>>>() {
                    @Override
                    public void onSuccess(BasePageResponse<List<CustomerResponse>> datas) {
                        // An empty page leaves the customer list untouched: the view is called
                        // only when both wrapper levels are present, and failures get
                        // DefaultObserver's default onFail.
                        if (mvpView != null && datas.getData() != null && datas.getData().getData() != null) {
                            mvpView.showCustomerList(datas.getData().getData());
                        }
                    }
                });
    }

    @Override
    public void getLiveShowBroadcastAnchor(String liveShowId) {
        ApiUtils.getLiveShowBroadcastAnchor(activity, liveShowId,
                new DefaultObserver<BasePageResponse<List<AnchorResponse>>>() {
                    @Override
                    public void onSuccess(BasePageResponse<List<AnchorResponse>> datas) {
                        // Unlike the customer page, missing data is sent as null, the same value
                        // onFail sends.
                        if (datas != null && datas.getData() != null && datas.getData().getData() != null) {
                            if (mvpView != null) mvpView.showBroadcastAnchor(datas.getData().getData());
                        } else {
                            if (mvpView != null) mvpView.showBroadcastAnchor(null);
                        }
                    }

                    @Override
                    public void onFail(BasePageResponse<List<AnchorResponse>> datas) {
                        // The default failure handling runs first, then the view is told there are
                        // no anchors.
                        super.onFail(datas);
                        if (mvpView != null) mvpView.showBroadcastAnchor(null);
                    }
                });
    }

    @Override
    public void getLiveShowOrderPage(String liveShowId) {
        ApiUtils.getLiveShowOrderPage(activity, liveShowId,
                new DefaultObserver<BasePageResponse<List<CustomerBuyResponse>>>() {
                    @Override
                    public void onSuccess(BasePageResponse<List<CustomerBuyResponse>> datas) {
                        if (datas != null && datas.getData() != null && datas.getData().getData() != null) {
                            // Order data or null follows the same rule as anchors, both on success
                            // and on failure.
                            mvpView.showOrderCustomerList(datas.getData().getData());
                        } else {
                            mvpView.showOrderCustomerList(null);
                        }
                    }

                    @Override
                    public void onFail(BasePageResponse<List<CustomerBuyResponse>> datas) {
                        if (mvpView != null) {
                            mvpView.showOrderCustomerList(null);
                        }
                    }
                });
    }

    @Override
    public void setLiveShowProductShelver(long productShowId, String shelvesStatus) {
        // Like the explain operation, the view gets no callback.
        ApiUtils.setProductShelves(activity, productShowId, shelvesStatus,
                new DefaultObserver<BaseResponse<ShelvesInfoResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<ShelvesInfoResponse> datas) {

                    }
                });
    }

    @Override
    public void setLiveShowOperation(String liveShowId, String setStatus, long productShowId) {
        // The explain operation is fire-and-forget: success is ignored, and failures get only the
        // observer's default handling.
        ApiUtils.setLiveShowOperation(activity, liveShowId, setStatus, productShowId,
                new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse datas) {

                    }
                });
    }

    @Override
    public void getCustomeCurrentProduct(String liveShowId) {
        ApiUtils.getCustomeCurrentProduct(activity, liveShowId,
                new DefaultObserver<BaseResponse<ProductExplainResponse>>() {

                    @Override
                    public void onSuccess(BaseResponse<ProductExplainResponse> datas) {
                        // The current product is forwarded even when getData() is null.
                        if (mvpView != null) mvpView.showProductExplain(datas.getData());
                    }
                });
    }

    @Override
    public void setLMConnectResponse(String id, String pass) {
        // Accepting or rejecting a co-host request reports nothing; onFail is overridden only to
        // call the default.
        ApiUtils.setConnectResponse(activity, id, pass, new DefaultObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse datas) {

            }

            @Override
            public void onFail(BaseResponse datas) {
                super.onFail(datas);

            }
        });
    }

    @Override
    public void setLMConnetTerminate(String id) {
        // Terminating a co-host link likewise ignores success.
        ApiUtils.setConnetTerminate(activity, id, new DefaultObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse datas) {

            }
        });
    }

    @Override
    public void getLiveShowProductPage(long liveShowId) {
        // The long id becomes a String by concatenation, so 42 becomes "42", and the fixed "0" is
        // passed as the third argument every time.
        ApiUtils.getLiveShowProductPage(activity, liveShowId + "", "0",
                new DefaultObserver<BasePageResponse<List<ProductExplainResponse>>>() {


                    @Override
                    public void onSuccess(BasePageResponse<List<ProductExplainResponse>> datas) {
                        if (datas != null && datas.getData() != null && datas.getData().getData() != null) {
                            // The product list or null reaches the view; a failure uses the
                            // default onFail, so the view hears nothing then.
                            mvpView.showProductExplainList(datas.getData().getData());
                        } else {
                            mvpView.showProductExplainList(null);
                        }

                    }
                });
    }

    @Override
    public void getLiveShowConnectAcceptPage(String liveShowId) {
        // ApiUtils sends only the live-show id, so no activity id is passed.
        ApiUtils.getLiveShowConnectAcceptPage(activity, 0, liveShowId,
                new DefaultObserver<BasePageResponse<List<LianmaiAnswerResponse>>>() {
                    @Override
                    public void onSuccess(BasePageResponse<List<LianmaiAnswerResponse>> datas) {
                        // Only the outer level is checked, so the view may get a null list when
                        // the page has no inner data.
                        if (mvpView != null && datas.getData() != null) {
                            mvpView.showLianmaiRequest(datas.getData().getData());
                        }
                    }
                });
    }

    @Override
    public void getLiveShowShare(String liveShowId) {
        ApiUtils.liveShowShare(activity, liveShowId, new DefaultObserver<BaseResponse<SharePosterResonse>>() {
            @Override
            public void onSuccess(BaseResponse<SharePosterResonse> datas) {
                // The poster is shown only when data is present; otherwise the view gets no call.
                if (mvpView != null && datas.getData() != null) mvpView.showSharePoster(datas.getData());
            }
        });
    }
}
