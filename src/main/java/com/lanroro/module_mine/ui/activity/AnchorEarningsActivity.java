/*
 * Shows an anchor's earnings for one merchant: the available, accumulated and team-resell amounts,
 * plus a paged history list. AnchorEarningsPresent loads the summary first. getAnchorEarningsInfor
 * then stores the merchant id in nowMerchant and requests the history with FIRST, and refresh and
 * load-more reuse that id. The presenter owns a merchant-switch popup that opens from a title-bar
 * action; while it is showing, touches are swallowed and Back closes it. The withdraw button and
 * withdrawn history rows navigate through ARouter.
 */
package com.lanroro.module_mine.ui.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.custom.widget.TitleBarLayout;
import com.brinevio.net.http.response.mine.AnchorAnchorItemResponse;
import com.brinevio.net.http.response.mine.AnchorEaringsResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;
import com.lanroro.module_mine.contract.AnchorEarningsConsract;
import com.lanroro.module_mine.present.AnchorEarningsPresent;
import com.lanroro.module_mine.ui.adapter.AnchorEarningsItemAdapter;
import com.lanroro.module_mine.widget.ShowMoneyTextView;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * des:主播收益
 */
public class AnchorEarningsActivity extends BaseUIActivity<AnchorEarningsPresent> implements AnchorEarningsConsract.IAnchorEarningsView {
    @BindView(R2.id.tv_merchant_name)
    TextView mTvMerchantName;
    @BindView(R2.id.smtv_available_mount)
    ShowMoneyTextView mAvailable;
    @BindView(R2.id.tv_total_mount)
    ShowMoneyTextView mTvTotlalMount;
    @BindView(R2.id.tv_profit_mount)
    ShowMoneyTextView mTvProfitMount;
    @BindView(R2.id.srl_merchants)
    SmartRefreshLayout smartRefreshLayout;
    private AnchorEarningsItemAdapter anchorEarningsItemAdapter;
    /**
     * String form of the currently shown merchant's id. It is empty until the first summary,
     * decides whether a later summary counts as new, and selects the merchant for every history
     * request.
     */
    private String nowMerchant = "";
    @BindView(R2.id.rv_anchor)
    RecyclerView rv_anchor;
    @BindView(R2.id.tv_count)
    TextView tv_count;
    @BindView(R2.id.view)
    View view;
    @BindView(R2.id.no_organization)
    RelativeLayout mRLnoOrganization;
    /**
     * Available amount from the most recently accepted summary, passed on to the withdraw screen.
     */
    private double mAllMoney;

    @Override
    public AnchorEarningsPresent ProvidePresent() {
        return new AnchorEarningsPresent(this, this);
    }

