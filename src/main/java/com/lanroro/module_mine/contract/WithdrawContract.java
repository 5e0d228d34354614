/*
 * View contract for a withdraw screen, which receives the BindInfoResponse holding the bound
 * account information.
 */
package com.lanroro.module_mine.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.net.http.response.mine.BindInfoResponse;

public class WithdrawContract {
    public interface WithdrawView extends BaseMvpContract.IVIew {
        void setBindInfo(BindInfoResponse response);
    }
}
