/*
 * Connects MerchantEarningsActivity's annotated fields to the views in its layout and routes taps
 * on the withdraw button to onViewClicked. The constructor does every lookup at once; unbind
 * reverses it by nulling the fields and detaching the click listener, and may succeed only once
 * per binding.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.widget.ShowMoneyTextView;

public class MerchantEarningsActivity_ViewBinding implements Unbinder {
  private MerchantEarningsActivity target;

  /**
   * Holds the withdraw button so unbind can remove its listener after the field lookups are gone.
   */
  private View view1069;

  public MerchantEarningsActivity_ViewBinding(MerchantEarningsActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantEarningsActivity_ViewBinding(final MerchantEarningsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has another
    // type; the description string names the field or method in that error.
    target.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'mTvMerchantName'", TextView.class);
    target.showMoneyTextView = Utils.findRequiredViewAsType(source, R.id.smtv_available_mount, "field 'showMoneyTextView'", ShowMoneyTextView.class);
    target.mTvTotalMount = Utils.findRequiredViewAsType(source, R.id.tv_total_mount, "field 'mTvTotalMount'", ShowMoneyTextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.rv_merchant_list = Utils.findRequiredViewAsType(source, R.id.rv_merchant_list, "field 'rv_merchant_list'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_merchants, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_merchant_withdraw, "method 'onViewClicked'");
    view1069 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantEarningsActivity target = this.target;
    // A second call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMerchantName = null;
    target.showMoneyTextView = null;
    target.mTvTotalMount = null;
    target.tv_count = null;
    target.rv_merchant_list = null;
    target.smartRefreshLayout = null;

    view1069.setOnClickListener(null);
    view1069 = null;
  }
}
