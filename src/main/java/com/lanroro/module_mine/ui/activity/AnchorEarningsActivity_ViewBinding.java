/*
 * Binds AnchorEarningsActivity's views by id, and each lookup throws if its view is missing or has
 * another type. It also puts a debouncing click listener on the withdraw button, which calls
 * onViewClicked. The button reference is kept so that unbind can remove this listener. unbind
 * nulls the target first, so a second call throws, and then it clears every bound field.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.widget.ShowMoneyTextView;

public class AnchorEarningsActivity_ViewBinding implements Unbinder {
  private AnchorEarningsActivity target;

  private View tvAnchorWithdrawView;

  public AnchorEarningsActivity_ViewBinding(AnchorEarningsActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AnchorEarningsActivity_ViewBinding(final AnchorEarningsActivity target, View source) {
    this.target = target;

    target.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'mTvMerchantName'", TextView.class);
    target.mAvailable = Utils.findRequiredViewAsType(source, R.id.smtv_available_mount, "field 'mAvailable'", ShowMoneyTextView.class);
    target.mTvTotlalMount = Utils.findRequiredViewAsType(source, R.id.tv_total_mount, "field 'mTvTotlalMount'", ShowMoneyTextView.class);
    target.mTvProfitMount = Utils.findRequiredViewAsType(source, R.id.tv_profit_mount, "field 'mTvProfitMount'", ShowMoneyTextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_merchants, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_anchor = Utils.findRequiredViewAsType(source, R.id.rv_anchor, "field 'rv_anchor'", RecyclerView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.mRLnoOrganization = Utils.findRequiredViewAsType(source, R.id.no_organization, "field 'mRLnoOrganization'", RelativeLayout.class);
    View view;
    // The withdraw button has no field of its own; it is looked up only for the click binding. The
    // description string names the method so that a failed lookup reports what needed the view.
    view = Utils.findRequiredView(source, R.id.tv_anchor_withdraw, "method 'onViewClicked'");
    tvAnchorWithdrawView = view;
    // The debouncing listener suppresses repeated taps in quick succession, so a burst of taps on
    // withdraw reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnchorEarningsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMerchantName = null;
    target.mAvailable = null;
    target.mTvTotlalMount = null;
    target.mTvProfitMount = null;
    target.view = null;
    target.smartRefreshLayout = null;
    target.rv_anchor = null;
    target.tv_count = null;
    target.mRLnoOrganization = null;

    // Clearing the listener removes its hold on the activity, which the anonymous class captured
    // through the final target.
    tvAnchorWithdrawView.setOnClickListener(null);
    tvAnchorWithdrawView = null;
  }
}
