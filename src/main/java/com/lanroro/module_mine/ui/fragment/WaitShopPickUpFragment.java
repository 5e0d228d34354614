/*
 * Shows the paged list of orders in the "WAIT_SHOP_PICKUP" mode. The first page is requested in
 * lazyInit when the page is already visible, or in setUserVisibleHint once initView has run.
 * Pull-to-refresh sends REFRESH, and reaching the end of the list sends LOAD_MORE. The presenter
 * delivers rows to getUnDeliverList, which fills the adapter and sets the load-more state. Tapping
 * a row opens the order detail screen without a request code, so returning from it does not reload
 * the list.
 */
package com.lanroro.module_mine.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.common.basemvp.fragment.BaseLazyFragment;
import com.brinevio.net.http.response.mine.BaseOrderItemResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;
import com.lanroro.module_mine.contract.WaitShopPickUpContract;
import com.lanroro.module_mine.present.WaitShopPickUpPresent;
import com.lanroro.module_mine.ui.adapter.BaseOrderAdapter;

import java.util.List;

/**
 * 待自提
 */
public class WaitShopPickUpFragment extends BaseLazyFragment<WaitShopPickUpPresent> implements WaitShopPickUpContract.WaitShopPickUpView {

    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private BaseOrderAdapter baseOrderAdapter;
    /**
     * isCanLoad becomes true at the end of initView, so setUserVisibleHint loads only once the
     * adapter exists. isVisible holds the latest hint for lazyInit.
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
    protected int getContentLayoutID() {
        return R.layout.module_mine_fragment_base;
    }

    @Override
    protected WaitShopPickUpPresent createPresenter() {
        return new WaitShopPickUpPresent(this, this);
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
    protected void initView() {
        baseOrderAdapter = new BaseOrderAdapter(getContext(), "WAIT_SHOP_PICKUP");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(baseOrderAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresent.getOrderList(mPresent.REFRESH);
            }
        });
        baseOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No request code is passed, so this fragment receives no result and keeps its
                // rows when the detail screen closes.
                ARouter.getInstance().
                        build("/module_mine/activity/orderinfo")
                        .withString("mode", "WAIT_SHOP_PICKUP")
                        .withSerializable("orderinfo", baseOrderAdapter.getData().get(position))
                        .navigation();
            }
        });
        baseOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresent.getOrderList(mPresent.LOAD_MORE);
            }
        }, recyclerView);
        // Set after every listener is attached, because visibility hints start loading as soon as
        // this flag is true.
        isCanLoad = true;
    }


    @Override
    public void getUnDeliverList(List<BaseOrderItemResponse> list, int totalConut) {
        // Ends the pull-to-refresh indicator for every result, whatever request produced it.
        smartRefreshLayout.finishRefresh();
        if (list != null && list.size() > 0) {
            baseOrderAdapter.setNewData(list);
            // For example, 20 rows with a total of 20 calls loadMoreEnd and no further LOAD_MORE
            // is sent. 10 of 25 calls loadMoreComplete and allows the next request.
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
    public void onNetWorkErrorClick() {
        // Retrying after a network error requests the first page.
        mPresent.getOrderList(mPresent.FIRST);
    }
}
