/*
 * Binds WaitConfirmFragment's RecyclerView and SmartRefreshLayout from the inflated layout by id
 * and clears both fields in unbind; no clicks are bound. findRequiredViewAsType throws if either
 * id is missing from source or names a view of another type.
 */
package com.lanroro.module_mine.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanroro.module_mine.R;

public class WaitConfirmFragment_ViewBinding implements Unbinder {
  private WaitConfirmFragment target;

  public WaitConfirmFragment_ViewBinding(WaitConfirmFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WaitConfirmFragment target = this.target;
    // this.target is nulled before the fields are cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
