/*
 * Shows a merchant's earnings: a header with the name, available and accumulated amounts, and a
 * paged list of earnings records. Loading is chained: initView asks the presenter for the header,
 * and the header callback then requests the first page, so the list loads only after the header
 * call returns. Pull-down and scrolling to the end request pages in REFRESH and LOAD_MORE modes.
 * The available amount is kept in mAllMoney for the withdraw screen, and tapping a withdrawal
 * record opens its result screen through ARouter.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.net.http.response.mine.MerchantEarningsItemResponse;
import com.brinevio.net.http.response.mine.MerchantEarningsResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;
import com.lanroro.module_mine.contract.MerchantEarningsConsract;
import com.lanroro.module_mine.present.MerchantEarningsPresent;
import com.lanroro.module_mine.ui.adapter.MerchantItemAdapter;
import com.lanroro.module_mine.widget.ShowMoneyTextView;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class MerchantEarningsActivity extends BaseUIActivity<MerchantEarningsPresent> implements MerchantEarningsConsract.IMerchanntEarningsView{

    /**
     * Shows the total record count reported by the presenter, not the number of rows loaded so
     * far.
     */
    @BindView(R2.id.tv_count)
    TextView tv_count;
    @BindView(R2.id.rv_merchant_list)
    RecyclerView rv_merchant_list;

    @BindView(R2.id.srl_merchants)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R2.id.tv_merchant_name)
    TextView mTvMerchantName;
    @BindView(R2.id.smtv_available_mount)
    ShowMoneyTextView showMoneyTextView;
    @BindView(R2.id.tv_total_mount)
    ShowMoneyTextView mTvTotalMount;

    private MerchantItemAdapter merchantItemAdapter;

    /**
     * Available amount from the last header response; it stays 0.0 until one arrives, and that is
     * the value the withdraw button passes on.
     */
    private double  mAllMoney;


    @Override
    public MerchantEarningsPresent ProvidePresent() {
        return new MerchantEarningsPresent(this,this);
    }

    @Override
    public void initView() {
        mPresent.getMerchantEarningsInfor();

        merchantItemAdapter = new MerchantItemAdapter();

        rv_merchant_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_merchant_list.setAdapter(merchantItemAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresent.getEarningsList(mPresent.REFRESH);
            }
        });
        // Fires when the list is scrolled to its end, until loadMoreEnd switches it off in
        // getMerchantEarningsList.
        merchantItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresent.getEarningsList(mPresent.LOAD_MORE);
            }
        },rv_merchant_list);

        merchantItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows whose isWithDraw is exactly "YES" open the result screen; the null
                // check keeps equals from being called on null, and every other row ignores the
                // tap.
                if (merchantItemAdapter.getData().get(position).getIsWithDraw()!= null){
                  if(merchantItemAdapter.getData().get(position).getIsWithDraw().equals("YES")){
                      // number is fixed at 2 from this screen, and the amount is sent as a string
                      // built by concatenation with an empty string.
                      ARouter.getInstance()
                              .build("/module_mine/activity/withdrawResult")
                              .withInt("number", 2)
                              .withString("type", merchantItemAdapter.getData().get(position).getPayMethod())
                              .withString("accountingtime", merchantItemAdapter.getData().get(position).getDateCreated())
                              .withString("money", merchantItemAdapter.getData().get(position).getOperationAmount() + "")
                              .navigation();
                  }
                }
            }
        });
    }

    @Override
    public CharSequence getBarTitle() {
        return "商户收益";
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_mine_activity_merchant_earnings;
    }

    @Override
    public void getMerchantEarningsInfor(MerchantEarningsResponse merchantEarningsResponse) {
        if(merchantEarningsResponse!=null){
            mAllMoney = merchantEarningsResponse.getAvailableAmount();
            mTvMerchantName.setText(merchantEarningsResponse.getMerchantName());
            // Both amounts go through userDecimalFormat, so large values show grouping separators.
            showMoneyTextView.setText(userDecimalFormat(merchantEarningsResponse.getAvailableAmount()));
            mTvTotalMount.setText(userDecimalFormat(merchantEarningsResponse.getAccumulateIncome()));
        }
        // Called even when the response is null, so the list still loads while the header keeps
        // its previous text.
        mPresent.getEarningsList(mPresent.FIRST);
    }

    @Override
    public void getMerchantEarningsList(List<MerchantEarningsItemResponse> merchantEarningsItemResponseList, int totalCount) {
        smartRefreshLayout.finishRefresh();
        // totalCount comes straight from the presenter; for example 25 shows "共25笔" even when only
        // the first page is on screen.
        tv_count.setText("共"+totalCount+"笔");
        if (merchantEarningsItemResponseList!=null&& merchantEarningsItemResponseList.size()>0){
            // Replaces all rows with the given list in every mode, load-more included.
            merchantItemAdapter.setNewData(merchantEarningsItemResponseList);
            // When the number of rows passed equals the presenter's totalConut, further load-more
            // is turned off; 25 rows of 25 ends paging, 20 of 25 leaves it on.
            if ( merchantEarningsItemResponseList.size() == mPresent.totalConut)
                merchantItemAdapter.loadMoreEnd();
        }else {
            // An empty or null result sets the empty layout but does not call setNewData, so the
            // adapter keeps whatever data it already held.
            merchantItemAdapter.setEmptyView(R.layout.module_no_date,rv_merchant_list);
        }
    }

    /**
     * Uses the default number format for the China locale, with grouping commas and at most three
     * decimals, rounding half-even: 12345.6789 becomes "12,345.679" and 100.0 becomes "100".
     */
    public static String userDecimalFormat(double num) {
        return NumberFormat.getInstance(Locale.CHINA).format(num);
    }

    @OnClick({R2.id.tv_merchant_withdraw})
    public void onViewClicked(View view) {
        // Matches the single id bound in @OnClick; the withdraw screen receives mAllMoney and the
        // "merchant" style.
        if (view.getId() == R.id.tv_merchant_withdraw) {

            ARouter.getInstance().build("/module_mine/activity/withdraw")
                    .withDouble("withdrawMoney",mAllMoney)
                    .withString("style","merchant")
                    .navigation();
        }
    }

    @Override
    public void onNetWorkErrorClick() {
        // Retries from the header request, which in turn reloads the list.
        mPresent.getMerchantEarningsInfor();
    }

}
