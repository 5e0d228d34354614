/*
 * Shows the finished orders in a list with pull-to-refresh and load-more, loaded through
 * CompletePresent. The first load happens only when the fragment is both visible and set up:
 * lazyInit and setUserVisibleHint each check the other's flag. Results come back through
 * getAccomplishList, which replaces the adapter's rows and sets the load-more state. Tapping a row
 * opens the order details screen with that order.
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
import com.lanroro.module_mine.contract.CompleteContract;
import com.lanroro.module_mine.present.CompletePresent;
import com.lanroro.module_mine.ui.adapter.BaseOrderAdapter;

import java.util.List;

public class CompleteFragment extends BaseLazyFragment<CompletePresent> implements CompleteContract.CompleteView {

    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private BaseOrderAdapter baseAdapter;
    /**
     * Set at the end of initView, so a visibility change that comes before the views are bound
     * does not ask the presenter to load.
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
        if (this.getUserVisibleHint()) {
            isVisible = true;
            // Covers the fragment becoming visible after initView, for example when paging to it,
            // and reloads with FIRST each time.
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
    protected CompletePresent createPresenter() {
        return new CompletePresent(this, this);
    }

    @Override
    protected void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        baseAdapter = new BaseOrderAdapter(getContext(), "FINISHED");
        recyclerView.setAdapter(baseAdapter);

        // The adapter calls this when the list scrolls to its end, and the new rows arrive through
        // getAccomplishList.
        baseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresent.getOrderList(mPresent.LOAD_MORE);
            }
        }, recyclerView);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresent.getOrderList(mPresent.REFRESH);
            }
        });

        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole tapped order is passed as a Serializable extra, with the same FINISHED
                // mode given to the adapter.
                ARouter.getInstance().build("/module_mine/activity/orderinfo")
                        .withString("mode", "FINISHED")
                        .withSerializable("orderinfo", baseAdapter.getData().get(position))
                        .navigation();
            }
        });

        isCanLoad = true;
    }

    @Override
    public void getAccomplishList(List<BaseOrderItemResponse> list, int totalConut) {
        smartRefreshLayout.finishRefresh();
        if (list != null && list.size() > 0) {
            baseAdapter.setNewData(list);
            // Compares with the presenter's totalConut field, not the parameter. With 20 rows and
            // a total of 20, load-more ends; with 10 rows it stays available.
            if (list.size() == mPresent.totalConut) {
                baseAdapter.loadMoreEnd();
            } else {
                baseAdapter.loadMoreComplete();
            }
        } else {
            // A null or empty list clears the rows and shows the empty layout instead.
            baseAdapter.setNewData(list);
            baseAdapter.setEmptyView(R.layout.module_no_date, recyclerView);
        }
    }

    /**
     * Retries the same first-page load used when the fragment first becomes visible.
     */
    @Override
    public void onNetWorkErrorClick() {
        mPresent.getOrderList(mPresent.FIRST);
    }
}
