/*
 * Binds CustomerBuyResponse items to buyer rows showing avatar, name, a trade-amount and
 * item-count summary, and an online marker.
 */
package com.briralor.module_live.ui.adapter;

import com.brinevio.common.utils.ImageLoaderUtil;
import com.brinevio.net.http.response.live.CustomerBuyResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralor.module_live.R;

public class CustomerBuyAdapter extends BaseQuickAdapter<CustomerBuyResponse, BaseViewHolder> {

    public CustomerBuyAdapter() {
        super(R.layout.module_live_item_customer_buy);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBuyResponse item) {
        ImageLoaderUtil.load(item.wechatHeadimgurl, helper.getView(R.id.ivHead));
        helper.setText(R.id.tvName, item.customerName);
        helper.setText(R.id.tvDes, "交易额" + item.totalAmount + "｜购买" + item.totalCount + "件商品");
        // setGone shows the online marker only when liveShowStatus is exactly "ONLINE" and removes
        // it from layout for any other value, including null.
        helper.setGone(R.id.llOnlineStatue, "ONLINE".equals(item.liveShowStatus));
    }
}
