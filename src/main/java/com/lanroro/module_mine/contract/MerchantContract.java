/*
 * View contract for a merchant list, which receives MerchantItemResponse items and is told which
 * position to delete.
 */
package com.lanroro.module_mine.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.net.http.response.mine.MerchantItemResponse;

import java.util.List;

public class MerchantContract {
    public interface IMerchantView extends BaseMvpContract.IVIew{

        void getMerchantList(List<MerchantItemResponse> list);
        void delItem(int position);
    }
}
