package com.brinevio.common.basemvp.fragment;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brinevio.common.R;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A lazily loaded fragment whose view is one pull-to-refresh list; subclasses set the layout
 * manager, adapter and refresh listener in initView.
 */
public abstract class BaseRecycleViewFragment<P extends BaseMvpPresent> extends BaseLazyFragment<P> {
    protected LinearLayout llBaseLayout;
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;

    @Override
    protected int getContentLayoutID() {
        return R.layout.common_base_recycler_view;
    }
}
