/*
 * View contract for the mine home screen, which receives profile message data, merchant earnings
 * and anchor earnings. Unlike the other two, anchor earnings arrive as the whole BaseResponse
 * wrapping a list, so the view unwraps it itself.
 */
package com.lanroro.module_mine.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.response.mine.AnchorEaringsResponse;
import com.brinevio.net.http.response.mine.MerchantEarningsResponse;
import com.brinevio.net.http.response.mine.MyInforMsgResponse;

import java.util.List;

public class HomeMineConsract {
    public interface IHomeMineView extends BaseMvpContract.IVIew{
        void showInforMsg(MyInforMsgResponse response);
        void getMerchantEarningsInfor(MerchantEarningsResponse response);
        void getAnchorEarningsInfor(BaseResponse<List<AnchorEaringsResponse>> baseResponse);
    }
}
