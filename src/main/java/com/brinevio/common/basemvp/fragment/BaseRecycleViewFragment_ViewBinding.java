/*
 * Binding for BaseRecycleViewFragment: the base layout, the refresh layout and the recycler view
 * are found by id under a given root and stored in the fragment's fields, and unbind clears them
 * exactly once.
 */
package com.brinevio.common.basemvp.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinevio.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseRecycleViewFragment_ViewBinding implements Unbinder {
  private BaseRecycleViewFragment target;

  /**
   * Unlike the activity bindings, there is no decor-view default, so the caller must pass the root
   * view that holds these ids.
   */
  public BaseRecycleViewFragment_ViewBinding(BaseRecycleViewFragment target, View source) {
    this.target = target;

    target.llBaseLayout = Utils.findRequiredViewAsType(source, R.id.llBaseLayout, "field 'llBaseLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.BaserefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.BaserecycleView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseRecycleViewFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views.
    target.llBaseLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
