/*
 * Declares the adapter for BroadcastResponse items. Each row inflates the
 * module_live_item_simulcast layout, and convert copies no item fields into it.
 */
package com.briralor.module_live.ui.adapter;

import com.brinevio.net.http.response.live.BroadcastResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralor.module_live.R;

public class SimulcastAdapter extends BaseQuickAdapter<BroadcastResponse, BaseViewHolder> {

    public SimulcastAdapter() {
        super(R.layout.module_live_item_simulcast);
    }

    @Override
    protected void convert(BaseViewHolder helper, BroadcastResponse item) {

    }
}
