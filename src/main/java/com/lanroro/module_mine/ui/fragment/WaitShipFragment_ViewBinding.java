/*
 * Assigns WaitShipFragment's SmartRefreshLayout and RecyclerView fields from the layout passed as
 * source, refresh container first, and releases both in unbind. No listeners are set, so unbind
 * has nothing else to remove.
 */
package com.lanroro.module_mine.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanroro.module_mine.R;

public class WaitShipFragment_ViewBinding implements Unbinder {
  private WaitShipFragment target;

  public WaitShipFragment_ViewBinding(WaitShipFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WaitShipFragment target = this.target;
    // unbind may be called once: it clears this.target, so a later call throws
    // IllegalStateException instead of touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
