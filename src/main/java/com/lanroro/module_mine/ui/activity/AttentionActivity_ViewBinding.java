/*
 * Binds the attention list activity's recycler view and refresh layout, with no click handlers,
 * and nulls both fields on unbind. Lookups start at the decor view, so the layout must be set
 * first, and a second unbind call throws.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanroro.module_mine.R;

public class AttentionActivity_ViewBinding implements Unbinder {
  private AttentionActivity target;

  public AttentionActivity_ViewBinding(AttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttentionActivity_ViewBinding(AttentionActivity target, View source) {
    this.target = target;

    target.mRecyclerAttention = Utils.findRequiredViewAsType(source, R.id.rv_attention, "field 'mRecyclerAttention'", RecyclerView.class);
    // The field name differs from its layout id smartAttention, so renaming either one must be
    // matched here.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartAttention, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of nulling fields twice.
    this.target = null;

    target.mRecyclerAttention = null;
    target.smartRefreshLayout = null;
  }
}
