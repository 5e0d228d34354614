/*
 * Binds MerchantActivity's list and refresh layout like the other activity bindings: it looks each
 * view up by id under a root view, assigns it to a field and clears the fields on unbind. The
 * refresh layout here comes from smart_refresh_layout_merchants, not from the smartRefreshLayout
 * id.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanroro.module_mine.R;

public class MerchantActivity_ViewBinding implements Unbinder {
  private MerchantActivity target;

  public MerchantActivity_ViewBinding(MerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantActivity_ViewBinding(MerchantActivity target, View source) {
    this.target = target;

    target.mRvMerchant = Utils.findRequiredViewAsType(source, R.id.rv_merchant, "field 'mRvMerchant'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_merchants, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MerchantActivity target = this.target;
    // Throws on a repeated call, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMerchant = null;
    target.smartRefreshLayout = null;
  }
}
