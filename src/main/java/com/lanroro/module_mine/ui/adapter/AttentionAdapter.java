/*
 * Binds each followed anchor to one row with a circular avatar and a name. The delete button is
 * exposed as a child click, so the screen that owns the adapter receives its taps.
 */
package com.lanroro.module_mine.ui.adapter;

import com.brinevio.common.utils.ImageLoaderUtil;
import com.brinevio.net.http.response.mine.MyAttentionItemResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanroro.module_mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttentionAdapter extends BaseQuickAdapter<MyAttentionItemResponse,BaseViewHolder> {


    public AttentionAdapter() {
        super(R.layout.module_mine_activity_attention_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAttentionItemResponse item) {

        CircleImageView civ_heard = helper.getView(R.id.civ_heard);
        ImageLoaderUtil.loadImageToCircleHeader(item.getAvatar(),civ_heard);

        helper.setText(R.id.tv_anchor_name,item.getAnchorName());
        // Registering this id sends taps on the view to the adapter's item child click listener
        // instead of the row click listener.
        helper.addOnClickListener(R.id.tv_delete_focus);
    }
}
