/*
 * Shows the detail screen for one merchant order passed in through the intent and offers the
 * action that fits the order's status mode. initView reads the order and mode extras, fills the
 * item list and customer header, and then setTvInfo decides, per mode, which rows to hide and
 * which fields to fill. Clicks either copy a number or open a stock-up confirm dialog or a ship
 * dialog, and their confirmations go to the presenter. The presenter answers through stockUpStyle
 * or shipOrder, which close the dialog and, on success, finish with a result code. While the
 * screen is resumed, a decor-view layout listener reports keyboard hide or show to the ship
 * dialog.
 */
package com.lanroro.module_mine.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.common.utils.ImageLoaderUtil;
import com.brinevio.net.http.response.mine.AddressBean;
import com.brinevio.net.http.response.mine.BaseOrderItemResponse;
import com.luck.picture.lib.tools.ToastUtils;
import com.lanroro.module_mine.Listener.OnKeyBoardHideListener;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;
import com.lanroro.module_mine.contract.OrderInfoConsract;
import com.lanroro.module_mine.present.OrderInfoPresent;
import com.lanroro.module_mine.ui.adapter.OrderInfoAdapter;
import com.lanroro.module_mine.ui.dialog.CommonDialog;
import com.lanroro.module_mine.ui.dialog.WaitShipDialog;
import com.lanroro.module_mine.utils.CopyUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Serves as the view side of the order-info contract: the presenter made in ProvidePresent calls
 * back into stockUpStyle and shipOrder.
 */
