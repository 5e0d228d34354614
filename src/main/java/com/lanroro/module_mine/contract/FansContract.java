/*
 * View contract for a fans list, which receives the MyFansItemResponse items to show.
 */
package com.lanroro.module_mine.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.net.http.response.mine.MyFansItemResponse;

import java.util.List;

public class FansContract {
    public interface IFansView extends BaseMvpContract.IVIew{
        void showFansList(List<MyFansItemResponse> list);
    }
}
