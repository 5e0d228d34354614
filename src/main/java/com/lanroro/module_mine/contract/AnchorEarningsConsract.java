/*
 * View contract for an anchor earnings screen. It shows or hides a cut button and an empty-data
 * state, and receives a page of AnchorAnchorItemResponse items with a total count. It also
 * receives the summary earnings as an AnchorEaringsResponse.
 */
package com.lanroro.module_mine.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.net.http.response.mine.AnchorAnchorItemResponse;
import com.brinevio.net.http.response.mine.AnchorEaringsResponse;

import java.util.List;

public class AnchorEarningsConsract {
    public interface IAnchorEarningsView extends BaseMvpContract.IVIew{

        void showCutBtn(boolean isShow);
        void showAnchorList(List<AnchorAnchorItemResponse> list, int totalCount);
        void showNoDate(boolean isShow);
        void getAnchorEarningsInfor(AnchorEaringsResponse response);
    }
}
