/*
 * Binds each merchant to a row showing its name. It registers the quit button as a child click, so
 * the screen that owns the adapter handles taps on it.
 */
package com.lanroro.module_mine.ui.adapter;

import com.brinevio.net.http.response.mine.MerchantItemResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanroro.module_mine.R;

public class MerchantAdapter extends BaseQuickAdapter<MerchantItemResponse, BaseViewHolder> {

    public MerchantAdapter() {
        super(R.layout.module_mine_activity_merchant_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantItemResponse merchantItemResponse) {
        helper.addOnClickListener(R.id.tv_merchant_quit);
        helper.setText(R.id.merchant_name,merchantItemResponse.getMerchantName());
    }
}