    @Override
    public void initView() {
        setDivideLine(true);
        rv_anchor.setLayoutManager(new LinearLayoutManager(getActivity()));
        anchorEarningsItemAdapter = new AnchorEarningsItemAdapter();
        rv_anchor.setAdapter(anchorEarningsItemAdapter);
        // The summary is requested first, and the history list is only requested once that summary
        // arrives.
        mPresent.getAnchoeEarningsInfor();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresent.getAnchorHistoryList(nowMerchant, mPresent.REFRESH);
            }
        });
        anchorEarningsItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresent.getAnchorHistoryList(nowMerchant, mPresent.LOAD_MORE);
            }
        }, rv_anchor);
        anchorEarningsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows whose isWithDraw is "YES" open the withdraw result screen, which
                // receives number 2 and the row's pay method, creation date and amount as a
                // string. Clicks on other rows do nothing.
                if (anchorEarningsItemAdapter.getData().get(position).getIsWithDraw() != null && anchorEarningsItemAdapter.getData().get(position).getIsWithDraw().equals("YES"))
                    ARouter.getInstance()
                            .build("/module_mine/activity/withdrawResult")
                            .withInt("number", 2)
                            .withString("type", anchorEarningsItemAdapter.getData().get(position).getPayMethod())
                            .withString("accountingtime", anchorEarningsItemAdapter.getData().get(position).getDateCreated())
                            .withString("money", anchorEarningsItemAdapter.getData().get(position).getOperationAmount() + "")
                            .navigation();
            }
        });
    }

    @Override
    public CharSequence getBarTitle() {
        return "主播收益";
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_mine_activity_anchar_earnings;
    }

    @Override
    public void getAnchorEarningsInfor(AnchorEaringsResponse anchorEaringsResponse) {
        if (anchorEaringsResponse != null) {
            // A summary for the merchant already shown is ignored, so repeated deliveries don't
            // reset the screen. A different merchant replaces all amounts and restarts the history
            // at FIRST. For example, nowMerchant "12" and merchantId 12 give "12" == "12", so
            // nothing changes.
            if (!nowMerchant.equals("" + anchorEaringsResponse.getMerchantId())) {
                mAllMoney = anchorEaringsResponse.getAvailableAmount();
                mTvMerchantName.setText(anchorEaringsResponse.getMerchantName());
                mAvailable.setText(userDecimalFormat(anchorEaringsResponse.getAvailableAmount()));
                mTvTotlalMount.setText(userDecimalFormat(anchorEaringsResponse.getAccumulateIncome()));
                mTvProfitMount.setText(userDecimalFormat(anchorEaringsResponse.getTeamResellIncome()));
                nowMerchant = "" + anchorEaringsResponse.getMerchantId();
                mPresent.getAnchorHistoryList(anchorEaringsResponse.getMerchantId() + "", mPresent.FIRST);
            }
        } else {
            // A null summary is treated as having no organization, so the list shows its empty
            // view and the no-organization panel appears.
            anchorEarningsItemAdapter.setEmptyView(R.layout.module_no_date, rv_anchor);
            mRLnoOrganization.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCutBtn(boolean isShow) {
        if (isShow) {
            // The click listener is set on the action's view inside performAction. A click then
            // asks the presenter to show the popup anchored on that view.
            titleBar.addAction(new TitleBarLayout.ImageAction(R.drawable.icon_cut_merchant) {
                @Override
                public void performAction(View view) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresent.showPopuWindows(true,view);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void showAnchorList(List<AnchorAnchorItemResponse> data, int tatalCount) {
        smartRefreshLayout.finishRefresh();
        // The count label uses the total from the server, not the size of the received list.
        tv_count.setText("共" + tatalCount + "笔");
        if (data != null && data.size() > 0) {
            anchorEarningsItemAdapter.setNewData(data);
            // The list size is compared with the presenter's totalConut. Equal sizes end
            // load-more; otherwise the current round is marked complete so another can start. For
            // example, 15 of 40 completes, while 40 of 40 ends.
            if (data.size() == mPresent.totalConut) {
                anchorEarningsItemAdapter.loadMoreEnd();
            }else {
                anchorEarningsItemAdapter.loadMoreComplete();
            }
        } else {
            Log.e("module_no_date","module_no_date");
            // The null or empty data is still passed to setNewData, so stale rows are replaced
            // before the empty view shows.
            anchorEarningsItemAdapter.setNewData(data);
            anchorEarningsItemAdapter.setEmptyView(R.layout.module_no_date, rv_anchor);
        }
    }

    @Override
    public void showNoDate(boolean isNoDate) {
        // This can only show the panel; false leaves its visibility as it was.
        if (isNoDate){
            mRLnoOrganization.setVisibility( View.VISIBLE);
        }
    }

    /**
     * Uses China-locale grouping and NumberFormat's default limit of three fraction digits. For
     * example, 12345.678 becomes "12,345.678" and 1234.5 becomes "1,234.5".
     */
    public static String userDecimalFormat(double num) {
        return NumberFormat.getInstance(Locale.CHINA).format(num);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the merchant popup is showing, each touch on the activity is consumed here without
        // being dispatched, so the screen underneath stays inert.
        if (mPresent.popupWindow!=null&&mPresent.popupWindow.isShowing()){
            return false;
        }else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @OnClick(R2.id.tv_anchor_withdraw)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_anchor_withdraw) {
            // Sends the presenter's checkout value, the style "anchor", the cached available
            // amount, and the presenter's merchant list cast to Serializable. The cast throws at
            // runtime if that list's type is not serializable.
            ARouter.getInstance()
                    .build("/module_mine/activity/withdraw")
                    .withInt("checkout",mPresent.mCheckout)
                    .withString("style", "anchor")
                    .withDouble("withdrawMoney", mAllMoney)
                    .withSerializable("merchantinfo",(Serializable) mPresent.anchorEaringsResponseList)
                    .navigation();
        }
    }

    @Override
    public void onNetWorkErrorClick() {
        mPresent.getAnchoeEarningsInfor();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open popup and is consumed. Only when no popup is showing does
            // Back finish the activity.
            if(mPresent.popupWindow != null && mPresent.popupWindow.isShowing()) {
                mPresent.popupWindow.dismiss();
                return true;
            } else {
                this.finish();
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed and its presenter reference cleared before the base class tears
        // down.
        if (mPresent.popupWindow!=null){
            mPresent.popupWindow.dismiss();
            mPresent.popupWindow = null;
        }
        super.onDestroy();
    }
}
