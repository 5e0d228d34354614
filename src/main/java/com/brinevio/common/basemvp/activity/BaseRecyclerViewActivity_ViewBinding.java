/*
 * Binding for BaseRecyclerViewActivity: it finds the recycler view, the base linear layout and the
 * SmartRefreshLayout by id under a root view, stores them in the activity's fields, and clears
 * them on the first unbind.
 */
package com.brinevio.common.basemvp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinevio.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseRecyclerViewActivity_ViewBinding implements Unbinder {
  private BaseRecyclerViewActivity target;

  public BaseRecyclerViewActivity_ViewBinding(BaseRecyclerViewActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BaseRecyclerViewActivity_ViewBinding(BaseRecyclerViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or belongs to a view of
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.BaserecycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.llBaseLayout = Utils.findRequiredViewAsType(source, R.id.llBaseLayout, "field 'llBaseLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.BaserefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseRecyclerViewActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llBaseLayout = null;
    target.mRefreshLayout = null;
  }
}
