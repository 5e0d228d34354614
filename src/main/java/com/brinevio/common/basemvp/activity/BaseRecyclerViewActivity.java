package com.brinevio.common.basemvp.activity;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinevio.common.R;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A titled screen whose content is one pull-to-refresh list (vertical by default); subclasses set
 * the adapter and the refresh listener in initView.
 */
public abstract class BaseRecyclerViewActivity<P extends BaseMvpPresent> extends BaseUIActivity<P> {
    protected RecyclerView mRecyclerView;
    protected LinearLayout llBaseLayout;
    protected SmartRefreshLayout mRefreshLayout;

    @Override
    public int getContentViewId() {
        return R.layout.common_base_recycler_view;
    }

    @Override
    public void init() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        super.init();
    }
}
