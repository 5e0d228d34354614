/*
 * Binds the live-streaming activity's views and click handlers, one Unbinder per activity
 * instance. The constructor looks up seven plain view fields, then attaches debounced click
 * listeners to nine views, each of which forwards the clicked view to the activity's single
 * onViewClicked method. Views that carry a listener are also kept in this object's own fields, so
 * that unbind can detach them. unbind must run at most once: it clears the activity's view fields
 * and the listeners, then leaves this object unusable.
 */
package com.briralor.module_live.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.briralor.module_live.R;

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null here is how a second unbind call is
   * detected and rejected.
   */
  private LiveActivity target;
  /**
   * Only tvLianmaiEnd is also stored on the activity; the other eight clickable views live only in
   * these fields, so unbind can still reach them to remove their listeners.
   */
  private View tvLiveShareView;
  private View tvLiveCancelView;
  private View tvLiveStartView;
  private View tvProductsView;
  private View tvBuyersView;
  private View tvAnchorsView;
  private View tvLianmaiView;
  private View tvLianmaiEndView;
  private View tvLiveStopView;

  public LiveActivity_ViewBinding(LiveActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted description in the
    // message, when the id is missing or the view is the wrong type; fields assigned before a
    // failing lookup stay set.
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rvCustomer, "field 'rvCustomer'", RecyclerView.class);
    target.llLivePrepare = Utils.findRequiredViewAsType(source, R.id.ll_live_prepare, "field 'llLivePrepare'", LinearLayout.class);
    target.rvBringGood = Utils.findRequiredViewAsType(source, R.id.rvBringGood, "field 'rvBringGood'", RecyclerView.class);
    target.llLiveIng = Utils.findRequiredViewAsType(source, R.id.ll_live_ing, "field 'llLiveIng'", LinearLayout.class);
    target.tvCurrentProduct = Utils.findRequiredViewAsType(source, R.id.tvCurrentProduct, "field 'tvCurrentProduct'", TextView.class);
    target.rvLivePanel = Utils.findRequiredViewAsType(source, R.id.rvLivePanel, "field 'rvLivePanel'", RecyclerView.class);
    // All nine click bindings call the same onViewClicked with the clicked view, so any per-button
    // choice has to be made in that method; the debouncing listener drops repeat clicks that
    // arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.tvLiveShare, "method 'onViewClicked'");
    tvLiveShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLiveCancel, "method 'onViewClicked'");
    tvLiveCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLiveStart, "method 'onViewClicked'");
    tvLiveStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProducts, "method 'onViewClicked'");
    tvProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuyers, "method 'onViewClicked'");
    tvBuyersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAnchors, "method 'onViewClicked'");
    tvAnchorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLianmai, "method 'onViewClicked'");
    tvLianmaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is both a field and a click target: it is found once, castView checks its type for
    // the field, and the same View is kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.tvLianmaiEnd, "field 'tvLianmaiEnd' and method 'onViewClicked'");
    target.tvLianmaiEnd = Utils.castView(view, R.id.tvLianmaiEnd, "field 'tvLianmaiEnd'", TextView.class);
    tvLianmaiEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLiveStop, "method 'onViewClicked'");
    tvLiveStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // Calling unbind twice ends here with an exception rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLiveTitle = null;
    target.rvCustomer = null;
    target.llLivePrepare = null;
    target.rvBringGood = null;
    target.llLiveIng = null;
    target.tvCurrentProduct = null;
    target.rvLivePanel = null;
    target.tvLianmaiEnd = null;

    // Each anonymous listener captures the activity, so removing it stops these views from holding
    // a reference to the activity after unbind.
    tvLiveShareView.setOnClickListener(null);
    tvLiveShareView = null;
    tvLiveCancelView.setOnClickListener(null);
    tvLiveCancelView = null;
    tvLiveStartView.setOnClickListener(null);
    tvLiveStartView = null;
    tvProductsView.setOnClickListener(null);
    tvProductsView = null;
    tvBuyersView.setOnClickListener(null);
    tvBuyersView = null;
    tvAnchorsView.setOnClickListener(null);
    tvAnchorsView = null;
    tvLianmaiView.setOnClickListener(null);
    tvLianmaiView = null;
    tvLianmaiEndView.setOnClickListener(null);
    tvLianmaiEndView = null;
    tvLiveStopView.setOnClickListener(null);
    tvLiveStopView = null;
  }
}
