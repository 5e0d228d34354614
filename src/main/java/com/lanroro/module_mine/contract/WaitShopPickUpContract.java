/*
 * View contract for orders awaiting shop pickup, which receives one page of BaseOrderItemResponse
 * items with a total count.
 */
package com.lanroro.module_mine.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.net.http.response.mine.BaseOrderItemResponse;

import java.util.List;

public class WaitShopPickUpContract {
    public interface WaitShopPickUpView extends BaseMvpContract.IVIew{
        void getUnDeliverList(List<BaseOrderItemResponse> list,int totalCount);
    }
}
