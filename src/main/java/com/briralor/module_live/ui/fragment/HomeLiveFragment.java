/*
 * Shows a pull-to-refresh list of live shows waiting to air, and opens the live screen for a
 * tapped row. The presenter is built with this fragment as its view. lazyInit and each
 * pull-to-refresh ask it for the WAIT list. The result comes back through showLiveData, which ends
 * the refresh spinner and fills both the adapter and the waiting-count label. showLiveData writes
 * into the adapter that initView creates, so initView has to have run before a result arrives.
 */
package com.briralor.module_live.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.common.basemvp.fragment.BaseLazyFragment;
import com.brinevio.common.constants.ARouterPath;
import com.brinevio.net.http.response.live.HomeLiveResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briralor.module_live.R;
import com.briralor.module_live.R2;
import com.briralor.module_live.mvp.contract.HomeLiveContract;
import com.briralor.module_live.mvp.presenter.HomeLivePresenter;
import com.briralor.module_live.ui.activity.LiveActivity;
import com.briralor.module_live.ui.adapter.HomeLivaAdapter;

import java.util.List;

public class HomeLiveFragment extends BaseLazyFragment<HomeLivePresenter> implements HomeLiveContract.View {

    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.rvLive)
    RecyclerView rvLive;
    @BindView(R2.id.fl_head_top)
    FrameLayout fl_head_top;
    @BindView(R2.id.tvTaskNum)
    TextView tvTaskNum;

    /**
     * Created once in initView and reused for every load; showLiveData replaces its rows rather
     * than appending to them.
     */
    private HomeLivaAdapter mHomeLivaAdapter;

    public static HomeLiveFragment newInstance() {
        return new HomeLiveFragment();
    }


    @Override
    protected void lazyInit() {
        // The first load asks for the waiting shows (WAIT), as pull-to-refresh does, so both paths
        // fetch the same list.
        mPresent.getliveDataList("WAIT");
    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.module_live_fragment_home_live;
    }

    @Override
    protected HomeLivePresenter createPresenter() {
        return new HomeLivePresenter(this, this);
    }

    @Override
    protected void initView() {

        rvLive.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Pads the header by the status bar height, so its content sits below the status bar in
        // the immersive layout.
        ImmersionBar.setTitleBar(getActivity(), fl_head_top);
        smartRefreshLayout.setEnableRefresh(true);

        mHomeLivaAdapter = new HomeLivaAdapter();
        rvLive.setAdapter(mHomeLivaAdapter);
        mHomeLivaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so this is the tapped row; its id
                // is passed under LIVE_SHOW_ID to the screen behind the live router path.
                HomeLiveResponse homeLiveResponse = (HomeLiveResponse) adapter.getData().get(position);
                ARouter.getInstance().build(ARouterPath.MODULE_LIVE_LIVE)
                        .withLong(LiveActivity.LIVE_SHOW_ID, homeLiveResponse.getId())
                        .navigation();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling down repeats the first WAIT request; in this class the spinner stops
                // only when showLiveData is called.
                mPresent.getliveDataList("WAIT");
            }
        });

    }


    @Override
    public void showLiveData(List<HomeLiveResponse> homeLiveResponseList) {
        // The refresh is finished before the branch, so the spinner stops for both a filled and an
        // empty result.
        smartRefreshLayout.finishRefresh();
        // A null list and an empty list take the same else branch.
        if (homeLiveResponseList != null && homeLiveResponseList.size() > 0) {
            mHomeLivaAdapter.setNewData(homeLiveResponseList);
            // The count is read back from the adapter after the swap, e.g. a list of 3 shows gives
            // "3个任务待播".
            tvTaskNum.setText(mHomeLivaAdapter.getData().size() + "个任务待播");
        } else {
            // The old rows are cleared, so the adapter shows the empty view. It is inflated against
            // rvLive for its layout params but not attached.
            mHomeLivaAdapter.setNewData(null);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.module_live_home_live_empty_data, rvLive, false);
            mHomeLivaAdapter.setEmptyView(view);
            // Without this reset the label would keep the count from the previous non-empty load.
            tvTaskNum.setText("0个任务待播");
        }
    }
}
