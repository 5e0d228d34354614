/*
 * Binds ProductExplainAdapter's ProductExplainResponse items to product rows in a live room's
 * product list. The liveShowType passed to the constructor is fixed for the adapter's lifetime and
 * decides whether each row shows the shelve and explain buttons. Button taps reach the adapter's
 * child-click listener, and an explaining badge follows currentExplain in every mode.
 */
package com.briralor.module_live.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.brinevio.common.utils.ImageLoaderUtil;
import com.brinevio.common.utils.StringUtil;
import com.brinevio.custom.widget.ShapeTextView.ShapeTextView;
import com.brinevio.net.http.response.live.ProductExplainResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralor.module_live.R;

public class ProductExplainAdapter extends BaseQuickAdapter<ProductExplainResponse, BaseViewHolder> {

    /**
     * Only the exact value "LIVE" turns on the row buttons. Null or any other value hides them on
     * every row.
     */
    private String liveShowType;

    public ProductExplainAdapter(String liveShowType) {
        super(R.layout.module_live_item_product_explain);
        this.liveShowType = liveShowType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductExplainResponse item) {
        ShapeTextView tvExplainStatus = helper.getView(R.id.tvExplainStatus);
        ShapeTextView tvShelves = helper.getView(R.id.tvShelves);
        TextView tvExplain = helper.getView(R.id.tvExplain);
        if ("LIVE".equals(liveShowType)) {
            tvExplainStatus.setVisibility(View.VISIBLE);
            tvShelves.setVisibility(View.VISIBLE);
            // The button offers the opposite action: an item whose shelvesStatus is "OFFSHELVES"
            // shows 上架, and every other status, including null, shows 下架.
            tvShelves.setText("OFFSHELVES".equals(item.shelvesStatus) ? "上架" : "下架");
            // The same "explainYES" check drives both the button's selected state and text here
            // and the badge below, so the two stay in step.
            if ("explainYES".equals(item.currentExplain)) {
                tvExplainStatus.setSelected(true);
                tvExplainStatus.setText("取消讲解");
            } else {
                tvExplainStatus.setSelected(false);
                tvExplainStatus.setText("讲解");
            }
        } else {
            // GONE removes both buttons from layout in non-live mode, although their click
            // listeners are still registered below.
            tvExplainStatus.setVisibility(View.GONE);
            tvShelves.setVisibility(View.GONE);
        }
        //是否在讲解
        tvExplain.setVisibility("explainYES".equals(item.currentExplain) ? View.VISIBLE : View.INVISIBLE);

        TextView tvBasePrice = helper.getView(R.id.tvBasePrice);
        // The strike-through is set on every bind because recycled rows reuse the same TextView.
        tvBasePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.tvProductName, item.productName);
        // The current price uses the maximum sell price and the struck-out price uses the maximum
        // base price, both through StringUtil.formatToNumber.
        helper.setText(R.id.tvSellPrice, StringUtil.formatToNumber(item.maxSellPrice));
        helper.setText(R.id.tvBasePrice, StringUtil.formatToNumber(item.maxBasePrice));
        ImageLoaderUtil.load(item.logoUrl, helper.getView(R.id.icProductImg));
        helper.addOnClickListener(R.id.tvShelves, R.id.tvExplainStatus);
    }
}
