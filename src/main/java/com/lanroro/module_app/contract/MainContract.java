/*
 * Groups the presenter and view interfaces of the main screen, so a presenter can push update
 * details to a view through showUpdateMsg.
 */
package com.lanroro.module_app.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.net.http.response.mine.UpdownResponse;

public class MainContract {

    public interface IMainPresent {

        void getUpdateInfor();

        void queryTreasure();

        void openTreasure();

        void timeCount(long seconds);

    }

    public interface IMainView extends BaseMvpContract.IVIew {

        void showUpdateMsg(UpdownResponse updownResponse);

    }

}
