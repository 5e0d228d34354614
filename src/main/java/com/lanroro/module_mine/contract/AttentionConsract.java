/*
 * View contract for an attention list, which receives the list items and is told which position to
 * remove.
 */
package com.lanroro.module_mine.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.net.http.response.mine.MyAttentionItemResponse;

import java.util.List;

public class AttentionConsract {
    public interface IAttentionView extends BaseMvpContract.IVIew{
        void showAttentionList(List<MyAttentionItemResponse> list);
        void removeItem(int position);
    }
}
