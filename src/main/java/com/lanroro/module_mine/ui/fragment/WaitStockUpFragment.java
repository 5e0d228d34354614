/*
 * Shows the paged list of orders in the "WAIT_STOCK" mode and lets the user mark a row as stocked
 * up. Paging works like the other order tabs: FIRST, REFRESH and LOAD_MORE requests go to the
 * presenter, and getUnDeliverList fills the adapter. Tapping a row's child view stores its
 * position and shows a confirmation CommonDialog. Its confirm button calls stockUp with that
 * position, and the outcome comes back in stockUpStyle. Tapping a row opens the order detail
 * screen with request code 103, and a result with data reloads the first page.
 */
package com.lanroro.module_mine.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.brinevio.common.basemvp.fragment.BaseLazyFragment;
import com.brinevio.net.http.response.mine.BaseOrderItemResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;
import com.lanroro.module_mine.contract.WaitStockContract;
import com.lanroro.module_mine.present.WaitStockPresent;
import com.lanroro.module_mine.ui.adapter.BaseOrderAdapter;
import com.lanroro.module_mine.ui.dialog.CommonDialog;

import java.util.List;

/**
 * 待备货
 */
public class WaitStockUpFragment extends BaseLazyFragment<WaitStockPresent> implements WaitStockContract.WaitStockUpView {
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private BaseOrderAdapter baseOrderAdapter;
    private CommonDialog commonDialog;
    /**
     * Adapter position of the row whose child view was clicked most recently. It is passed to
     * stockUp when the user confirms.
     */
    private int stockUpPosition = 0;
    /**
     * isCanLoad becomes true only at the end of initView. isVisible holds the latest visibility
     * hint for lazyInit.
     */
    private boolean isCanLoad = false;
    private boolean isVisible = false;

    @Override
    protected void lazyInit() {
        if (isVisible) {
            mPresent.getOrderList(mPresent.FIRST);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the page becomes visible after initView, the first page is requested again.
        if (getUserVisibleHint()) {
            isVisible = true;
            if (isCanLoad) {
                mPresent.getOrderList(mPresent.FIRST);
            }
        } else {
            isVisible = false;
        }
    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.module_mine_fragment_base;
    }

    @Override
    protected WaitStockPresent createPresenter() {
        return new WaitStockPresent(this,this);
    }

    @Override
    protected void initView() {
        // The same mode string is passed to the detail screen when a row is tapped.
        baseOrderAdapter = new BaseOrderAdapter(getContext(), "WAIT_STOCK");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(baseOrderAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresent.getOrderList(mPresent.REFRESH);
            }
        });
        baseOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresent.getOrderList(mPresent.LOAD_MORE);
            }
        }, recyclerView);

        baseOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                stockUpPosition = position;
                // Built once and reused. The confirm handler reads stockUpPosition at click time, so
                // it acts on the row that opened the dialog most recently.
                if (commonDialog == null) {
                    commonDialog = CommonDialog.Builder(getContext()).setTitle("提示").setMessage("确认备货?")
                            .setOnCancelClickListener("取消", new CommonDialog.onCancelClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The field is assigned by the time any button can be clicked,
                                    // so the listener can dismiss the dialog through it.
                                    commonDialog.dismiss();
                                }
                            })
                            .setOnConfirmClickListener("确认", new CommonDialog.onConfirmClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The dialog stays open here; stockUpStyle dismisses it once
                                    // the presenter reports back.
                                    mPresent.stockUp(stockUpPosition);
                                }
                            }).build();
                }
                commonDialog.show();

            }
        });
        baseOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Request code 103 lets onActivityResult reload the first page after the detail
                // screen returns data.
                ARouter.getInstance().
                        build("/module_mine/activity/orderinfo")
                        .withString("mode", "WAIT_STOCK")
                        .withSerializable("orderinfo", baseOrderAdapter.getData().get(position))
                        .navigation(getActivity(), 103);
            }
        });
        // Set after every listener is attached, because visibility hints start loading as soon as
        // this flag is true.
        isCanLoad = true;
    }

    @Override
    public void getUnDeliverList(List<BaseOrderItemResponse> list, int totalConut) {
        // Ends the pull-to-refresh indicator for every result.
        smartRefreshLayout.finishRefresh();
        if (list != null && list.size() > 0) {
            baseOrderAdapter.setNewData(list);
            // For example, 20 rows with a total of 20 calls loadMoreEnd and no further pages are
            // requested. 10 of 25 calls loadMoreComplete and allows another request.
            if (list.size() == totalConut) {
                baseOrderAdapter.loadMoreEnd();
            } else {
                baseOrderAdapter.loadMoreComplete();
            }
        } else {
            // A null or empty list clears the rows and shows the no-data layout.
            baseOrderAdapter.setNewData(list);
            baseOrderAdapter.setEmptyView(R.layout.module_no_date, recyclerView);
        }
    }

    @Override
    public void stockUpStyle(boolean successful) {
        // The dialog closes on failure as well. On success the adapter redraws from its current
        // data.
        commonDialog.dismiss();
        if (successful) {
            baseOrderAdapter.notifyDataSetChanged();
            // Counts only the data rows, so the no-data layout appears when the adapter's list is
            // empty.
            if (baseOrderAdapter.getData().size() == 0) {
                baseOrderAdapter.setEmptyView(R.layout.module_no_date, recyclerView);
            }
            // The toast appears only on success. A failure closes the dialog without a message.
            ToastUtils.showShort("备货成功");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an Intent is ignored completely, including the call to the superclass.
        if (data == null) return;
        if (requestCode == 103) {
            mPresent.getOrderList(mPresent.FIRST);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNetWorkErrorClick() {
        // Retrying after a network error requests the first page.
        mPresent.getOrderList(mPresent.FIRST);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is released with the fragment. The next child click builds a new one.
        if (commonDialog != null) {
            commonDialog.dismiss();
            commonDialog = null;
        }
    }

}
