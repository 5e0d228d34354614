/*
 * Drives the live room through LivePresenter: clicks and row taps call presenter requests, and the
 * presenter answers through the LiveContract.View callbacks here, which fill adapters and switch
 * views. initView reads the show id and sets up the lists, and initData loads the show info into
 * the prepare panel. liveStart stores the start response, swaps the prepare panel for the live
 * panel, builds the product adapter and loads customers, products and the current product. After
 * that the tab buttons swap rvLivePanel between the product, buyer and anchor adapters, and
 * co-host state lives in lianmaiInfo until it is ended.
 */
package com.briralor.module_live.ui.activity;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.common.constants.AppConstant;
import com.brinevio.common.mob.share.ShareManage;
import com.brinevio.common.mob.share.SharePlatform;
import com.brinevio.common.utils.DialogFragmentHelper;
import com.brinevio.net.http.response.LMinfo;
import com.brinevio.net.http.response.LianmaiAnswerResponse;
import com.brinevio.net.http.response.LiveStartResponse;
import com.brinevio.net.http.response.live.AnchorResponse;
import com.brinevio.net.http.response.live.CustomerBuyResponse;
import com.brinevio.net.http.response.live.CustomerResponse;
import com.brinevio.net.http.response.live.LiveShowInfoResponse;
import com.brinevio.net.http.response.live.LiveShowStopResponse;
import com.brinevio.net.http.response.live.ProductExplainResponse;
import com.brinevio.net.http.response.live.SharePosterResonse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briralor.module_live.R;
import com.briralor.module_live.R2;
import com.briralor.module_live.mvp.contract.LiveContract;
import com.briralor.module_live.mvp.presenter.LivePresenter;
import com.briralor.module_live.ui.adapter.BringGoodListAdapter;
import com.briralor.module_live.ui.adapter.CustomerAdatper;
import com.briralor.module_live.ui.adapter.CustomerBuyAdapter;
import com.briralor.module_live.ui.adapter.LianmaiAnchorAdapter;
import com.briralor.module_live.ui.adapter.ProductExplainAdapter;
import com.briralor.module_live.ui.dialog.LiveFinishDialog;

import java.io.File;
import java.util.List;

/**
 * The live room of one show, opened at ARouterPath.MODULE_LIVE_LIVE with the show's id in the
 * LIVE_SHOW_ID extra. Before the start it shows the show's goods; once started, its customers,
 * products (shelf and explain buttons), buyers, broadcast anchors and co-host requests. The video
 * pusher is not part of this screen's code.
 */
public class LiveActivity extends BaseUIActivity<LivePresenter> implements LiveContract.View {
    /**
     * Intent extra key; if the extra is missing, liveShowId is 0 and initData still sends 0 to
     * getLiveShowInfo.
     */
    public static final String LIVE_SHOW_ID = "liveShowId";

    @BindView(R2.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R2.id.rvCustomer)
    RecyclerView rvCustomer;
    @BindView(R2.id.ll_live_prepare)
    LinearLayout llLivePrepare;
    @BindView(R2.id.rvBringGood)
    RecyclerView rvBringGood;
    @BindView(R2.id.ll_live_ing)
    LinearLayout llLiveIng;
    @BindView(R2.id.tvCurrentProduct)
    TextView tvCurrentProduct;
    @BindView(R2.id.rvLivePanel)
    RecyclerView rvLivePanel;
    @BindView(R2.id.tvLianmaiEnd)
    TextView tvLianmaiEnd;

    /**
     * The long id from the intent, used by requests that take a long; requests that take a String
     * use showId() instead.
     */
    private long liveShowId;
    /**
     * Stays null until liveStart gets a non-null response; showId() reads it, so it must not be
     * called before then.
     */
    private LiveStartResponse liveStartResponse;
    // SystemClock.elapsedRealtime() at the start, the base of the finish dialog's chronometer
    private long startTime;
    /**
     * Set by the share dialog before the share request, and read when the poster arrives in
     * showSharePoster.
     */
    private String sharePlatform;
    // the co-host accepted last, until it is ended
    private LMinfo lianmaiInfo;

