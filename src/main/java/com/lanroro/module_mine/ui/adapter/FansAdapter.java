/*
 * Binds each fan to one row, taking the avatar and name from the nested anchor record when it is
 * present and otherwise from the fan's own WeChat profile fields. Both branches set the same views
 * and differ only in whether the anchor badge is shown.
 */
package com.lanroro.module_mine.ui.adapter;

import android.view.View;

import com.brinevio.common.utils.ImageLoaderUtil;
import com.brinevio.net.http.response.mine.MyFansItemResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanroro.module_mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FansAdapter extends BaseQuickAdapter<MyFansItemResponse, BaseViewHolder> {


    public FansAdapter() {
        super(R.layout.module_mine_activity_fans_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFansItemResponse item) {
        // Only the exact value "YES" counts as an anchor; any other value takes the else branch
        // and hides the badge.
        if (item.getIsAnchor().equals("YES")){
            CircleImageView civ_heard = helper.getView(R.id.civ_heard);
            ImageLoaderUtil.loadImageToCircleHeader(item.getAnchorPojo() ==null?item.getWechatHeadimgurl(  )
                            :item.getAnchorPojo().getAvatar(),civ_heard);
            helper.setText(R.id.tv_fans_name,item.getAnchorPojo() ==null?item.getWechatNickName()
                    :item.getAnchorPojo().getAnchorName());
            helper.getView(R.id.tv_isanchor).setVisibility(View.VISIBLE);
            // The focus marker shows only when isFocus is exactly "YES"; any other value removes
            // it from the layout with GONE.
            helper.getView(R.id.is_focus).setVisibility(item.getIsFocus().equals("YES")?View.VISIBLE:View.GONE);
        }else {
            CircleImageView civ_heard = helper.getView(R.id.civ_heard);
            ImageLoaderUtil.loadImageToCircleHeader(item.getAnchorPojo() ==null?item.getWechatHeadimgurl(  )
                    :item.getAnchorPojo().getAvatar(),civ_heard);
            helper.setText(R.id.tv_fans_name,item.getAnchorPojo() ==null?item.getWechatNickName()
                    :item.getAnchorPojo().getAnchorName());
            helper.getView(R.id.tv_isanchor).setVisibility(View.GONE);
            helper.getView(R.id.is_focus).setVisibility(item.getIsFocus().equals("YES")?View.VISIBLE:View.GONE);

        }


    }
}
