/*
 * View contract for coupon verification, which reports a success flag with a message.
 */
package com.lanroro.module_mine.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;

public class CouponVerifyConstract {
    public interface CouponVerifyView extends BaseMvpContract.IVIew {
        void verfier(boolean isSuccess, String msg);
    }
}
