/*
 * Binds ProductBean items to rows of the module_live_item_bring_good_list layout. BaseQuickAdapter
 * calls convert once per bound row, and convert writes the logo, name, stock, price, commission
 * and a position number into that row's views.
 */
package com.briralor.module_live.ui.adapter;

import com.brinevio.common.utils.ImageLoaderUtil;
import com.brinevio.common.utils.StringUtil;
import com.brinevio.custom.widget.ShapeTextView.ShapeTextView;
import com.brinevio.net.http.response.live.ProductBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralor.module_live.R;

public class BringGoodListAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public BringGoodListAdapter() {
        super(R.layout.module_live_item_bring_good_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        ImageLoaderUtil.load(item.logoUrl, helper.getView(R.id.ivGoodImg));
        helper.setText(R.id.tvGoodName, item.productName);
        // The stock count goes in raw between the two label strings, so a totalQuantity of 12
        // shows as 库存12件.
        helper.setText(R.id.tvGoodNum, "库存" + item.totalQuantity + "件");
        helper.setText(R.id.tvGoodPrive, "¥" + StringUtil.formatToNumber(item.minSellPrice));
        // The commission text is whatever StringUtil.calculatePercentage returns for sumLeaveTotal
        // against totalQuantity.
        helper.setText(R.id.tvGoodPesent, "佣金" + StringUtil.calculatePercentage(item.sumLeaveTotal, item.totalQuantity));
        ShapeTextView shapeTextView = helper.getView(R.id.tvIndex);
        // The index badge is 1-based: layout position 0 shows "1".
        shapeTextView.setText(String.valueOf(helper.getLayoutPosition() + 1));
    }
}
