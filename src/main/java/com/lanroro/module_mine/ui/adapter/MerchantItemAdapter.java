/*
 * Binds each merchant earnings transaction to one row with the same views and rules as the anchor
 * earnings list: creation time, order number, type name, a withdrawal icon and a signed amount.
 * Each view is written on every bind, so nothing carries over on recycled rows.
 */
package com.lanroro.module_mine.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinevio.net.http.response.mine.MerchantEarningsItemResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanroro.module_mine.R;

public class MerchantItemAdapter extends BaseQuickAdapter<MerchantEarningsItemResponse, BaseViewHolder> {

    public MerchantItemAdapter() {
        super(R.layout.module_mine_merchant_earnings_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantEarningsItemResponse item) {
        TextView tv_item_order_number  = helper.getView(R.id.tv_item_order_number);
        TextView tv_item_money  = helper.getView(R.id.tv_item_money);
        TextView tv_item_type  = helper.getView(R.id.tv_item_type);
        TextView tv_item_time  = helper.getView(R.id.tv_item_time);
        ImageView img_item_back  = helper.getView(R.id.img_item_back);

        tv_item_time.setText(item.getDateCreated());
        tv_item_order_number.setText("订单号: " + item.getMerchantOrderNum());
        tv_item_type.setText(item.getTransactionTypeName());
        // When isWithDraw is null, the icon is hidden, also on a recycled row.
        if (item.getIsWithDraw() !=null){
            // The icon is visible only for exactly "YES"; any other non-null value hides it.
            img_item_back.setVisibility(item.getIsWithDraw().equals("YES")?View.VISIBLE : View.GONE);
        }else {
            img_item_back.setVisibility(View.GONE);
        }
        // Null or any flow other than "INCOME" gets a minus sign; for example, an amount of 50
        // with flow "INCOME" shows "+¥50".
        if (item.getTransactionFlow()!=null && item.getTransactionFlow().equals("INCOME")){
            tv_item_money.setText("+¥" + item.getOperationAmount());
        }else {
            tv_item_money.setText("-¥" + item.getOperationAmount());
        }

    }
}
