/*
 * Loads the paged list of orders in the WAIT_CONFIRM state for a fragment's view. Each call picks
 * its page from the flag, and successful pages are merged into a cached list. The view gets the
 * whole accumulated list with the total count. page, list, isShowDialog and the totals are fields
 * shared across calls and callbacks.
 */
package com.lanroro.module_mine.present;

import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BasePageResponse;
import com.brinevio.net.http.response.mine.BaseOrderItemResponse;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.lanroro.module_mine.contract.WaitConfirmContract;

import java.util.List;

/*待确认*/

public class WaitConfirmPresent extends BaseMvpPresent<WaitConfirmContract.WaitConfirmView> {
    private RxFragment mRxFragment;
    private List<BaseOrderItemResponse> list;
    private int page = 0;
    public int FIRST = 1;
    public int LOAD_MORE = 2;
    public int REFRESH = 3;
    /**
     * Set from the flag on each call and passed as the observer's third argument. Only FIRST sets
     * it to true, and an unknown flag keeps the previous value.
     */
    boolean isShowDialog;
    public int totalConut;
    public int totalPage;

    public WaitConfirmPresent(WaitConfirmContract.WaitConfirmView waitConfirmView, RxFragment rxFragment) {
        super(waitConfirmView);
        this.mRxFragment = rxFragment;
    }

    /**
     * Example: FIRST loads page 0 with the dialog flag true. Two LOAD_MORE calls then request
     * pages 1 and 2, and REFRESH goes back to page 0 with the flag false.
     */
    public void getOrderList(int flag) {
        if (flag == LOAD_MORE) {
            page++;
            isShowDialog = false;
        } else if (flag == REFRESH) {
            page = 0;
            isShowDialog = false;
        } else if (flag == FIRST) {
            isShowDialog = true;
            page = 0;
        }
        // The status string picks which orders the shared list call returns; in getOrderList it is
        // the only value that differs between the three order-list presenters.
        ApiUtils.getBaseOrderList(mRxFragment,"WAIT_CONFIRM", page, new DefaultObserver<BasePageResponse<List<BaseOrderItemResponse>>>(mvpView,true,isShowDialog,2,mRxFragment.getContext()) {
            @Override
            public void onSuccess(BasePageResponse<List<BaseOrderItemResponse>> response) {
                totalConut = response.getData().totalCount;
                totalPage = response.getData().totalPage;
                // Page 0 replaces the cached list; later pages append, so the view receives every
                // page loaded so far.
                if (page == 0)
                    list = response.getData().getData();
                else
                    list.addAll(response.getData().getData());
                mvpView.getUnDeliverList(list, totalConut);
            }

            @Override
            public void onFail(BasePageResponse<List<BaseOrderItemResponse>> response) {
                super.onFail(response);
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (flag == LOAD_MORE) {
                    page--;
                }
                // Failure hands the view the unchanged cached list and the last known total.
                mvpView.getUnDeliverList(list, totalConut);
            }
        });
    }

}
