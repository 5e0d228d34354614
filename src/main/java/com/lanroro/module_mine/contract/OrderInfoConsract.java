/*
 * View contract for order details, which reports success flags for shipping and stock-up actions.
 */
package com.lanroro.module_mine.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;

public class OrderInfoConsract {
    public interface OrderInfoView extends BaseMvpContract.IVIew{
        void shipOrder(boolean isSuccess);
        void stockUpStyle(boolean isSuccess);
    }
}
