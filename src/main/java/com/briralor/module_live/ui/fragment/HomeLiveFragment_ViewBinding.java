/*
 * Connects the four view fields of HomeLiveFragment to views in the inflated layout, and clears
 * them again on unbind. The constructor looks each one up by id and type. unbind nulls them, so
 * the fragment keeps no view references afterwards.
 */
package com.briralor.module_live.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briralor.module_live.R;

public class HomeLiveFragment_ViewBinding implements Unbinder {
  private HomeLiveFragment target;

  public HomeLiveFragment_ViewBinding(HomeLiveFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is of a
    // different type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rvLive, "field 'rvLive'", RecyclerView.class);
    target.fl_head_top = Utils.findRequiredViewAsType(source, R.id.fl_head_top, "field 'fl_head_top'", FrameLayout.class);
    target.tvTaskNum = Utils.findRequiredViewAsType(source, R.id.tvTaskNum, "field 'tvTaskNum'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeLiveFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvLive = null;
    target.fl_head_top = null;
    target.tvTaskNum = null;
  }
}
