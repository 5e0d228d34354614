/*
 * Connects CouponVerifyActivity's annotated fields and click handler to views found under a root
 * view. Each required view is looked up by id and cast to the field's type. Both clickable views
 * forward to the activity's single onViewClicked, through listeners that suppress rapid repeat
 * taps. unbind clears the fields and listeners and may run only once.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanroro.module_mine.R;

public class CouponVerifyActivity_ViewBinding implements Unbinder {
  private CouponVerifyActivity target;

  private View tvVerifyView;
  private View imgCouponCopyView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  public CouponVerifyActivity_ViewBinding(CouponVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponVerifyActivity_ViewBinding(final CouponVerifyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the requested class.
    // The quoted field name appears in that error.
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_coupon_icon, "field 'mImgIcon'", ImageView.class);
    target.mTvCouponNmae = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'mTvCouponNmae'", TextView.class);
    target.mTvCouponStyle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_style, "field 'mTvCouponStyle'", TextView.class);
    target.mTvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'mTvCouponMoney'", TextView.class);
    target.mTvCouponPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_pay_money, "field 'mTvCouponPayMoney'", TextView.class);
    target.mTvCouponPayTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_pay_time, "field 'mTvCouponPayTime'", TextView.class);
    target.mTvCouponResult = Utils.findRequiredViewAsType(source, R.id.tv_coupon_result, "field 'mTvCouponResult'", TextView.class);
    target.mTvCouponId = Utils.findRequiredViewAsType(source, R.id.tv_coupon_id, "field 'mTvCouponId'", TextView.class);
    target.mTvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'mTvCouponTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_introduction, "field 'webView'", WebView.class);
    target.mTvCouponDescription = Utils.findRequiredViewAsType(source, R.id.tv_coupon_description, "field 'mTvCouponDescription'", TextView.class);
    View view;
    // Both views are kept in fields so unbind can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.tv_verify, "method 'onViewClicked'");
    tvVerifyView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // which keeps the confirm dialog or copy action from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_coupon_copy, "method 'onViewClicked'");
    imgCouponCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponVerifyActivity target = this.target;
    // A second unbind throws instead of failing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIcon = null;
    target.mTvCouponNmae = null;
    target.mTvCouponStyle = null;
    target.mTvCouponMoney = null;
    target.mTvCouponPayMoney = null;
    target.mTvCouponPayTime = null;
    target.mTvCouponResult = null;
    target.mTvCouponId = null;
    target.mTvCouponTime = null;
    target.webView = null;
    target.mTvCouponDescription = null;

    // Listeners are cleared so the views no longer keep the activity reachable through the
    // anonymous classes.
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
    imgCouponCopyView.setOnClickListener(null);
    imgCouponCopyView = null;
  }
}
