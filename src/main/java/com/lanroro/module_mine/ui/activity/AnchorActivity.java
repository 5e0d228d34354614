/*
 * Lists the user's own anchor entries in a RecyclerView. AnchorPresent fetches the pages and
 * returns them through showAnchorList. The presenter is called in one of three modes: FIRST on
 * every onResume, REFRESH from pull-to-refresh and from the network-error retry, and LOAD_MORE
 * when the adapter reaches its end. Paging state such as totalConut lives in the presenter, and
 * this view only renders what it receives.
 */
package com.lanroro.module_mine.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.net.http.response.mine.AnchorItemResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;
import com.lanroro.module_mine.contract.AnchorContract;
import com.lanroro.module_mine.present.AnchorPresent;
import com.lanroro.module_mine.ui.adapter.AnchorAdapter;

import java.util.List;

public class AnchorActivity extends BaseUIActivity<AnchorPresent> implements AnchorContract.IAnchorView {

    @BindView(R2.id.anchor_recycle_view)
    RecyclerView mAnchorRecycler;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private AnchorAdapter mAnchorAdapter;

    @Override
    public void initView() {
        setDivideLine(true);
        mAnchorRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAnchorAdapter = new AnchorAdapter();
        mAnchorRecycler.setAdapter(mAnchorAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresent.getMyAnchorList(mPresent.REFRESH);
            }
        });
        mAnchorAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresent.getMyAnchorList(mPresent.LOAD_MORE);
            }
        }, mAnchorRecycler);

    }

    @Override
    public CharSequence getBarTitle() {
        return "我的直播";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, not only after creation, so the list reloads
        // each time the activity comes back.
        mPresent.getMyAnchorList(mPresent.FIRST);
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_mine_activity_anchor;
    }

    @Override
    public void showAnchorList(List<AnchorItemResponse> list) {
        // The refresh indicator is stopped for every response, including null or empty ones.
        smartRefreshLayout.finishRefresh();
        if (list != null && list.size() > 0) {
            // setNewData replaces the adapter contents with this list instead of appending to
            // them.
            mAnchorAdapter.setNewData(list);
            // Load-more ends once the list size equals the presenter's totalConut. For example, 20
            // items with totalConut 20 calls loadMoreEnd, while 10 of 20 does not.
            if (list.size() ==mPresent.totalConut){
                mAnchorAdapter.loadMoreEnd();
            }
        } else {
            // A null or empty list only sets the no-data layout as the empty view, and the
            // existing items are not replaced here.
            mAnchorAdapter.setEmptyView(R.layout.module_no_date, mAnchorRecycler);
        }
    }

    @Override
    public AnchorPresent ProvidePresent() {
        return new AnchorPresent(this, this);
    }

    @Override
    public void onNetWorkErrorClick() {
        mPresent.getMyAnchorList(mPresent.REFRESH);
    }

}
