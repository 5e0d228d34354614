/*
 * Binds the anchor list activity's recycler view and refresh layout from the window's decor view,
 * and clears both fields on unbind. A missing view fails the constructor with
 * IllegalStateException, and a second unbind call throws.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanroro.module_mine.R;

public class AnchorActivity_ViewBinding implements Unbinder {
  private AnchorActivity target;

  public AnchorActivity_ViewBinding(AnchorActivity target) {
    // The activity's content view must be set first, since lookups search its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AnchorActivity_ViewBinding(AnchorActivity target, View source) {
    this.target = target;

    target.mAnchorRecycler = Utils.findRequiredViewAsType(source, R.id.anchor_recycle_view, "field 'mAnchorRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AnchorActivity target = this.target;
    // A second unbind call throws, since target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnchorRecycler = null;
    target.smartRefreshLayout = null;
  }
}
