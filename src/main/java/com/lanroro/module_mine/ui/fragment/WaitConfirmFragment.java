/*
 * Lists orders awaiting confirmation in a pull-to-refresh, load-more RecyclerView and opens an
 * order's detail screen on tap. WaitConfirmPresent fetches in FIRST, REFRESH or LOAD_MORE mode and
 * answers through getUnDeliverList and showReceivingMsg. Loading is lazy: the first fetch waits
 * until the views exist and the page is visible, tracked by the isCanLoad and isVisible flags.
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
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;
import com.lanroro.module_mine.contract.WaitConfirmContract;
import com.lanroro.module_mine.present.WaitConfirmPresent;
import com.lanroro.module_mine.ui.adapter.BaseOrderAdapter;

import java.util.List;

public class WaitConfirmFragment extends BaseLazyFragment<WaitConfirmPresent> implements WaitConfirmContract.WaitConfirmView {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private BaseOrderAdapter baseOrderAdapter;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Set at the end of initView. setUserVisibleHint may run before the views exist, and a fetch
     * at that point would have no adapter or refresh layout to take the reply.
     */
    private boolean isCanLoad = false;
    private boolean isVisible = false;

    @Override
    protected void initView() {
        // The adapter gets the same "WAIT_CONFIRM" tag that is passed as mode to the detail screen
        // on tap.
        baseOrderAdapter = new BaseOrderAdapter(getContext(), "WAIT_CONFIRM");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(baseOrderAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresent.getOrderList(mPresent.REFRESH);

            }
        });
        baseOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/module_mine/activity/orderinfo")
                        .withString("mode", "WAIT_CONFIRM")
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
        isCanLoad = true;
    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.module_mine_fragment_base;
    }


    @Override
    protected void lazyInit() {
        // Fetches only when the page is already visible; otherwise the fetch waits for
        // setUserVisibleHint.
        if (isVisible) {
            mPresent.getOrderList(mPresent.FIRST);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super stores it. Each time the page becomes visible after
        // initView, the first page is fetched again.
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
    protected WaitConfirmPresent createPresenter() {
        return new WaitConfirmPresent(this, this);
    }


    @Override
    public void getUnDeliverList(List<BaseOrderItemResponse> data, int totalCount) {
        // Stops the refresh spinner on every reply, then replaces the adapter's whole list.
        // Reaching totalCount ends load-more: 10 of 25 rows keeps it open, and 25 of 25 ends it.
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
    public void showReceivingMsg(boolean isReceiving, String msg) {


        // Only a successful receive redraws the list; the message toast shows either way.
        if (isReceiving) {
            baseOrderAdapter.notifyDataSetChanged();
        }
        ToastUtils.s(getContext(), msg);

    }

    @Override
    public void onNetWorkErrorClick() {
        // Retrying after a network error reloads from the first page.
        mPresent.getOrderList(mPresent.FIRST);
    }
}
