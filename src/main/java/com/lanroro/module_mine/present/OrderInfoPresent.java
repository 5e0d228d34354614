/*
 * Sends two order actions, stock-up and shipment, for one order view and reports each outcome to
 * the view as a boolean. A response with code 0 counts as success. Any other code, or the
 * observer's failure path, is reported as false. Nothing is cached between calls.
 */
package com.lanroro.module_mine.present;

import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BaseResponse;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.lanroro.module_mine.contract.OrderInfoConsract;

public class OrderInfoPresent extends BaseMvpPresent<OrderInfoConsract.OrderInfoView> {
    private RxAppCompatActivity rxAppCompatActivity;

    public OrderInfoPresent(OrderInfoConsract.OrderInfoView mvpView, RxAppCompatActivity rxAppCompatActivity) {
        super(mvpView);
        this.rxAppCompatActivity = rxAppCompatActivity;
    }

    /**
     * Marks the order with this number as stocked up; the outcome goes to stockUpStyle.
     */
    public void stockUp(String orderNum) {
        ApiUtils.stockUp(rxAppCompatActivity, orderNum, new DefaultObserver<BaseResponse>(true,rxAppCompatActivity) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response.getCode() == 0)
                    mvpView.stockUpStyle(true);
                else
                    mvpView.stockUpStyle(false);
            }

            @Override
            public void onFail(BaseResponse response) {
                super.onFail(response);
                // A failure is reported the same way as a non-zero code, so the view cannot tell
                // the two apart.
                mvpView.stockUpStyle(false);
            }
        });
    }

    /**
     * Follows the same code-0 rule as stockUp, but reports through shipOrder instead.
     */
    public void ship(int addressId, String expressNumber, String orderNumber) {
        ApiUtils.shipments(rxAppCompatActivity, addressId, expressNumber, orderNumber, new DefaultObserver<BaseResponse>(true,rxAppCompatActivity) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response.getCode() == 0)
                    mvpView.shipOrder(true);
                else
                    mvpView.shipOrder(false);
            }

            @Override
            public void onFail(BaseResponse response) {
                super.onFail(response);
                // As in stockUp, the failure path and a non-zero code both end in false.
                mvpView.shipOrder(false);
            }
        });
    }
}
