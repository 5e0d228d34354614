/*
 * Binds each line item of an order to a row of the order details layout. It loads the logo through
 * the order image loader and shows the amount, count, name and specification.
 */
package com.lanroro.module_mine.ui.adapter;

import android.widget.ImageView;

import com.brinevio.common.utils.ImageLoaderUtil;
import com.brinevio.net.http.response.mine.BaseOrderItemResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanroro.module_mine.R;

public class OrderInfoAdapter extends BaseQuickAdapter<BaseOrderItemResponse.MerchantOrderItemListBean, BaseViewHolder> {

    public OrderInfoAdapter() {
        super(R.layout.module_mine_order_info_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseOrderItemResponse.MerchantOrderItemListBean item) {

        ImageView img_order_info_img = helper.getView(R.id.img_order_info_img);
        ImageLoaderUtil.loadOrderDefault(item.getLogoUrl(),img_order_info_img);

        helper.setText(R.id.tv_order_info_money,"¥ "+item.getDiscountAmount());
        // The count is prefixed with "x"; for example, a count of 3 shows "x3".
        helper.setText(R.id.tv_order_info_number,"x"+item.getBuyCount());
        helper.setText(R.id.tv_order_info_name,item.getProductName());
        // A null or empty specification name is replaced with a fixed default label, so the view
        // is never left blank or stale.
        if (item.getProductPropertiesName() !=null && !item.getProductPropertiesName().equals("")){
            helper.setText(R.id.tv_order_info_size,item.getProductPropertiesName());
        }else {
            helper.setText(R.id.tv_order_info_size,"默认规格");
        }
    }
}
