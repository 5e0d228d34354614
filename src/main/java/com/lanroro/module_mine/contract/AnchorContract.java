/*
 * View contract for an anchor list screen; the view receives a list of AnchorItemResponse items.
 */
package com.lanroro.module_mine.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.net.http.response.mine.AnchorItemResponse;

import java.util.List;

public class AnchorContract {
    public interface IAnchorView extends BaseMvpContract.IVIew{
        void showAnchorList(List<AnchorItemResponse> list);
    }
}
