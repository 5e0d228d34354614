/*
 * Binds HomeMineFragment's profile and order screen to the view passed in: 19 views are stored in
 * fragment fields and 17 views get a click listener, and every listener forwards to the fragment's
 * one onViewClicked(View). Three views, tv_compile, cl_anchor_earnings and cl_merchant_earnings,
 * are both fields and click targets. unbind nulls the 19 fields, then detaches all 17 listeners
 * and drops the stored views; it may run only once.
 */
package com.lanroro.module_mine.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanroro.module_mine.R;
import com.lanroro.module_mine.widget.ShowMoneyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeMineFragment_ViewBinding implements Unbinder {
  private HomeMineFragment target;

  /**
   * Each view7f… field holds one clickable view so that unbind can detach its listener; these
   * fields are used nowhere else in this class.
   */
  private View view7f0b012d;

  private View view7f0b013c;

  private View view7f0b00d6;

  private View view7f0b0139;

  private View view7f0b013a;

  private View view7f0b0133;

  private View view7f0b013b;

  private View view7f0b0134;

  private View view7f0b01a8;

  private View view7f0b010d;

  private View view7f0b012c;

  private View view7f0b0129;

  private View view7f0b012b;

  private View view7f0b012a;

  private View view7f0b0075;

  private View view7f0b0076;

  private View view7f0b0265;

  /**
   * Only this two-argument form exists, so the caller supplies the fragment's root; every id below
   * must exist under it, or the lookup throws and binding stops at that view.
   */
  public HomeMineFragment_ViewBinding(final HomeMineFragment target, View source) {
    this.target = target;

    // One local carries each clickable view from lookup to its field and its listener.
    View view;
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    // For a view that is both a field and a click target, one findRequiredView serves both, and
    // castView then checks the type before the field is set.
    view = Utils.findRequiredView(source, R.id.tv_compile, "field 'tv_compile' and method 'onViewClicked'");
    target.tv_compile = Utils.castView(view, R.id.tv_compile, "field 'tv_compile'", TextView.class);
    // Stored after the field is set; unbind later removes the listener through this reference.
    view7f0b0265 = view;
    // Every listener here debounces, so rapid repeated taps are dropped before onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The profile texts and the avatar are fields only, with no listener.
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    target.tv_attrntion = Utils.findRequiredViewAsType(source, R.id.tv_attrntion, "field 'tv_attrntion'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    // Both earnings panels follow the same cast-then-listen steps as tv_compile, so each is kept
    // as a field and is also clickable.
    view = Utils.findRequiredView(source, R.id.cl_anchor_earnings, "field 'cl_anchor_earnings' and method 'onViewClicked'");
    target.cl_anchor_earnings = Utils.castView(view, R.id.cl_anchor_earnings, "field 'cl_anchor_earnings'", ConstraintLayout.class);
    view7f0b0075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_merchant_earnings, "field 'cl_merchant_earnings' and method 'onViewClicked'");
    target.cl_merchant_earnings = Utils.castView(view, R.id.cl_merchant_earnings, "field 'cl_merchant_earnings'", ConstraintLayout.class);
    view7f0b0076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order count text views get no clicks themselves; the clickable ll_ and ii_ rows are
    // bound further down.
    target.mLinearOrderManagment = Utils.findRequiredViewAsType(source, R.id.ll_order_managment, "field 'mLinearOrderManagment'", LinearLayout.class);
    target.mTvWaitPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'mTvWaitPayNumber'", TextView.class);
    target.mTvWaitConfirmNumber = Utils.findRequiredViewAsType(source, R.id.tv_wait_confirm, "field 'mTvWaitConfirmNumber'", TextView.class);
    target.mTvWaitShipNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_count, "field 'mTvWaitShipNumber'", TextView.class);
    target.mTvWiatStockNumber = Utils.findRequiredViewAsType(source, R.id.tv_wait_stock, "field 'mTvWiatStockNumber'", TextView.class);
    target.mTvWaitStockUpNumber = Utils.findRequiredViewAsType(source, R.id.tv_wait_stock_up, "field 'mTvWaitStockUpNumber'", TextView.class);
    target.mTvCompleteNumber = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'mTvCompleteNumber'", TextView.class);
    // img_authentication and tv_noanchor are display-only fields.
    target.img_authentication = Utils.findRequiredViewAsType(source, R.id.img_authentication, "field 'img_authentication'", ImageView.class);
    target.tv_noanchor = Utils.findRequiredViewAsType(source, R.id.tv_noanchor, "field 'tv_noanchor'", TextView.class);
    // Both are typed as this module's ShowMoneyTextView, so a plain TextView under either id would
    // fail the typed lookup.
    target.showMoneyTextViewShanghu = Utils.findRequiredViewAsType(source, R.id.tv_money_shanghu, "field 'showMoneyTextViewShanghu'", ShowMoneyTextView.class);
    target.showMoneyTextViewZhubo = Utils.findRequiredViewAsType(source, R.id.tv_money_zhubo, "field 'showMoneyTextViewZhubo'", ShowMoneyTextView.class);
    // The 14 views from here on are click targets only, with no fragment field; the fragment
    // reaches them only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.linear_verification, "method 'onViewClicked'");
    view7f0b012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order status rows (wait stock up, wait pay, wait confirm, wait ship, complete, wait
    // stock and all orders) each pass their own view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_wait_stock_up, "method 'onViewClicked'");
    view7f0b013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ii_wait_pay, "method 'onViewClicked'");
    view7f0b00d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_confirm, "method 'onViewClicked'");
    view7f0b0139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_ship, "method 'onViewClicked'");
    view7f0b013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complete, "method 'onViewClicked'");
    view7f0b0133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_stock, "method 'onViewClicked'");
    view7f0b013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    view7f0b0134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_img is a click target only; the avatar iv_head bound above has no listener of its own.
    view = Utils.findRequiredView(source, R.id.rl_img, "method 'onViewClicked'");
    view7f0b01a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The settings, merchant, anchor, fans and attention entries all end in the same
    // onViewClicked, so a new case there must match on its view id.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    view7f0b010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_merchant, "method 'onViewClicked'");
    view7f0b012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_anchor, "method 'onViewClicked'");
    view7f0b0129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_fans, "method 'onViewClicked'");
    view7f0b012b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_attention, "method 'onViewClicked'");
    view7f0b012a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets unbind null the field first and still clear the fragment's
    // views.
    HomeMineFragment target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 19 fields set in the constructor are nulled here, including the three that are also
    // click targets.
    target.tv_user_name = null;
    target.tv_compile = null;
    target.tv_introduction = null;
    target.tv_attrntion = null;
    target.tv_fans = null;
    target.iv_head = null;
    target.cl_anchor_earnings = null;
    target.cl_merchant_earnings = null;
    target.mLinearOrderManagment = null;
    target.mTvWaitPayNumber = null;
    target.mTvWaitConfirmNumber = null;
    target.mTvWaitShipNumber = null;
    target.mTvWiatStockNumber = null;
    target.mTvWaitStockUpNumber = null;
    target.mTvCompleteNumber = null;
    target.img_authentication = null;
    target.tv_noanchor = null;
    target.showMoneyTextViewShanghu = null;
    target.showMoneyTextViewZhubo = null;

    // Listeners are removed in a different order from binding, which does no harm since each
    // removal touches only its own view; all 17 are covered.
    view7f0b012d.setOnClickListener(null);
    view7f0b012d = null;
    view7f0b013c.setOnClickListener(null);
    view7f0b013c = null;
    view7f0b00d6.setOnClickListener(null);
    view7f0b00d6 = null;
    view7f0b0139.setOnClickListener(null);
    view7f0b0139 = null;
    view7f0b013a.setOnClickListener(null);
    view7f0b013a = null;
    view7f0b0133.setOnClickListener(null);
    view7f0b0133 = null;
    view7f0b013b.setOnClickListener(null);
    view7f0b013b = null;
    view7f0b0134.setOnClickListener(null);
    view7f0b0134 = null;
    view7f0b01a8.setOnClickListener(null);
    view7f0b01a8 = null;
    view7f0b010d.setOnClickListener(null);
    view7f0b010d = null;
    view7f0b012c.setOnClickListener(null);
    view7f0b012c = null;
    view7f0b0129.setOnClickListener(null);
    view7f0b0129 = null;
    view7f0b012b.setOnClickListener(null);
    view7f0b012b = null;
    view7f0b012a.setOnClickListener(null);
    view7f0b012a = null;
    view7f0b0075.setOnClickListener(null);
    view7f0b0075 = null;
    view7f0b0076.setOnClickListener(null);
    view7f0b0076 = null;
    // tv_compile's listener is released last, though it was bound first; its field was already
    // nulled above, so only view7f0b0265 still reaches it.
    view7f0b0265.setOnClickListener(null);
    view7f0b0265 = null;
  }
}
