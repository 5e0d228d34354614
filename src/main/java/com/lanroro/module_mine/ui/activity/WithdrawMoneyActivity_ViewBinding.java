/*
 * Connects WithdrawMoneyActivity's fields to the views of its layout and routes two clicks into
 * onViewClicked. Each view is looked up by id under a root view, checked against the expected type
 * and assigned to the activity. The two click views are kept in fields so that unbind can detach
 * their listeners. unbind nulls every field, and calling it a second time throws.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanroro.module_mine.R;

public class WithdrawMoneyActivity_ViewBinding implements Unbinder {
  private WithdrawMoneyActivity target;

  /**
   * Holds the "withdraw all" view so that its listener can be removed in unbind.
   */
  private View view2131428048;

  private View view2131427873;

  public WithdrawMoneyActivity_ViewBinding(WithdrawMoneyActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawMoneyActivity_ViewBinding(final WithdrawMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.mEdMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEdMoney'", EditText.class);
    target.mImgWitdrawStyle = Utils.findRequiredViewAsType(source, R.id.img_withdraw_style, "field 'mImgWitdrawStyle'", ImageView.class);
    target.mTvWithdrawId = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_id, "field 'mTvWithdrawId'", TextView.class);
    target.mTvWithdrawStyle = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_style, "field 'mTvWithdrawStyle'", TextView.class);
    target.mTvAllWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_withdraw_money, "field 'mTvAllWithdrawMoney'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "field 'mTvWithdrawAll' and method 'onViewClicked'");
    target.mTvWithdrawAll = Utils.castView(view, R.id.tv_withdraw_all, "field 'mTvWithdrawAll'", TextView.class);
    view2131428048 = view;
    // The debouncing listener passes a click on to onViewClicked, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRelatMerchant = Utils.findRequiredViewAsType(source, R.id.rl_merchant, "field 'mRelatMerchant'", RelativeLayout.class);
    target.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'mTvMerchantName'", TextView.class);
    target.mImgCheckout = Utils.findRequiredViewAsType(source, R.id.img_checkout_merchant, "field 'mImgCheckout'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The withdraw button only gets a handler and no field, so here the view is kept only for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tc_withdraw, "method 'onViewClicked'");
    view2131427873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawMoneyActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdMoney = null;
    target.mImgWitdrawStyle = null;
    target.mTvWithdrawId = null;
    target.mTvWithdrawStyle = null;
    target.mTvAllWithdrawMoney = null;
    target.mTvWithdrawAll = null;
    target.mRelatMerchant = null;
    target.mTvMerchantName = null;
    target.mImgCheckout = null;
    target.view = null;

    view2131428048.setOnClickListener(null);
    view2131428048 = null;
    view2131427873.setOnClickListener(null);
    view2131427873 = null;
  }
}
