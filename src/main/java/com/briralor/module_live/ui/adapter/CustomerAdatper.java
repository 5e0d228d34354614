/*
 * Binds CustomerResponse items to rows of module_live_item_customer_layout. Each row shows only
 * the customer's WeChat avatar, which ImageLoaderUtil loads into the circular head view.
 */
package com.briralor.module_live.ui.adapter;

import com.brinevio.common.utils.ImageLoaderUtil;
import com.brinevio.net.http.response.live.CustomerResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralor.module_live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerAdatper extends BaseQuickAdapter<CustomerResponse, BaseViewHolder> {

    public CustomerAdatper() {
        super(R.layout.module_live_item_customer_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerResponse item) {
        // The cast is needed because the circular loader takes a CircleImageView, so ivHead must
        // be one in the layout.
        ImageLoaderUtil.loadImageToCircleHeader(item.getWechatHeadimgurl(),
                (CircleImageView) helper.getView(R.id.ivHead));
    }
}
