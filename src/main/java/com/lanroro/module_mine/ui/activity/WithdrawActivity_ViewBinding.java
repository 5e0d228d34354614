/*
 * Connects the withdraw screen's layouts and text fields to views found under a root view, and
 * sends four clickable views to the screen's single click handler. The one-argument constructor
 * uses the window's decor view as the root. The Alipay row is both a bound field and a click
 * target, so it is looked up once and cast. The other three click targets are kept only so that
 * unbind can detach them. unbind nulls every field and listener, and a second call throws.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanroro.module_mine.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View llWithdrawAliView;

  private View tvAliBindView;

  private View tvWxBindView;

  private View llWithdrawWxView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once because it serves both as the mLinearWithdrawAli field and as a
    // click target.
    view = Utils.findRequiredView(source, R.id.ll_withdraw_ali, "field 'mLinearWithdrawAli' and method 'onViewClicked'");
    // The cast throws if the view is not a LinearLayout, so a layout change is caught when
    // binding.
    target.mLinearWithdrawAli = Utils.castView(view, R.id.ll_withdraw_ali, "field 'mLinearWithdrawAli'", LinearLayout.class);
    llWithdrawAliView = view;
    // Debouncing drops rapid repeat taps, so one double tap does not start two withdraw routes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound fields only, so they get no listener.
    target.mTvWxBindtV = Utils.findRequiredViewAsType(source, R.id.tv_wx_bind_tv, "field 'mTvWxBindtV'", TextView.class);
    target.mTvAliBindtV = Utils.findRequiredViewAsType(source, R.id.tv_ali_bind_tv, "field 'mTvAliBindtV'", TextView.class);
    target.mRlWxUnBind = Utils.findRequiredViewAsType(source, R.id.rl_wx_unbind, "field 'mRlWxUnBind'", RelativeLayout.class);
    target.mRlALiUnBind = Utils.findRequiredViewAsType(source, R.id.rl_ali_unbind, "field 'mRlALiUnBind'", RelativeLayout.class);
    target.mRlWxBind = Utils.findRequiredViewAsType(source, R.id.rl_wx_bind_info, "field 'mRlWxBind'", RelativeLayout.class);
    target.mRlALiBind = Utils.findRequiredViewAsType(source, R.id.rl_ali_bind_info, "field 'mRlALiBind'", RelativeLayout.class);
    target.mTvWxBindName = Utils.findRequiredViewAsType(source, R.id.tv_wx_bind_name, "field 'mTvWxBindName'", TextView.class);
    target.mTvWxBindId = Utils.findRequiredViewAsType(source, R.id.tv_wx_bind_id, "field 'mTvWxBindId'", TextView.class);
    target.mTvAliBindName = Utils.findRequiredViewAsType(source, R.id.tv_ali_bind_name, "field 'mTvAliBindName'", TextView.class);
    target.mTvAliBindId = Utils.findRequiredViewAsType(source, R.id.tv_ali_bind_id, "field 'mTvAliBindId'", TextView.class);
    // The Alipay bind button is not a field; it is kept only so that its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_ali_bind, "method 'onViewClicked'");
    tvAliBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This button's taps also reach onViewClicked, so whatever it does is decided there by its id.
    view = Utils.findRequiredView(source, R.id.tv_wx_bind, "method 'onViewClicked'");
    tvWxBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WeChat row is bound only as a click target, with no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_withdraw_wx, "method 'onViewClicked'");
    llWithdrawWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearWithdrawAli = null;
    target.mTvWxBindtV = null;
    target.mTvAliBindtV = null;
    target.mRlWxUnBind = null;
    target.mRlALiUnBind = null;
    target.mRlWxBind = null;
    target.mRlALiBind = null;
    target.mTvWxBindName = null;
    target.mTvWxBindId = null;
    target.mTvAliBindName = null;
    target.mTvAliBindId = null;

    // All four listeners are removed before their references are dropped, so no view keeps calling
    // the finished activity.
    llWithdrawAliView.setOnClickListener(null);
    llWithdrawAliView = null;
    tvAliBindView.setOnClickListener(null);
    tvAliBindView = null;
    tvWxBindView.setOnClickListener(null);
    tvWxBindView = null;
    llWithdrawWxView.setOnClickListener(null);
    llWithdrawWxView = null;
  }
}
