/*
 * Connects WithdrawResultActivity's fields to the views of its result layout. Each view is looked
 * up by id under a root view, checked against the expected type and assigned to the activity. The
 * back view is also wired to onViewClicked through a debouncing listener and kept in a field so
 * unbind can detach that listener. unbind nulls every field and throws if the bindings are already
 * cleared.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanroro.module_mine.R;

public class WithdrawResultActivity_ViewBinding implements Unbinder {
  private WithdrawResultActivity target;

  /**
   * Holds the back view so that its listener can be removed in unbind.
   */
  private View view2131428031;

  public WithdrawResultActivity_ViewBinding(WithdrawResultActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawResultActivity_ViewBinding(final WithdrawResultActivity target, View source) {
    this.target = target;

    View view;
    target.mImgWithDrawStyle = Utils.findRequiredViewAsType(source, R.id.img_withdraw_style, "field 'mImgWithDrawStyle'", ImageView.class);
    target.mTvWithdrawResuleTwo = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_result_two, "field 'mTvWithdrawResuleTwo'", TextView.class);
    target.mTvWithdrawResuleThree = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_result_three, "field 'mTvWithdrawResuleThree'", TextView.class);
    target.mLinearWithdrawResuleTwoSuccess = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_result_two_success, "field 'mLinearWithdrawResuleTwoSuccess'", LinearLayout.class);
    target.mLinearWithdrawResuleThreeSuccess = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_result_three_success, "field 'mLinearWithdrawResuleThreeSuccess'", LinearLayout.class);
    target.mTvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'mTvWithdrawMoney'", TextView.class);
    target.mTvWithdrawStyle = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_style, "field 'mTvWithdrawStyle'", TextView.class);
    // The back view is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_success_back, "field 'mTvSuccessBack' and method 'onViewClicked'");
    target.mTvSuccessBack = Utils.castView(view, R.id.tv_success_back, "field 'mTvSuccessBack'", TextView.class);
    view2131428031 = view;
    // A click goes to onViewClicked, which finishes the activity when the view id matches the back
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAccountingTime = Utils.findRequiredViewAsType(source, R.id.tv_accounting_time, "field 'mTvAccountingTime'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawResultActivity target = this.target;
    // Nulling target right after this check makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgWithDrawStyle = null;
    target.mTvWithdrawResuleTwo = null;
    target.mTvWithdrawResuleThree = null;
    target.mLinearWithdrawResuleTwoSuccess = null;
    target.mLinearWithdrawResuleThreeSuccess = null;
    target.mTvWithdrawMoney = null;
    target.mTvWithdrawStyle = null;
    target.mTvSuccessBack = null;
    target.mTvAccountingTime = null;

    // Detaching the listener stops clicks from reaching an activity that has already been unbound.
    view2131428031.setOnClickListener(null);
    view2131428031 = null;
  }
}