public class OrderInfoActivity extends BaseUIActivity<OrderInfoPresent> implements OrderInfoConsract.OrderInfoView {
    /**
     * Views are bound through R2 ids because annotation values must be constants, while
     * onViewClicked compares against R ids at runtime.
     */
    @BindView(R2.id.img_shop_heard)
    CircleImageView mImgShopHeard;
    @BindView(R2.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R2.id.tv_shop_phone)
    TextView mTvShopPhone;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_order_disabled_time)
    TextView mTvOrderDisabledTime;
    @BindView(R2.id.tv_goods_info)
    TextView mTvGoodsInfo;
    @BindView(R2.id.tv_goods_info_msg)
    TextView mTvGoodsInfoMsg;
    @BindView(R2.id.tv_name_phone)
    TextView mTvNamePhone;
    @BindView(R2.id.tv_address)
    TextView mTvAddress;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R2.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R2.id.tv_discount_amnount)
    TextView mTvDiscountAmnount;
    @BindView(R2.id.tv_coid_amnount)
    TextView mTvCoidAmnount;
    @BindView(R2.id.tv_submit_time)
    TextView mTvSubmitTime;
    @BindView(R2.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R2.id.tv_stock_time)
    TextView mTvStockTime;
    @BindView(R2.id.tv_shipments_time)
    TextView mTvShipmentsTime;
    @BindView(R2.id.tv_complete_time)
    TextView mTvCompleteTime;
    @BindView(R2.id.tv_logistics_name)
    TextView mTvLogisticsName;
    @BindView(R2.id.tv_logistics_id)
    TextView mTvLogisticsId;
    /**
     * Each rl_ field is a whole label-and-value row; setTvInfo sets the ones that do not apply to
     * the mode to GONE, so they take no space.
     */
    @BindView(R2.id.rl_order_disabled_time)
    RelativeLayout mRLOrderDisabledTime;
    @BindView(R2.id.rl_logistics_id)
    RelativeLayout mRLLogisticsId;
    @BindView(R2.id.rl_complete_time)
    RelativeLayout mRLCompleteTime;
    @BindView(R2.id.rl_shipments_time)
    RelativeLayout mRLShipmentsTime;
    @BindView(R2.id.rl_stock_time)
    RelativeLayout mRLStockTime;
    @BindView(R2.id.rl_pay_time)
    RelativeLayout mRLPayTime;
    @BindView(R2.id.rl_order_operation)
    RelativeLayout mRLOperation;
    @BindView(R2.id.tv_operation)
    TextView mTvOperation;
    @BindView(R2.id.rl_total_money)
    RelativeLayout mRLtTotalMoney;
    @BindView(R2.id.rl_discount_amnount)
    RelativeLayout mRLDiscountAmnount;
    @BindView(R2.id.rl_coid_amnount)
    RelativeLayout mRLCoidAmnount;
    @BindView(R2.id.rl_submit_time)
    RelativeLayout mRLSubmitTime;
    @BindView(R2.id.tv_order_id)
    TextView mTvOrderId;

    private OrderInfoAdapter orderInfoAdapter;
    /**
     * Order from the "orderinfo" extra; every displayed field and every action reads from it, so
     * it must be present once initView runs.
     */
    private BaseOrderItemResponse orderItemResponse;
    private WaitShipDialog waitShipDialog;
    private CommonDialog commonDialog;
    /**
     * Status mode from the "mode" extra; it picks the branch in setTvInfo and what a tap on
     * tv_operation does.
     */
    private String mMode = "";
    /**
     * Kept so the WAIT_SHIPPING branch of setTvInfo can read the "address" extra later.
     */
    private Intent intent;
    /**
     * Assigned only in the WAIT_SHIPPING branch; while it is null, showWaitShipDialog does
     * nothing.
     */
    private List<AddressBean> mAdressList;

    /**
     * Taken from the ship dialog when that dialog is first built; until then the layout listener
     * returns early.
     */
    public OnKeyBoardHideListener onKeyBoardHideListener;
    /**
     * Kept so onPause removes the same listener instance that onResume added.
     */
    private View.OnLayoutChangeListener onLayoutChangeListener;
    @Override
    public OrderInfoPresent ProvidePresent() {

        // Passes this activity for both constructor arguments.
        return new OrderInfoPresent(this, this);
    }

    @Override
    public void initView() {
        // The layout supplies its own header with an img_back button, so the base title bar and
        // divider are turned off.
        setTitleBarEnable(false);
        setDivideLine(false);
        intent = getIntent();
        // The extra is cast to BaseOrderItemResponse and dereferenced a few lines below, so a
        // missing extra fails here.
        orderItemResponse = (BaseOrderItemResponse) intent.getSerializableExtra("orderinfo");
        mMode = intent.getStringExtra("mode");

        orderInfoAdapter = new OrderInfoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The items are handed to the adapter before the adapter is attached to the list.
        orderInfoAdapter.setNewData(orderItemResponse.getMerchantOrderItemList());
        recyclerView.setAdapter(orderInfoAdapter);
        mTvOrderId.setText("订单号："+orderItemResponse.getOrderNum());
        ImageLoaderUtil.loadImageToCircleHeader(orderItemResponse.getCustomerHeadimgurl(), mImgShopHeard);
        mTvShopName.setText(orderItemResponse.getCustomerNickName());
        mTvShopPhone.setText(orderItemResponse.getCustomerMobile());
        // Runs last because it needs both mMode and orderItemResponse set.
        setTvInfo();

    }

    /**
     * Rows not hidden here keep their visibility from the layout. A mode that matches no case
     * hides nothing and fills no field.
     */
    private void setTvInfo() {
        // The goods total is the sum of each item's base amount. For example, items of 10.0 and
        // 2.5 give 12.5, shown as "¥ 12.5", and an empty list shows "¥ 0.0".
        double totleAmount=0f;
        for (BaseOrderItemResponse.MerchantOrderItemListBean orderItemListBean : orderItemResponse.getMerchantOrderItemList()) {
            totleAmount = totleAmount + orderItemListBean.getBaseAmount();
        }
        switch (mMode) {
            case "WAIT_STOCK"://待备货
                mTvTitle.setText("待备货");
                // Only WAIT_STOCK and WAIT_SHIPPING make the operation row visible; every other
                // mode leaves it as laid out.
                mRLOperation.setVisibility(View.VISIBLE);
                mTvOperation.setText("备货");
                mRLOrderDisabledTime.setVisibility(View.GONE);
                mRLStockTime.setVisibility(View.GONE);
                mRLLogisticsId.setVisibility(View.GONE);
                mRLShipmentsTime.setVisibility(View.GONE);
                mRLCompleteTime.setVisibility(View.GONE);
                // This branch always shows the pickup labels, so the store's name and address fill
                // the receiver fields.
                mTvGoodsInfo.setText("自提｜自提地址");
                mTvGoodsInfoMsg.setText("买家已付款，等待您备货");
                // Pay amount and goods total get a "¥ " prefix, and the coupon discount and coid
                // amount get "-¥ ", the same pattern every mode repeats.
                mTvPayMoney.setText("¥ " + orderItemResponse.getPayAmount());
                mTvTotalMoney.setText("¥ " + totleAmount);
                mTvDiscountAmnount.setText("-¥ " + orderItemResponse.getCouponDiscountAmount());
                mTvCoidAmnount.setText("-¥ " + orderItemResponse.getCoidAmount());
                mTvNamePhone.setText(orderItemResponse.getMerchantStoreName());
                mTvAddress.setText(orderItemResponse.getMerchantStoreAddress());
                mTvSubmitTime.setText(orderItemResponse.getDateCreated());
                mTvPayTime.setText(orderItemResponse.getDatePayment());
                break;
            case "WAIT_SHOP_PICKUP"://待自提
                mTvTitle.setText("待自提");
                mTvGoodsInfo.setText("自提｜自提地址");
                mTvGoodsInfoMsg.setText("您已备货，等待买家提货");
                mRLOrderDisabledTime.setVisibility(View.GONE);
                mRLLogisticsId.setVisibility(View.GONE);
                mRLShipmentsTime.setVisibility(View.GONE);
                mRLCompleteTime.setVisibility(View.GONE);
                mTvPayMoney.setText("¥ " + orderItemResponse.getPayAmount());
                mTvTotalMoney.setText("¥ " + totleAmount);
                mTvDiscountAmnount.setText("-¥ " + orderItemResponse.getCouponDiscountAmount());
                mTvCoidAmnount.setText("-¥ " + orderItemResponse.getCoidAmount());
                mTvNamePhone.setText(orderItemResponse.getMerchantStoreName());
                mTvAddress.setText(orderItemResponse.getMerchantStoreAddress());
                mTvSubmitTime.setText(orderItemResponse.getDateCreated());
                mTvPayTime.setText(orderItemResponse.getDatePayment());
                // The stock time is filled here because this mode, unlike WAIT_STOCK, does not
                // hide the stock-time row.
                mTvStockTime.setText(orderItemResponse.getDateStock());
                break;
            case "WAIT_PAYING"://待付款
                mTvTitle.setText("待付款");
                // The pay, stock, logistics, shipping and completion rows go, but the
                // payment-deadline row stays and is filled below.
                mRLPayTime.setVisibility(View.GONE);
                mRLStockTime.setVisibility(View.GONE);
                mRLLogisticsId.setVisibility(View.GONE);
                mRLShipmentsTime.setVisibility(View.GONE);
                mRLCompleteTime.setVisibility(View.GONE);
                // The shipping type chooses between the buyer's receiver details and the store's
                // pickup details; any other type leaves the goods-info, name and address fields
                // unset.
                if (orderItemResponse.getShippingType().equals("SHIPPING")) {
                    mTvGoodsInfo.setText("邮寄｜收货者信息");
                    mTvGoodsInfoMsg.setText("等待买家付款");
                    mTvNamePhone.setText(orderItemResponse.getShoppingMan() + "  " + orderItemResponse.getShoppingManPhone());
                    mTvAddress.setText(orderItemResponse.getAddress());
                } else if (orderItemResponse.getShippingType().equals("SHOP_PICKUP")) {
                    mTvGoodsInfo.setText("自提｜自提地址");
                    mTvGoodsInfoMsg.setText("等待买家付款");
                    mTvNamePhone.setText(orderItemResponse.getMerchantStoreName());
                    mTvAddress.setText(orderItemResponse.getMerchantStoreAddress());
                }
                mTvPayMoney.setText("¥ " + orderItemResponse.getDiscountAmount());
                mTvTotalMoney.setText("¥ " + totleAmount);
                mTvDiscountAmnount.setText("-¥ " + orderItemResponse.getCouponDiscountAmount());
                mTvCoidAmnount.setText("-¥ " + orderItemResponse.getCoidAmount());
                mTvSubmitTime.setText(orderItemResponse.getDateCreated());
                // The deadline is converted to a Long and handed to DateFormat.format, which
                // treats a Number as epoch milliseconds and renders it in the default time zone
                // with a 24-hour clock.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                mTvOrderDisabledTime.setText(df.format(Long.valueOf(orderItemResponse.getPayDisableTime())));
                break;
            case "WAIT_SHIPPING"://待发货
                // The address list for the ship dialog is read only here, and WAIT_SHIPPING is
                // also the only mode whose operation button opens that dialog.
                mAdressList = (List<AddressBean>) intent.getSerializableExtra("address");
                mTvTitle.setText("待发货");
                mRLOrderDisabledTime.setVisibility(View.GONE);
                mRLStockTime.setVisibility(View.GONE);
                mRLOperation.setVisibility(View.VISIBLE);
                mRLLogisticsId.setVisibility(View.GONE);
                mRLShipmentsTime.setVisibility(View.GONE);
                mRLCompleteTime.setVisibility(View.GONE);
                mTvOperation.setText("立即发货");
                mTvGoodsInfo.setText("邮寄｜收货者信息");
                mTvGoodsInfoMsg.setText("买家已付款，等待您发货");
                mTvNamePhone.setText(orderItemResponse.getShoppingMan() + "  " + orderItemResponse.getShoppingManPhone());
                mTvAddress.setText(orderItemResponse.getAddress());
                mTvPayMoney.setText("¥ " + orderItemResponse.getPayAmount());
                mTvTotalMoney.setText("¥ " + totleAmount);
                mTvDiscountAmnount.setText("-¥ " + orderItemResponse.getCouponDiscountAmount());
                mTvCoidAmnount.setText("-¥ " + orderItemResponse.getCoidAmount());
                mTvSubmitTime.setText(orderItemResponse.getDateCreated());
                mTvPayTime.setText(orderItemResponse.getDatePayment());
                break;
            // The logistics row stays visible in this mode and is filled with the carrier name and
            // tracking number.
            case "WAIT_CONFIRM"://待收货
                mTvTitle.setText("待收货");
                mTvGoodsInfoMsg.setText("货已寄出，等待买家确认收货");
                mTvGoodsInfo.setText("邮寄｜收货者信息");
                mRLOrderDisabledTime.setVisibility(View.GONE);
                mRLStockTime.setVisibility(View.GONE);
                mRLCompleteTime.setVisibility(View.GONE);
                mTvNamePhone.setText(orderItemResponse.getShoppingMan() + "  " + orderItemResponse.getShoppingManPhone());
                mTvAddress.setText(orderItemResponse.getAddress());
                mTvPayMoney.setText("¥ " + orderItemResponse.getPayAmount());
                mTvTotalMoney.setText("¥ " + totleAmount);
                mTvDiscountAmnount.setText("-¥ " + orderItemResponse.getCouponDiscountAmount());
                mTvCoidAmnount.setText("-¥ " + orderItemResponse.getCoidAmount());
                mTvSubmitTime.setText(orderItemResponse.getDateCreated());
                mTvPayTime.setText(orderItemResponse.getDatePayment());
                mTvShipmentsTime.setText(orderItemResponse.getDateDelivered());
                mTvLogisticsName.setText(orderItemResponse.getLogisticsName());
                mTvLogisticsId.setText(orderItemResponse.getLogisticsNumber());
                break;
            case "FINISHED"://已完成
                mTvTitle.setText("已完成");
                // Finished orders differ by shipping type. Shipped ones fill the shipping time and
                // hide the stock row, while pickup ones fill the stock time and hide the shipping
                // row. Both fill the completion row from the last-updated time.
                if (orderItemResponse.getShippingType().equals("SHIPPING")) {
                    mTvGoodsInfo.setText("邮寄｜收货者信息");
                    mTvGoodsInfoMsg.setText("已成功完成交易");
                    mRLOrderDisabledTime.setVisibility(View.GONE);
                    mRLStockTime.setVisibility(View.GONE);
                    mRLLogisticsId.setVisibility(View.GONE);
                    mTvPayMoney.setText("¥ " + orderItemResponse.getPayAmount());
                    mTvTotalMoney.setText("¥ " + totleAmount);
                    mTvDiscountAmnount.setText("-¥ " + orderItemResponse.getCouponDiscountAmount());
                    mTvCoidAmnount.setText("-¥ " + orderItemResponse.getCoidAmount());
                    mTvNamePhone.setText(orderItemResponse.getShoppingMan() + "  " + orderItemResponse.getShoppingManPhone());
                    mTvAddress.setText(orderItemResponse.getAddress());
                    mTvSubmitTime.setText(orderItemResponse.getDateCreated());
                    mTvPayTime.setText(orderItemResponse.getDatePayment());
                    mTvShipmentsTime.setText(orderItemResponse.getDateDelivered());
                    mTvCompleteTime.setText(orderItemResponse.getLastUpdated());
                } else if (orderItemResponse.getShippingType().equals("SHOP_PICKUP")) {
                    mTvGoodsInfo.setText("自提｜自提地址");
                    mTvGoodsInfoMsg.setText("已成功完成交易");
                    mRLOrderDisabledTime.setVisibility(View.GONE);
                    mRLShipmentsTime.setVisibility(View.GONE);
                    mRLLogisticsId.setVisibility(View.GONE);
                    mTvPayMoney.setText("¥ " + orderItemResponse.getPayAmount());
                    mTvTotalMoney.setText("¥ " + totleAmount);
                    mTvDiscountAmnount.setText("-¥ " + orderItemResponse.getCouponDiscountAmount());
                    mTvCoidAmnount.setText("-¥ " + orderItemResponse.getCoidAmount());
                    mTvNamePhone.setText(orderItemResponse.getMerchantStoreName());
                    mTvAddress.setText(orderItemResponse.getMerchantStoreAddress());
                    mTvSubmitTime.setText(orderItemResponse.getDateCreated());
                    mTvPayTime.setText(orderItemResponse.getDatePayment());
                    mTvStockTime.setText(orderItemResponse.getDateStock());
                    mTvCompleteTime.setText(orderItemResponse.getLastUpdated());
                }
                break;
        }
    }

    /**
     * Returns null because initView turns off the base title bar.
     */
    @Override
    public CharSequence getBarTitle() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_mine_activity_order_info;
    }

    /**
     * One handler serves four views, and each branch matches the clicked view's id.
     */
    @OnClick({R2.id.img_back, R2.id.img_copy, R2.id.tv_operation,R2.id.img_logistics_copy})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        } else if (view.getId() == R.id.img_copy) {
            // Puts the order number on the clipboard through CopyUtils and confirms it with a
            // toast.
            CopyUtils.copy(orderItemResponse.getOrderNum(), mContext);
            ToastUtils.s(mContext, "复制订单号成功");
        } else if (view.getId() == R.id.tv_operation) {
            // In any mode other than these two, tapping tv_operation does nothing.
            if (mMode.equals("WAIT_SHIPPING")) {
                showWaitShipDialog();
            } else if (mMode.equals("WAIT_STOCK")) {
                // Built once and reused. Confirm leaves the dialog open, and stockUpStyle
                // dismisses it once the presenter answers.
                if (commonDialog == null) {
                    commonDialog = CommonDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("确认备货?")
                            .setOnCancelClickListener("取消", new CommonDialog.onCancelClickListener() {
                                @Override
                                public void onClick(View view) {
                                    commonDialog.dismiss();
                                }
                            })
                            .setOnConfirmClickListener("确认", new CommonDialog.onConfirmClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The outcome comes back through stockUpStyle.
                                    mPresent.stockUp(orderItemResponse.getOrderNum());
                                }
                            })
                            .build();
                }
                commonDialog.show();
            }
        }else if (view.getId() == R.id.img_logistics_copy) {
            // Copies the order's logistics number and confirms it with a toast.
            CopyUtils.copy(orderItemResponse.getLogisticsNumber(), mContext);
            ToastUtils.s(mContext, "复制物流单号成功");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new listener is made on every resume and stored in the field, so onPause can remove
        // that same instance.
        getActivity().getWindow().getDecorView().addOnLayoutChangeListener(onLayoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Before the ship dialog exists there is no listener to notify.
                if (onKeyBoardHideListener == null)
                    return;
                // Zero bottoms are treated as not hidden, covering a first layout pass. Example:
                // layout bottom 1920 with visible bottom 1920 gives 0, reported as hidden; a
                // keyboard that cuts the visible frame to 1100 gives 820, reported as not hidden.
                Rect r = new Rect();
                //获取当前界面可视部分
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //布局底部未超出可视区域时视为键盘已收起
                if (bottom != 0 && oldBottom != 0 && bottom - r.bottom <= 0) {
                    onKeyBoardHideListener.onKeyHide(true);
                } else {
                    onKeyBoardHideListener.onKeyHide(false);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The layout listener added in onResume goes at pause, so only one is ever attached.
        getActivity().getWindow().getDecorView().removeOnLayoutChangeListener(onLayoutChangeListener);
    }

    /**
     * Passes the address id and express number from the ship dialog, along with this order's
     * number, to the presenter; the result arrives in shipOrder.
     */
    private WaitShipDialog.WaitShipInfoListener waitShipInfoListener = new WaitShipDialog.WaitShipInfoListener() {
        @Override
        public void ship(int addressId, String expressNumber) {
            mPresent.ship(addressId, expressNumber, orderItemResponse.getOrderNum());
        }
    };

    /**
     * Depends on mAdressList, so it only opens after the WAIT_SHIPPING branch has read the address
     * extra.
     */
    private void showWaitShipDialog() {
        if (mAdressList!=null){
            // Built once: its keyboard listener is adopted for the layout callback and the ship
            // listener is attached. On every opening, clear is called after show.
            if (waitShipDialog == null) {
                waitShipDialog = new WaitShipDialog(mContext,0,mAdressList);
                onKeyBoardHideListener=waitShipDialog.onKeyBoardHideListener;
                waitShipDialog.setWaitShipInfoListener(waitShipInfoListener);
            }
            waitShipDialog.show();
            waitShipDialog.clear();
        }

    }

    @Override
    public void stockUpStyle(boolean isSuccess) {
        commonDialog.dismiss();
        if (isSuccess) {
            // Result code 103 reports a successful stock-up to the caller. On failure the dialog
            // closes and the screen stays open.
            setResult(103, new Intent());
            finish();
        }
    }

    @Override
    public void shipOrder(boolean isSuccess) {
        waitShipDialog.dismiss();
        if (isSuccess) {
            // Result code 102 reports a successful shipment. On failure the dialog closes and the
            // screen stays open.
            setResult(102, new Intent());
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 101 that has data carries an "addressNumber" extra, which goes
        // to the ship dialog only if the dialog has been built; the result code itself is not
        // checked.
        if (requestCode == 101 && data != null) {
            String addressNumber = data.getStringExtra("addressNumber");
            if (waitShipDialog!=null){
                waitShipDialog.setAddressNumber(addressNumber);
            }
        }
        // super still receives every result, after the ship dialog has been updated.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed and cleared so neither is left showing once the activity is
        // destroyed.
        if (waitShipDialog!=null){
            waitShipDialog.dismiss();
            waitShipDialog=null;
        }
        if (commonDialog!=null){
            commonDialog.dismiss();
            commonDialog=null;
        }
    }
}
