/*
 * View contract for orders awaiting shipment, which receives address entries, a shipping result,
 * and a page of orders with a total count.
 */
package com.lanroro.module_mine.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.net.http.response.mine.AddressBean;
import com.brinevio.net.http.response.mine.BaseOrderItemResponse;

import java.util.List;

public class WaitShipContract {
    public interface WaitShipView extends BaseMvpContract.IVIew{
        void getAddress(List<AddressBean> list);
        void shipOrder(boolean isSuccess);
        void getUnDeliverList(List<BaseOrderItemResponse> list, int totalCount);
    }
}
