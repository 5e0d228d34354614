/*
 * Connects the verification screen's fields to views found under a root view, and sends the verify
 * button and the copy icon to the screen's click handler. The one-argument constructor uses the
 * window's decor view as the root. unbind clears the fields and listeners and may run only once.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanroro.module_mine.R;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  private View tvVerifyView;

  private View imgVerifyOrderCopyView;

  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // The window's decor view is used as the root, so every id below is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails at bind time rather than at first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_verificaiton, "field 'recyclerView'", RecyclerView.class);
    target.mTvOrderStyle = Utils.findRequiredViewAsType(source, R.id.tv_order_style, "field 'mTvOrderStyle'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
    target.mTvOrderTimeDis = Utils.findRequiredViewAsType(source, R.id.tv_verify_order_time, "field 'mTvOrderTimeDis'", TextView.class);
    target.mTvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'mTvOrderType'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_verify, "method 'onViewClicked'");
    // The view is kept so that unbind can remove its listener later.
    tvVerifyView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on verify does not open the
    // dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_verify_order_copy, "method 'onViewClicked'");
    imgVerifyOrderCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    // A second unbind throws because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTvOrderStyle = null;
    target.mTvOrderTime = null;
    target.mTvOrderNumber = null;
    target.mTvOrderMoney = null;
    target.mTvOrderTimeDis = null;
    target.mTvOrderType = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
    imgVerifyOrderCopyView.setOnClickListener(null);
    imgVerifyOrderCopyView = null;
  }
}
