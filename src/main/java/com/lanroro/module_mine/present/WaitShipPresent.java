/*
 * Loads the paged list of WAIT_SHIPPING orders, fetches the address list, and ships an order from
 * the list. Paging works through shared fields: page 0 replaces the cached list, and later pages
 * append to it. ship removes the shipped order from that same cache by position before telling the
 * view. So the position must come from the list the view was last given.
 */
package com.lanroro.module_mine.present;

import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BasePageResponse;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.response.mine.AddressBean;
import com.brinevio.net.http.response.mine.BaseOrderItemResponse;
import com.luck.picture.lib.tools.ToastUtils;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.lanroro.module_mine.contract.WaitShipContract;

import java.util.List;

/*待发货*/

public class WaitShipPresent extends BaseMvpPresent<WaitShipContract.WaitShipView> {
    private RxFragment mRxFragment;
    private List<BaseOrderItemResponse> list;
    private int page = 0;
    public int FIRST = 1;
    public int LOAD_MORE = 2;
    public int REFRESH = 3;
    /**
     * Derived from the flag on each call, true only for FIRST, and passed as the observer's third
     * argument. An unknown flag leaves it unchanged.
     */
    boolean isShowDialog;
    public int totalConut;
    public int totalPage;

    public WaitShipPresent(WaitShipContract.WaitShipView view, RxFragment mRxFragment) {
        super(view);
        this.mRxFragment = mRxFragment;
    }


    /**
     * Example: FIRST requests page 0, and three LOAD_MORE calls then request pages 1, 2 and 3.
     * REFRESH starts again at page 0 with the dialog flag false.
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
        ApiUtils.getBaseOrderList(mRxFragment, "WAIT_SHIPPING", page, new DefaultObserver<BasePageResponse<List<BaseOrderItemResponse>>>(mvpView, true, isShowDialog, 2, mRxFragment.getContext()) {
            @Override
            public void onSuccess(BasePageResponse<List<BaseOrderItemResponse>> response) {
                totalConut = response.getData().totalCount;
                totalPage = response.getData().totalPage;
                // Page 0 replaces the cached list; every later page is appended to it.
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
                // The view receives the unchanged cache and the last known total.
                mvpView.getUnDeliverList(list, totalConut);
            }
        });
    }

    /**
     * 获取地址信息
     */
    public void getAddress() {
        // Only the success path is overridden, and the observer uses its no-argument constructor.
        ApiUtils.getAddress(mRxFragment, new DefaultObserver<BaseResponse<List<AddressBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<AddressBean>> response) {
                mvpView.getAddress(response.getData());
            }
        });
    }

    /**
     * Holds the position of the latest ship request. The callback in ship reads the method
     * parameter of the same name, which shadows this field.
     */
    private int delPosition;

    public void ship(int delPosition, int addressId, String expressNumber, String orderNumber) {
        this.delPosition = delPosition;
        ApiUtils.shipments(mRxFragment.getContext(), addressId, expressNumber, orderNumber, new DefaultObserver<BaseResponse>(true, mRxFragment.getContext()) {
            @Override
            public void onSuccess(BaseResponse response) {
                // On code 0 the entry is first removed from the cached list, then the view is told
                // and a toast is shown. A non-zero code reports nothing to the view.
                if (response.getCode() == 0) {
                    list.remove(delPosition);
                    mvpView.shipOrder(true);
                    ToastUtils.s(mRxFragment.getContext(),"发货成功");
                }
            }

            @Override
            public void onFail(BaseResponse response) {
                super.onFail(response);
                // Failure only reports false to the view; the cached list is left as it was.
                mvpView.shipOrder(false);
            }
        });
    }
}
