/*
 * Binds each line item of a coupon order being verified to a row with its logo, product name,
 * quantity label and specification. Unlike the order lists, it shows no amount.
 */
package com.lanroro.module_mine.ui.adapter;

import android.widget.ImageView;

import com.brinevio.common.utils.ImageLoaderUtil;
import com.brinevio.net.http.response.mine.CouponOrderVerifyResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanroro.module_mine.R;

public class VerifyInfoAdapter extends BaseQuickAdapter<CouponOrderVerifyResponse.MerchantOrderItemListBean,
        BaseViewHolder> {

    public VerifyInfoAdapter() {
        super(R.layout.module_mine_verification_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponOrderVerifyResponse.MerchantOrderItemListBean item) {
        ImageView img_order_img = helper.getView(R.id.img_order_img);
        ImageLoaderUtil.loadOrderDefault(item.getLogoUrl(),img_order_img);
        helper.setText(R.id.tv_order_name,item.getProductName());
        helper.setText(R.id.tv_order_number,"数量："+item.getBuyCount());
        // When the specification name is null or empty, a fixed default label is shown instead, so
        // a recycled row never keeps the previous item's specification.
        if (item.getProductPropertiesName() !=null && !item.getProductPropertiesName().equals("")){
            helper.setText(R.id.tv_order_size,item.getProductPropertiesName());
        }else {
            helper.setText(R.id.tv_order_size,"默认规格");
        }
    }
}
