/*
 * View contract for merchant earnings, which receives a page of earnings items with the total
 * count and, separately, the summary MerchantEarningsResponse.
 */
package com.lanroro.module_mine.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.net.http.response.mine.MerchantEarningsItemResponse;
import com.brinevio.net.http.response.mine.MerchantEarningsResponse;

import java.util.List;

public class MerchantEarningsConsract {
    public interface IMerchanntEarningsView extends BaseMvpContract.IVIew{
        void getMerchantEarningsList(List<MerchantEarningsItemResponse> list,int totalCount);
        void getMerchantEarningsInfor(MerchantEarningsResponse response);
    }
}
