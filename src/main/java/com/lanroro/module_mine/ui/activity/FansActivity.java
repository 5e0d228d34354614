/*
 * Lists the user's fans with pull-to-refresh, paging and a follow action on each row. Every data
 * request goes through the presenter with a mode constant (FIRST, REFRESH or LOAD_MORE). The
 * presenter replies through showFansList, which swaps the adapter's whole data set and stops
 * paging once the list reaches the presenter's total. The list is fetched again with FIRST each
 * time the screen resumes, including the first time it appears.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.net.http.response.mine.MyFansItemResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;
import com.lanroro.module_mine.contract.FansContract;
import com.lanroro.module_mine.present.FansPresent;
import com.lanroro.module_mine.ui.adapter.FansAdapter;

import java.util.List;

public class FansActivity extends BaseUIActivity<FansPresent> implements FansContract.IFansView {

    @BindView(R2.id.fans_recycle_view)
    RecyclerView mFansRecyclerView;

    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private FansAdapter mFansAdapter;

    @Override
    public FansPresent ProvidePresent() {
        return new FansPresent(this, this);
    }

    @Override
    public CharSequence getBarTitle() {
        return "我的粉丝";
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_mine_activity_fans;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list reflects follows made on other
        // screens.
        mPresent.getFansList(mPresent.FIRST);
    }

    @Override
    public void initView() {
        setDivideLine(true);
        mFansRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mFansAdapter = new FansAdapter();
        mFansRecyclerView.setAdapter(mFansAdapter);
        mFansAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //关注
                mPresent.focusItem(position);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshlayout) {
                mPresent.getFansList(mPresent.REFRESH);
            }
        });

        // The RecyclerView is passed so the adapter can detect scrolling to the bottom and show
        // its load-more footer.
        mFansAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresent.getFansList(mPresent.LOAD_MORE);
            }
        }, mFansRecyclerView);
    }

    @Override
    public void showFansList(List<MyFansItemResponse> responses) {
        // The refresh indicator is stopped on every reply, empty or not.
        smartRefreshLayout.finishRefresh();
        if (responses != null && responses.size() > 0) {
            mFansAdapter.setNewData(responses);
            if (responses.size() == mPresent.totalConut) {
                mFansAdapter.loadMoreEnd();
            }
        } else {
            // The empty view is used for both a null list and an empty one, in place of any rows
            // shown before.
            mFansAdapter.setNewData(responses);
            mFansAdapter.setEmptyView(R.layout.module_no_date, mFansRecyclerView);
        }
    }

    @Override
    public void onNetWorkErrorClick() {
        // Retrying after a network error uses REFRESH rather than FIRST.
        mPresent.getFansList(mPresent.REFRESH);
    }
}
