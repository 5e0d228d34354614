/*
 * View contract for withdrawing money, which reports a success flag with a message.
 */
package com.lanroro.module_mine.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;

public class WithdrawMoneyConsract {
    public interface WithdrawMoneyView extends BaseMvpContract.IVIew{
        void withdrawStyle(boolean isSuccess,String msg);
    }
}
