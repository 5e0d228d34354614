/*
 * Binds HomeLiveResponse items to home live-list rows. Each convert call copies the show time
 * (after a fixed label), title, description and category name into four text views.
 */
package com.briralor.module_live.ui.adapter;

import com.brinevio.net.http.response.live.HomeLiveResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralor.module_live.R;

public class HomeLivaAdapter extends BaseQuickAdapter<HomeLiveResponse,BaseViewHolder> {

    public HomeLivaAdapter() {
        super(R.layout.module_live_item_home_live);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLiveResponse item) {
        helper.setText(R.id.tv_time,"开播时间："+item.getShowTime());
        helper.setText(R.id.tv_title,item.getActivityTitle());
        helper.setText(R.id.tv_des,item.getDescription());
        helper.setText(R.id.tv_type,item.getCategoryName());
    }
}
