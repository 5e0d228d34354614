/*
 * Pairs the home live-list view, which receives the fetched list, with the presenter call that
 * requests it by a state tag string.
 */
package com.briralor.module_live.mvp.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;
import com.brinevio.net.http.response.live.HomeLiveResponse;

import java.util.List;

public class HomeLiveContract {
    public interface View extends BaseMvpContract.IVIew{
        //设置直播列表数据
        void showLiveData(List<HomeLiveResponse> homeLiveData);
    }
    public interface Preent extends BaseMvpContract.IPresent{
        //获取直播列表数据
        void getliveDataList(String liveShowStateTag);
    }
}
