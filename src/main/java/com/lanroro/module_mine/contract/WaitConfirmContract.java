/*
 * View contract for orders awaiting confirmation, which reports a receiving result with a message
 * and receives a page of orders with a total count.
 */
package com.lanroro.module_mine.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.net.http.response.mine.BaseOrderItemResponse;

import java.util.List;

public class WaitConfirmContract {
    public interface WaitConfirmView extends BaseMvpContract.IVIew{
        void showReceivingMsg(boolean isSuccess,String msg);
        void getUnDeliverList(List<BaseOrderItemResponse> list,int totalCount);
    }
}
