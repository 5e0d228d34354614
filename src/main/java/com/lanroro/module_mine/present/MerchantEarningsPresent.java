/*
 * Loads a merchant's earnings summary and a paged list of earnings items for one view. The list is
 * built up across calls: page 0 replaces the cached list, and later pages are appended to it. On
 * success the view gets the whole accumulated list with the total count. page, list, totalConut
 * and totalPage are shared by all callbacks, so a load-more relies on an earlier first or refresh
 * load having set list.
 */
package com.lanroro.module_mine.present;

import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BasePageResponse;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.response.mine.MerchantEarningsItemResponse;
import com.brinevio.net.http.response.mine.MerchantEarningsResponse;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.lanroro.module_mine.contract.MerchantEarningsConsract;

import java.util.List;

/*商家收益*/
public class MerchantEarningsPresent extends BaseMvpPresent<MerchantEarningsConsract.IMerchanntEarningsView> {

    private RxAppCompatActivity mActivity;
    private List<MerchantEarningsItemResponse> list;
    /**
     * Call-type flags for getEarningsList; they are instance fields, so callers compare against
     * this presenter's values.
     */
    public int FIRST = 1;
    public int LOAD_MORE = 2;
    public int REFRESH = 3;
    /**
     * Zero-based page of the latest request. FIRST and REFRESH reset it to 0, and LOAD_MORE
     * advances it by one.
     */
    private int page = 0;

    /**
     * Filled from each successful page response, and still reported to the view after a failure.
     */
    public int  totalConut;
    public int  totalPage;

    public MerchantEarningsPresent(RxAppCompatActivity activity, MerchantEarningsConsract.IMerchanntEarningsView mvpView) {
        super(mvpView);
        this.mActivity = activity;
    }


    /*获取商户收益让信息*/
    public void getMerchantEarningsInfor() {
        ApiUtils.getMerchantEarningsInfor(mActivity,new DefaultObserver<BaseResponse<MerchantEarningsResponse>>(mvpView,true,true,mActivity) {
            @Override
            public void onSuccess(BaseResponse<MerchantEarningsResponse> response) {
                mvpView.getMerchantEarningsInfor(response.getData());
            }

            @Override
            public void onFail(BaseResponse<MerchantEarningsResponse> response) {
                super.onFail(response);
                // The failure path also calls the view, with null in place of summary data.
                mvpView.getMerchantEarningsInfor(null);
            }
        });
    }

    /*获取商户收益让列表*/
    public void getEarningsList(int flag) {
        // Example: after a first load, page is 0, and two LOAD_MORE calls then request pages 1 and
        // 2. A flag matching none of the three values leaves page as it was.
        if (flag == LOAD_MORE)
            page++;
        else if (flag == REFRESH)
            page = 0;
        else if (flag == FIRST)
            page = 0;
        // Only a FIRST call passes true as the observer's first argument.
        ApiUtils.getEarningsList(page,mActivity,new DefaultObserver<BasePageResponse<List<MerchantEarningsItemResponse>>>(flag == FIRST,mActivity) {
            @Override
            public void onSuccess(BasePageResponse<List<MerchantEarningsItemResponse>> response) {
                totalConut = response.getData().totalCount;
                totalPage = response.getData().totalPage;
                // Page 0 replaces the cached list with the response's list; any later page appends
                // to it.
                if (page == 0)
                    list = response.getData().getData();
                else
                    list.addAll(response.getData().getData());

                mvpView.getMerchantEarningsList(list, totalConut);
            }

            @Override
            public void onFail(BasePageResponse<List<MerchantEarningsItemResponse>> response) {
                super.onFail(response);
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (flag == LOAD_MORE)
                    page--;
                // Unlike success, failure passes null rather than the accumulated list, together
                // with the last known total.
                mvpView.getMerchantEarningsList(null, totalConut);
            }
        });
    }
}
