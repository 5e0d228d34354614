/*
 * Binds each anchor activity record to one row of the anchor item layout by copying its fields
 * into text views. It registers no click handling.
 */
package com.lanroro.module_mine.ui.adapter;

import com.brinevio.net.http.response.mine.AnchorItemResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanroro.module_mine.R;

public class AnchorAdapter extends BaseQuickAdapter<AnchorItemResponse, BaseViewHolder> {

    public AnchorAdapter() {
        super(R.layout.module_mine_activity_anchor_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorItemResponse item) {
        helper.setText(R.id.activity_title,item.activityTitle);
        helper.setText(R.id.description,item.description);
        helper.setText(R.id.show_time,item.showTime);
        // The duration is shown as the raw value followed by a fixed minutes suffix.
        helper.setText(R.id.duration,item.duration +"分钟");
        // The amount is multiplied by 100.0, so the text is always a double string; for example,
        // 12.5 becomes "1250.0".
        helper.setText(R.id.total_order_amount,item.totalOrderAmount *100.0+"");
        helper.setText(R.id.order_count,item.orderCount+"");
        helper.setText(R.id.visit_num,item.visitNum+"");
    }
}
