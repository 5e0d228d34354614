/*
 * Binds each line item of an order inside the nested list built by BaseOrderAdapter. Each row
 * shows the product logo, amount, buy count prefixed with "x", name and specification.
 */
package com.lanroro.module_mine.ui.adapter;

import android.widget.ImageView;

import com.brinevio.common.utils.ImageLoaderUtil;
import com.brinevio.net.http.response.mine.BaseOrderItemResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanroro.module_mine.R;

public class BaseOrderItemAdapter extends BaseQuickAdapter<BaseOrderItemResponse.MerchantOrderItemListBean, BaseViewHolder > {

    public BaseOrderItemAdapter() {
        super(R.layout.module_mine_undeliver_item_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseOrderItemResponse.MerchantOrderItemListBean item) {
        ImageView img_order_icon = helper.getView(R.id.img_order_icon);
        ImageLoaderUtil.loadOrderDefault(item.getLogoUrl(),img_order_icon);
        helper.setText(R.id.tv_order_money,"¥ "+ item.getDiscountAmount());
        helper.setText(R.id.tv_order_number,"x"+ item.getBuyCount());
        helper.setText(R.id.tv_order_msg,item.getProductName());
        // A null or empty specification name falls back to a fixed default label, so the size view
        // is never left blank or stale on a recycled row.
        if (item.getProductPropertiesName() !=null && !item.getProductPropertiesName().equals("")){
            helper.setText(R.id.tv_order_size, item.getProductPropertiesName());
        }else {
            helper.setText(R.id.tv_order_size, "默认规格");
        }

    }
}
