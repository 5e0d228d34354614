/*
 * Renders a list of orders that all share one status, given once in the constructor, with a nested
 * list of line items in each row. On each bind the status string becomes a mode number, which
 * picks the status label and whether the action button shows. The row then gets the order number,
 * the formatted total and a fresh BaseOrderItemAdapter.
 */
package com.lanroro.module_mine.ui.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinevio.net.http.response.mine.BaseOrderItemResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanroro.module_mine.R;

import java.text.NumberFormat;
import java.util.Locale;

public class BaseOrderAdapter extends BaseQuickAdapter<BaseOrderItemResponse, BaseViewHolder > {
    /**
     * Used only to build the nested list's LinearLayoutManager.
     */
    private Context context;
    /**
     * Applies to every row alike; the status is not read from the item.
     */
    private String mOrderMode;
    public BaseOrderAdapter(Context context,String orderMode ) {
        super(R.layout.module_mine_undeliver_item);
        this.context=context;
        this.mOrderMode =orderMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseOrderItemResponse item) {
        TextView tv_order_mode =  helper.getView(R.id.tv_order_mode);
        helper.addOnClickListener(R.id.tv_order_mode);
        // Stays -1 for an unrecognized status, which falls to the default branch below and leaves
        // the label and button as the layout or a recycled row left them.
        int mode = -1;
        switch (mOrderMode){
            case "WAIT_STOCK"://待备货
                mode=0;
                break;
            case "WAIT_CONFIRM"://待收货
                mode=1;
                break;
            case "WAIT_PAYING"://待付款
                mode=2;
                break;
            case "WAIT_SHIPPING"://待发货
                mode=3;
                break;
            case "FINISHED"://已完成
                mode=4;
                break;
            case "WAIT_SHOP_PICKUP"://待自提
                mode=5;
                break;
            default:
                break;
        }
        switch (mode){
            
            case 0://待备货
                tv_order_mode.setText("备货");
                tv_order_mode.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_style,"待备货");
                break;
            case 1://待收货
                tv_order_mode.setVisibility(View.GONE);
                helper.setText(R.id.tv_style,"待收货");
                break;
            case 2:
                helper.setText(R.id.tv_order_paystyle,"合计：");
                tv_order_mode.setVisibility(View.GONE);
                helper.setText(R.id.tv_style,"待付款");
                break;
            case 3://待发货
                tv_order_mode.setText("发货");
                tv_order_mode.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_style,"待发货");
                break;
            case 4://已完成
                tv_order_mode.setVisibility(View.GONE);
                helper.setText(R.id.tv_style,"已完成");
                break;
            case 5://待自提
                tv_order_mode.setVisibility(View.GONE);
                helper.setText(R.id.tv_style,"待自提");
                break;
            default:
                break;
        }

        helper.setText(R.id.tv_order_id,"订单号："+item.getOrderNum());
        RecyclerView rv_undlive = helper.getView(R.id.rv_undlive);
        // A new adapter and layout manager are created on every bind, so a recycled row never
        // shows the previous order's items.
        BaseOrderItemAdapter baseOrderItemAdapter = new BaseOrderItemAdapter();
        rv_undlive.setLayoutManager(new LinearLayoutManager(context));
        rv_undlive.setAdapter(baseOrderItemAdapter);
        // Passes touches on the nested list to the outer row view, so a touch inside the item list
        // acts on the order row; the row's return value decides whether the event is consumed.
        rv_undlive.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return helper.itemView.onTouchEvent(event);
            }
        });
        baseOrderItemAdapter.setNewData(item.getMerchantOrderItemList());
        helper.setText(R.id.tv_order_money,"¥ "+userDecimalFormat(item.getDiscountAmount()));
    }
    /**
     * Uses the China locale's default number format, which groups thousands and keeps at most
     * three fraction digits; for example, 1234.5 gives "1,234.5".
     */
    public static String userDecimalFormat(double num) {
        NumberFormat number_format = NumberFormat.getInstance(Locale.CHINA);
        return number_format.format(num);
    }
}
