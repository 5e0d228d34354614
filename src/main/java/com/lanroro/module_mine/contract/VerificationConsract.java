/*
 * View contract for verification, which reports a success flag together with a message.
 */
package com.lanroro.module_mine.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;

public class VerificationConsract {
    public interface verificationView extends BaseMvpContract.IVIew{
        void verfier(boolean isSuccess,String msg);
    }
}
