/*
 * View contract for a profile-edit screen, which receives the UpImgResponse from an image upload.
 */
package com.lanroro.module_mine.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.net.http.response.mine.UpImgResponse;

public class ChangeInforContract {
    public interface IChangeInforView extends BaseMvpContract.IVIew{
        void upDataImg(UpImgResponse response);
    }
}
