/*
 * View contract for code scanning, which receives the full BaseResponse wrapping a
 * CouponOrderVerifyResponse rather than unwrapped data.
 */
package com.lanroro.module_mine.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.response.mine.CouponOrderVerifyResponse;

public class ScanCodeContract {
    public interface ScanCodeView extends BaseMvpContract.IVIew {
        void showVerifyInfo(BaseResponse<CouponOrderVerifyResponse> response);
    }
}
