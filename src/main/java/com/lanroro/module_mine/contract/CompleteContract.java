/*
 * View contract for a completed-orders list, which receives one page of BaseOrderItemResponse
 * items along with the total count.
 */
package com.lanroro.module_mine.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.net.http.response.mine.BaseOrderItemResponse;

import java.util.List;

public class CompleteContract {
    public interface CompleteView extends BaseMvpContract.IVIew {

        void getAccomplishList(List<BaseOrderItemResponse> list, int totalCount);
    }
}
