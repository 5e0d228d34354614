/*
 * Binds a FansActivity's list and refresh layout: the constructor finds each view by id under a
 * root view and stores it in the activity's field, and unbind sets those fields back to null.
 * unbind may run only once after construction; a second call throws.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanroro.module_mine.R;

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  /**
   * Uses the activity's window decor view as the root, so ids are searched across the whole
   * window.
   */
  public FansActivity_ViewBinding(FansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FansActivity_ViewBinding(FansActivity target, View source) {
    this.target = target;

    target.mFansRecyclerView = Utils.findRequiredViewAsType(source, R.id.fans_recycle_view, "field 'mFansRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFansRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
