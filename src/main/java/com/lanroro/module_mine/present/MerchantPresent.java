/*
 * Loads the merchant list for a view and unbinds a merchant by its position in that list. The list
 * from the last successful load is cached. quitMerchant reads the merchant id from that cache by
 * position and removes entries from it. So positions must match what the view shows, and a load
 * must have succeeded first.
 */
package com.lanroro.module_mine.present;

import android.util.Log;

import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.response.mine.MerchantItemResponse;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.lanroro.module_mine.contract.MerchantContract;

import java.util.List;

public class MerchantPresent extends BaseMvpPresent<MerchantContract.IMerchantView> {
    private RxAppCompatActivity mActivity;
    /**
     * Last successfully loaded list; the positions passed to quitMerchant index into it.
     */
    private List<MerchantItemResponse> list;
    public int FIRST = 1;
    public int LOAD_MORE = 2;
    public int REFRESH = 3;

    public MerchantPresent(MerchantContract.IMerchantView iMerchantView, RxAppCompatActivity mActivity) {
        super(iMerchantView);
        this.mActivity = mActivity;
    }

    /*得到商户列表*/
    public void getMerchantList(int flag) {
        // Only FIRST passes true as the third observer argument. There is no page here, so every
        // flag reloads the whole list.
        DefaultObserver defaultObserver = new DefaultObserver<BaseResponse<List<MerchantItemResponse>>>(mvpView,true,flag == FIRST,mActivity) {
            @Override
            public void onSuccess(BaseResponse<List<MerchantItemResponse>> response) {
                list = response.getData();
                mvpView.getMerchantList(list);
            }

            @Override
            public void onFail(BaseResponse<List<MerchantItemResponse>> response) {
                super.onFail(response);
                // On failure the view receives the previous list again, which is null if no load
                // has succeeded yet.
                mvpView.getMerchantList(list);
            }

        };
        ApiUtils.getMerchantList(mActivity, defaultObserver);
    }

    /*解绑商户*/
    public void quitMerchant(int position) {
        ApiUtils.quitMerchant(list.get(position).getMerchantId(), mActivity, new DefaultObserver<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse response) {
                // Only code 0 removes the entry, first from the cached list and then from the
                // view, so both keep the same positions.
                if (response.getCode() == 0) {
                    list.remove(position);
                    mvpView.delItem(position);
                }
                // The response is logged whatever its code.
                Log.e("quitMerchant", response.toString());
            }
        });
    }
}