    private BringGoodListAdapter bringGoodListAdapter;
    private CustomerAdatper customerAdatper;
    /**
     * The buyer and anchor adapters are built in initView but attached to rvLivePanel only when
     * their tab is chosen.
     */
    private CustomerBuyAdapter customerBuyAdapter;
    private LianmaiAnchorAdapter lianmaiAnchorAdapter;
    /**
     * Created in liveStart rather than initView because it needs the show type from the start
     * response, so it is null before the start.
     */
    private ProductExplainAdapter productExplainAdapter;

    @Override
    public LivePresenter ProvidePresent() {
        return new LivePresenter(this, this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_live_activity_live;
    }

    @Override
    public CharSequence getBarTitle() {
        return "直播间";
    }

    @Override
    public void initView() {
        liveShowId = getIntent().getLongExtra(LIVE_SHOW_ID, 0);
        // Customers scroll horizontally; the goods and panel lists scroll vertically.
        rvCustomer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        customerAdatper = new CustomerAdatper();
        rvCustomer.setAdapter(customerAdatper);
        rvBringGood.setLayoutManager(new LinearLayoutManager(this));
        bringGoodListAdapter = new BringGoodListAdapter();
        rvBringGood.setAdapter(bringGoodListAdapter);
        // The panel gets its layout manager now but no adapter until liveStart or a tab click.
        rvLivePanel.setLayoutManager(new LinearLayoutManager(this));
        customerBuyAdapter = new CustomerBuyAdapter();
        lianmaiAnchorAdapter = new LianmaiAnchorAdapter();
    }

    @Override
    public void initData() {
        // Only the show info loads at first; customers and products wait for liveStart.
        mPresent.getLiveShowInfo(liveShowId);
    }

    // the String id of the started show, which the String-typed requests take
    private String showId() {
        return liveStartResponse.getLiveShowId();
    }

    @OnClick({R2.id.tvLiveShare, R2.id.tvLiveCancel, R2.id.tvLiveStart, R2.id.tvProducts, R2.id.tvBuyers,
            R2.id.tvAnchors, R2.id.tvLianmai, R2.id.tvLianmaiEnd, R2.id.tvLiveStop})
    public void onViewClicked(View view) {
        // Compared with R.id, whose values are the view ids at run time; the R2 ids serve only the
        // annotations.
        int id = view.getId();
        if (id == R.id.tvLiveShare) {
            chooseSharePlatform();
        } else if (id == R.id.tvLiveCancel) {
            mPresent.setLiveShowCancel(liveShowId);
        } else if (id == R.id.tvLiveStart) {
            mPresent.getLiveShowStart(liveShowId);
        } else if (id == R.id.tvProducts) {
            // Reattaches the product adapter, then reloads both the list and which product is
            // being explained.
            rvLivePanel.setAdapter(productExplainAdapter);
            mPresent.getLiveShowProductPage(liveShowId);
            mPresent.getCustomeCurrentProduct(showId());
        } else if (id == R.id.tvBuyers) {
            rvLivePanel.setAdapter(customerBuyAdapter);
            mPresent.getLiveShowOrderPage(showId());
        } else if (id == R.id.tvAnchors) {
            rvLivePanel.setAdapter(lianmaiAnchorAdapter);
            mPresent.getLiveShowBroadcastAnchor(showId());
        } else if (id == R.id.tvLianmai) {
            mPresent.getLiveShowConnectAcceptPage(showId());
        } else if (id == R.id.tvLianmaiEnd) {
            // A terminate request is sent only for a recorded co-host, but the end button is
            // hidden either way, because TERMINATE takes the else branch of showLianmaiSuccess.
            if (lianmaiInfo != null) {
                mPresent.setLMConnetTerminate(String.valueOf(lianmaiInfo.id));
            }
            showLianmaiSuccess(AppConstant.LIVE_CONNECT_STATUS.TERMINATE);
        } else if (id == R.id.tvLiveStop) {
            // The finish dialog and closing the screen follow in liveStopSuccess once the
            // presenter reports the stop.
            mPresent.setLiveShowStop(showId());
        }
    }

    private void chooseSharePlatform() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"微信好友", "微信朋友圈"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index: 0 is the first item, and any other
                        // index is the moments entry.
                        sharePlatform = which == 0 ? SharePlatform.WECHAT : SharePlatform.WECHATMOMENTS;
                        // Only the id is sent here; sharing goes on in showSharePoster with the
                        // platform saved above.
                        mPresent.getLiveShowShare(String.valueOf(liveShowId));
                    }
                })
                .show();
    }

    @Override
    public void showLiveShowInfo(LiveShowInfoResponse data) {
        // With a null result the prepare panel keeps no title and no goods.
        if (data == null) {
            return;
        }
        tvLiveTitle.setText(data.title);
        bringGoodListAdapter.setNewData(data.productList);
    }

    @Override
    public void liveStart(LiveStartResponse response) {
        if (response == null) {
            return;
        }
        liveStartResponse = response;
        // elapsedRealtime counts from boot and ignores changes to the wall clock, so the elapsed
        // time in the finish dialog stays correct.
        startTime = SystemClock.elapsedRealtime();
        llLivePrepare.setVisibility(View.GONE);
        llLiveIng.setVisibility(View.VISIBLE);
        // A new adapter for each start, bound to this show's type, whose shelf and explain buttons
        // go to onProductClick.
        productExplainAdapter = new ProductExplainAdapter(response.getLiveShowType());
        productExplainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onProductClick(view, position);
            }
        });
        // The product panel shows first; the three requests fill customers, products and the
        // current-product line.
        rvLivePanel.setAdapter(productExplainAdapter);
        mPresent.getLiveShowCustomerPage(liveShowId);
        mPresent.getLiveShowProductPage(liveShowId);
        mPresent.getCustomeCurrentProduct(showId());
    }

    private void onProductClick(View view, int position) {
        List<ProductExplainResponse> data = productExplainAdapter.getData();
        ProductExplainResponse item = data.get(position);
        if (view.getId() == R.id.tvShelves) {
            // the button offers the opposite of the row's status
            String shelvesStatus = AppConstant.PRODUCT_SHELVES.OFFSHELVES.equals(item.shelvesStatus)
                    ? AppConstant.PRODUCT_SHELVES.SHELVES : AppConstant.PRODUCT_SHELVES.OFFSHELVES;
            // The row is changed locally right after the request, without waiting for its answer;
            // e.g. OFFSHELVES becomes SHELVES and only that row is redrawn.
            mPresent.setLiveShowProductShelver(item.id, shelvesStatus);
            item.shelvesStatus = shelvesStatus;
            productExplainAdapter.notifyItemChanged(position);
        } else if (view.getId() == R.id.tvExplainStatus) {
            // Tapping the product being explained stops it and clears the current-product line.
            if (AppConstant.PRODUCT_EXPLAIN.EXPLAINYES.equals(item.currentExplain)) {
                mPresent.setLiveShowOperation(showId(), AppConstant.ANCHOR_OPERATION.EXPLAIN_NO, item.id);
                item.currentExplain = AppConstant.PRODUCT_EXPLAIN.EXPLAINNO;
                showProductExplain(null);
            } else {
                mPresent.setLiveShowOperation(showId(), AppConstant.ANCHOR_OPERATION.EXPLAIN_YES, item.id);
                // one product is explained at a time
                for (ProductExplainResponse product : data) {
                    product.currentExplain = AppConstant.PRODUCT_EXPLAIN.EXPLAINNO;
                }
                // Only this row is marked after the reset, so the list keeps at most one
                // EXPLAINYES.
                item.currentExplain = AppConstant.PRODUCT_EXPLAIN.EXPLAINYES;
                showProductExplain(item);
            }
            // The whole list is refreshed because other rows may have lost their explain mark.
            productExplainAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void liveCancelSuccess() {
        ToastUtils.showShort("直播已取消");
        finish();
    }

    @Override
    public void liveStopSuccess(LiveShowStopResponse response) {
        // Gets the start's elapsedRealtime mark, which is 0 if liveStart never ran; however the
        // dialog is dismissed, the screen closes.
        LiveFinishDialog liveFinishDialog = new LiveFinishDialog(this, response, startTime);
        liveFinishDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        liveFinishDialog.show();
    }

    @Override
    public void showCustomerList(List<CustomerResponse> customerList) {
        customerAdatper.setNewData(customerList);
    }

    @Override
    public void showBroadcastAnchor(List<AnchorResponse> data) {
        lianmaiAnchorAdapter.setNewData(data);
    }

    @Override
    public void showOrderCustomerList(List<CustomerBuyResponse> customerList) {
        customerBuyAdapter.setNewData(customerList);
    }

    @Override
    public void showProductExplain(ProductExplainResponse data) {
        // Null shows the no-explain text; otherwise the product name is put into the string
        // resource.
        tvCurrentProduct.setText(data == null ? getString(R.string.live_no_explain)
                : getString(R.string.live_explaining_now, data.productName));
    }

    @Override
    public void showProductExplainList(List<ProductExplainResponse> data) {
        productExplainAdapter.setNewData(data);
    }

    @Override
    public void showLianmaiRequest(List<LianmaiAnswerResponse> data) {
        LianmaiAnswerResponse request = null;
        if (data != null) {
            // Only the first entry with status REQUEST is offered; other pending requests wait for
            // the next tap on the co-host button.
            for (LianmaiAnswerResponse answer : data) {
                if (AppConstant.LIVE_CONNECT_STATUS.REQUEST.equals(answer.connectStatus)) {
                    request = answer;
                    break;
                }
            }
        }
        // A null list, an empty list and a list with no pending request all end here.
        if (request == null) {
            ToastUtils.showShort("暂无连麦申请");
            return;
        }
        // Final copy shared by both dialog callbacks.
        final LMinfo info = new LMinfo(request.id, request.anchorName, request.avatar);
        DialogFragmentHelper.showLianMai(getSupportFragmentManager(), info.avatar, info.anchorName,
                new DialogFragmentHelper.OnTowClickListener() {
                    @Override
                    public void onClick1() {
                        // Rejecting leaves lianmaiInfo as it was.
                        mPresent.setLMConnectResponse(String.valueOf(info.id), AppConstant.LIANMAI_OPERATION.REJECT);
                    }

                    @Override
                    public void onClick2() {
                        mPresent.setLMConnectResponse(String.valueOf(info.id), AppConstant.LIANMAI_OPERATION.ACCEPT);
                        // Recorded before showLianmaiSuccess, which needs it to show the end
                        // button with this anchor's name.
                        lianmaiInfo = info;
                        showLianmaiSuccess(AppConstant.LIANMAI_OPERATION.ACCEPT);
                    }
                });
    }

    @Override
    public void showLianmaiSuccess(String type) {
        // Any other type, or ACCEPT with no recorded co-host, clears the co-host and hides the end
        // button.
        if (AppConstant.LIANMAI_OPERATION.ACCEPT.equals(type) && lianmaiInfo != null) {
            tvLianmaiEnd.setText(getString(R.string.live_lianmai_end, lianmaiInfo.anchorName));
            tvLianmaiEnd.setVisibility(View.VISIBLE);
        } else {
            lianmaiInfo = null;
            tvLianmaiEnd.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSharePoster(final SharePosterResonse data) {
        // ShareManage shares coverImg as a local image path, so the poster is fetched to a file first.
        Glide.with(this).asFile().load(data.coverImg).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // Puts the cached file's path in place of the URL in the response object itself,
                // then passes that object on.
                data.coverImg = resource.getPath();
                ShareManage.share(LiveActivity.this, data, sharePlatform);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // If the download fails, a toast is shown and nothing is shared.
                ToastUtils.showShort("分享失败");
            }

            // Nothing to release, since the file is handed on as soon as it is ready.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
