/*
 * Binds AnchorResponse items to rows that list anchors for a co-host connection. Each row shows
 * the avatar, name, a trade summary and a status button whose text, selected state and visibility
 * come from connectStatus and customConnectStatus. Taps on the button are registered as child
 * clicks, so the listener set on this adapter decides what a tap does.
 */
package com.briralor.module_live.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.brinevio.common.utils.ImageLoaderUtil;
import com.brinevio.common.utils.StringUtil;
import com.brinevio.custom.widget.ShapeTextView.ShapeTextView;
import com.brinevio.net.http.response.live.AnchorResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralor.module_live.R;

public class LianmaiAnchorAdapter extends BaseQuickAdapter<AnchorResponse, BaseViewHolder> {

    public LianmaiAnchorAdapter() {
        super(R.layout.module_live_item_lianmai_anchor);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorResponse item) {
        // An empty avatar skips the load and shows the placeholder, so a recycled row drops the
        // image it last showed.
        if (!TextUtils.isEmpty(item.avatar)) {
            ImageLoaderUtil.load(item.avatar, helper.getView(R.id.ivHead));
        } else {
            ((ImageView) helper.getView(R.id.ivHead)).setImageResource(R.drawable.drawable_image_placeholder_default);
        }
        helper.setText(R.id.tvName, item.anchorName);
        // totalAmount goes through StringUtil.formatToNumber, while buyCount is shown as is.
        helper.setText(R.id.tvDes, "交易额" + StringUtil.formatToNumber(item.totalAmount) +
                "｜购买" + item.buyCount + "件商品");
        ShapeTextView tvStatus = helper.getView(R.id.tvStatus);
        // While connectStatus is "CONNECTING", the status description is shown and the button is
        // hidden. Any other status removes the description and shows the button.
        helper.setGone(R.id.tvStatusDes, item.connectStatus.equals("CONNECTING"));
        if (item.connectStatus.equals("CONNECTING") ) {
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift while connecting.
            tvStatus.setVisibility(View.INVISIBLE);
        } else {
            // Only the value 1 gives the selected "取消" state. Value 0 and every other value give
            // the unselected "连麦" state, so an unknown code behaves like 0.
            switch (item.customConnectStatus) {
                case 0: //连麦
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setSelected(false);
                    tvStatus.setText("连麦");
                    break;
                case 1://取消
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setSelected(true);
                    tvStatus.setText("取消");
                    break;
                default:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setSelected(false);
                    tvStatus.setText("连麦");
                    break;
            }
        }
        // The child click is registered on every bind, including rows whose button is hidden.
        helper.addOnClickListener(R.id.tvStatus);
    }
}
