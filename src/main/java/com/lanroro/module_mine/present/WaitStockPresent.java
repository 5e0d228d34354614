/*
 * Loads the paged list of orders with status "WAIT_STOCK" and lets the view mark one order as
 * stocked. getOrderList picks the page from the mode and either replaces the shared list (page 0)
 * or appends to it, then passes the whole list to the view. stockUp reads the order number at a
 * position in that same list, so it relies on a list already loaded. On success it removes that
 * entry, which shifts every later entry down by one.
 */
package com.lanroro.module_mine.present;

import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BasePageResponse;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.response.mine.BaseOrderItemResponse;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.lanroro.module_mine.contract.WaitStockContract;

import java.util.List;

/**
 * Describe: 代备货列表WAIT_STOCK
 */
public class WaitStockPresent extends BaseMvpPresent<WaitStockContract.WaitStockUpView> {
    private RxFragment mRxFragment;
    /**
     * Orders loaded so far; getOrderList fills it and stockUp indexes into it and removes from it.
     */
    private List<BaseOrderItemResponse> list;
    /**
     * Page to request next, starting at 0; FIRST and REFRESH reset it, LOAD_MORE adds one.
     */
    private int page = 0;
    public int totalPage;       //总页数
    public int totalConut;      //总条数
    public int FIRST = 0x1;
    public int LOAD_MORE = 0x2; //加载更多
    public int REFRESH = 0x3;   //下拉刷新
    /**
     * Only FIRST sets this true; it is handed to the observer built for the request.
     */
    boolean isShowDialog;

    public WaitStockPresent(WaitStockContract.WaitStockUpView mvpView, final RxFragment rxFragment) {
        super(mvpView);
        this.mRxFragment = rxFragment;

    }

    /**
     * An unknown mode changes neither page nor isShowDialog, so the previous page is fetched
     * again.
     */
    public void getOrderList(int mode) {
        if (mode == LOAD_MORE) {
            isShowDialog = false;
            page++;
        } else if (mode == REFRESH) {
            page = 0;
            isShowDialog = false;
        } else if (mode == FIRST) {
            page = 0;
            isShowDialog = true;
        }
        ApiUtils.getBaseOrderList(mRxFragment, "WAIT_STOCK", page, new DefaultObserver<BasePageResponse<List<BaseOrderItemResponse>>>(mvpView, true, isShowDialog, 2, mRxFragment.getContext()) {
            @Override
            public void onSuccess(BasePageResponse<List<BaseOrderItemResponse>> response) {
                totalConut = response.getData().totalCount;
                totalPage = response.getData().totalPage;
                // The page field is read when the response comes back.
                if (page == 0) {
                    list = response.getData().getData();
                } else {
                    list.addAll(response.getData().getData());
                }
                mvpView.getUnDeliverList(list, totalConut);
            }




            @Override
            public void onFail(BasePageResponse<List<BaseOrderItemResponse>> response) {
                super.onFail(response);
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (mode == LOAD_MORE) {
                    page--;
                }
                // The view receives the list and count from the last success, or null and 0 before
                // any.
                mvpView.getUnDeliverList(list, totalConut);
            }
        });
    }

    /**
     * @param delPosition 删除某项
     */
    public void stockUp(int delPosition) {
        // delPosition indexes the local list; for example, removing position 2 of 5 moves the
        // items at 3 and 4 to 2 and 3, so the view has to shift its own positions the same way to
        // stay aligned.
        ApiUtils.stockUp(mRxFragment.getContext(), list.get(delPosition).getOrderNum(), new DefaultObserver<BaseResponse>(true, mRxFragment.getContext()) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Only code 0 counts as stocked, and the item leaves the local list before the view
                // is told. Any other code or a failure leaves the list as it was.
                if (response.getCode() == 0) {
                    list.remove(delPosition);
                    mvpView.stockUpStyle(true);
                } else {
                    mvpView.stockUpStyle(false);
                }
            }

            @Override
            public void onFail(BaseResponse response) {
                super.onFail(response);
                // A failed request is reported to the view the same way as a non-zero code.
                mvpView.stockUpStyle(false);
            }
        });
    }
}
