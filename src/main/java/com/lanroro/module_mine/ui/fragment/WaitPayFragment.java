/*
 * Lists orders awaiting payment in a pull-to-refresh, load-more RecyclerView tagged "WAIT_PAYING",
 * and opens the tapped order's detail screen with that tag as mode. WaitPayPresent fetches pages
 * in FIRST, REFRESH or LOAD_MORE mode and answers through getUnDeliverList. The first fetch waits
 * until initView has built the views and the page is visible, using the isCanLoad and isVisible
 * flags.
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
import com.lanroro.module_mine.contract.WaitPayConstract;
import com.lanroro.module_mine.present.WaitPayPresent;
import com.lanroro.module_mine.ui.adapter.BaseOrderAdapter;

import java.util.List;

public class WaitPayFragment extends BaseLazyFragment<WaitPayPresent> implements WaitPayConstract.WaitPayView {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private BaseOrderAdapter baseOrderAdapter;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Becomes true once initView has built the adapter, and isVisible mirrors the last
     * user-visible hint; both must hold before a first-page fetch.
     */
    private boolean isCanLoad = false;
    private boolean isVisible = false;

    @Override
    protected void initView() {
        baseOrderAdapter = new BaseOrderAdapter(getContext(), "WAIT_PAYING");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(baseOrderAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresent.getOrderList(mPresent.REFRESH);

            }
        });
        // Load-more is attached to recyclerView, so scrolling to the end asks the presenter for
        // the next page.
        baseOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresent.getOrderList(mPresent.LOAD_MORE);

            }
        }, recyclerView);
        baseOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/module_mine/activity/orderinfo")
                        .withString("mode", "WAIT_PAYING")
                        .withSerializable("orderinfo", baseOrderAdapter.getData().get(position))
                        .navigation();

            }
        });
        isCanLoad = true;
    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.module_mine_fragment_base;
    }


    @Override
    protected void lazyInit() {
        // Runs the first fetch only if the page is already visible.
        if (isVisible) {
            mPresent.getOrderList(mPresent.FIRST);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible after initView, the list is reloaded from the first
        // page.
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
    protected WaitPayPresent createPresenter() {
        return new WaitPayPresent(this, this);
    }


    @Override
    public void getUnDeliverList(List<BaseOrderItemResponse> data, int totalCount) {
        // Stops the refresh spinner on every reply, then replaces the whole list. When the rows
        // returned equal totalCount, as with 8 of 8, load-more ends; with 8 of 20 it stays open
        // for another page.
        smartRefreshLayout.finishRefresh();
        if (data != null && data.size() > 0) {
            baseOrderAdapter.setNewData(data);
            if (data.size() == totalCount) {
                baseOrderAdapter.loadMoreEnd();
            } else {
                baseOrderAdapter.loadMoreComplete();
            }
        } else {
            // Null and empty results both clear the rows and show the empty layout.
            baseOrderAdapter.setNewData(data);
            baseOrderAdapter.setEmptyView(R.layout.module_no_date, recyclerView);
        }
    }

    @Override
    public void onNetWorkErrorClick() {
        // An error retry starts over from the first page.
        mPresent.getOrderList(mPresent.FIRST);
    }


}
