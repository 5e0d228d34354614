/*
 * Binds OrderInfoActivity's order detail screen: 34 views are looked up by id under the root and
 * written into the activity's fields, then four views are wired to the activity's onViewClicked.
 * Fields are assigned first and listeners after, and unbind undoes them in the same order: it
 * clears the fields, then detaches each listener and drops its reference. The binding holds the
 * activity in target until unbind, which may run only once.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanroro.module_mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  /**
   * Each of these four holds a clicked view only so unbind can remove its listener; the activity
   * sees these views only through onViewClicked.
   */
  private View imgBackView;
  private View imgCopyView;
  private View tvOperationView;
  private View imgLogisticsCopyView;

  /**
   * Starts from the decor view, so the whole window is searched; every id below is required there.
   */
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call back into the activity.
   */
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    // The avatar is typed as CircleImageView, so the view under img_shop_heard must be of that
    // type or the typed lookup fails.
    target.mImgShopHeard = Utils.findRequiredViewAsType(source, R.id.img_shop_heard, "field 'mImgShopHeard'", CircleImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'mTvShopPhone'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Text views and the RelativeLayout rows around them are bound as separate fields, so
    // mTvOrderDisabledTime is paired with mRLOrderDisabledTime further down.
    target.mTvOrderDisabledTime = Utils.findRequiredViewAsType(source, R.id.tv_order_disabled_time, "field 'mTvOrderDisabledTime'", TextView.class);
    target.mTvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'mTvGoodsInfo'", TextView.class);
    target.mTvGoodsInfoMsg = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_msg, "field 'mTvGoodsInfoMsg'", TextView.class);
    target.mTvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'mTvNamePhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    // The only list on the screen, bound under the generic recyclerView id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Money text views run from tv_pay_money to tv_coid_amnount; the last three each have a
    // matching rl_ row bound further down.
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvDiscountAmnount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amnount, "field 'mTvDiscountAmnount'", TextView.class);
    target.mTvCoidAmnount = Utils.findRequiredViewAsType(source, R.id.tv_coid_amnount, "field 'mTvCoidAmnount'", TextView.class);
    // Five times run from submit to complete, and each of submit, pay, stock, shipments and
    // complete also has an rl_ row.
    target.mTvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'mTvSubmitTime'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvStockTime = Utils.findRequiredViewAsType(source, R.id.tv_stock_time, "field 'mTvStockTime'", TextView.class);
    target.mTvShipmentsTime = Utils.findRequiredViewAsType(source, R.id.tv_shipments_time, "field 'mTvShipmentsTime'", TextView.class);
    target.mTvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'mTvCompleteTime'", TextView.class);
    // Of the two logistics texts, only the id has its own row, rl_logistics_id, and a copy button,
    // img_logistics_copy.
    target.mTvLogisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logistics_name, "field 'mTvLogisticsName'", TextView.class);
    target.mTvLogisticsId = Utils.findRequiredViewAsType(source, R.id.tv_logistics_id, "field 'mTvLogisticsId'", TextView.class);
    target.mRLOrderDisabledTime = Utils.findRequiredViewAsType(source, R.id.rl_order_disabled_time, "field 'mRLOrderDisabledTime'", RelativeLayout.class);
    target.mRLLogisticsId = Utils.findRequiredViewAsType(source, R.id.rl_logistics_id, "field 'mRLLogisticsId'", RelativeLayout.class);
    target.mRLCompleteTime = Utils.findRequiredViewAsType(source, R.id.rl_complete_time, "field 'mRLCompleteTime'", RelativeLayout.class);
    target.mRLShipmentsTime = Utils.findRequiredViewAsType(source, R.id.rl_shipments_time, "field 'mRLShipmentsTime'", RelativeLayout.class);
    target.mRLStockTime = Utils.findRequiredViewAsType(source, R.id.rl_stock_time, "field 'mRLStockTime'", RelativeLayout.class);
    target.mRLPayTime = Utils.findRequiredViewAsType(source, R.id.rl_pay_time, "field 'mRLPayTime'", RelativeLayout.class);
    // mRLOperation comes from rl_order_operation, while the text view tv_operation is both a field
    // here and a click target below.
    target.mRLOperation = Utils.findRequiredViewAsType(source, R.id.rl_order_operation, "field 'mRLOperation'", RelativeLayout.class);
    // The same id is looked up again for the click listener, so mTvOperation and tvOperationView
    // refer to one view object.
    target.mTvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'mTvOperation'", TextView.class);
    target.mRLtTotalMoney = Utils.findRequiredViewAsType(source, R.id.rl_total_money, "field 'mRLtTotalMoney'", RelativeLayout.class);
    target.mRLDiscountAmnount = Utils.findRequiredViewAsType(source, R.id.rl_discount_amnount, "field 'mRLDiscountAmnount'", RelativeLayout.class);
    target.mRLCoidAmnount = Utils.findRequiredViewAsType(source, R.id.rl_coid_amnount, "field 'mRLCoidAmnount'", RelativeLayout.class);
    target.mRLSubmitTime = Utils.findRequiredViewAsType(source, R.id.rl_submit_time, "field 'mRLSubmitTime'", RelativeLayout.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    // One local is reused for each clickable view, because it is copied into a field right after
    // lookup.
    View view;
    // Back, copy, operation and logistics copy all forward to onViewClicked with the clicked view,
    // so that method must branch on the view id.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // Debouncing drops rapid repeated taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_copy, "method 'onViewClicked'");
    imgCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operation, "method 'onViewClicked'");
    tvOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_logistics_copy, "method 'onViewClicked'");
    imgLogisticsCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so the rest of unbind still has the
    // activity whose fields it clears.
    OrderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there must be added here
    // too, or the activity keeps that view after unbind.
    target.mImgShopHeard = null;
    target.mTvShopName = null;
    target.mTvShopPhone = null;
    target.mTvTitle = null;
    target.mTvOrderDisabledTime = null;
    target.mTvGoodsInfo = null;
    target.mTvGoodsInfoMsg = null;
    target.mTvNamePhone = null;
    target.mTvAddress = null;
    target.recyclerView = null;
    target.mTvPayMoney = null;
    target.mTvTotalMoney = null;
    target.mTvDiscountAmnount = null;
    target.mTvCoidAmnount = null;
    target.mTvSubmitTime = null;
    target.mTvPayTime = null;
    target.mTvStockTime = null;
    target.mTvShipmentsTime = null;
    target.mTvCompleteTime = null;
    target.mTvLogisticsName = null;
    target.mTvLogisticsId = null;
    target.mRLOrderDisabledTime = null;
    target.mRLLogisticsId = null;
    target.mRLCompleteTime = null;
    target.mRLShipmentsTime = null;
    target.mRLStockTime = null;
    target.mRLPayTime = null;
    target.mRLOperation = null;
    target.mTvOperation = null;
    target.mRLtTotalMoney = null;
    target.mRLDiscountAmnount = null;
    target.mRLCoidAmnount = null;
    target.mRLSubmitTime = null;
    target.mTvOrderId = null;

    // Removing a listener needs the stored reference, so each listener is cleared before its field
    // is set to null.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCopyView.setOnClickListener(null);
    imgCopyView = null;
    tvOperationView.setOnClickListener(null);
    tvOperationView = null;
    imgLogisticsCopyView.setOnClickListener(null);
    imgLogisticsCopyView = null;
  }
}
