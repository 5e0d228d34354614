/*
 * Fetches the home live list through ApiUtils for a state tag and, while the view is attached,
 * calls showLiveData with either the page's inner list or null.
 */
package com.briralor.module_live.mvp.presenter;

import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BasePageResponse;
import com.brinevio.net.http.response.live.HomeLiveResponse;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.briralor.module_live.mvp.contract.HomeLiveContract;

import java.util.List;

public class HomeLivePresenter extends BaseMvpPresent<HomeLiveContract.View> implements HomeLiveContract.Preent {
    /**
     * Passed to the ApiUtils request together with the observer.
     */
    private RxFragment mFragment;
    public HomeLivePresenter(HomeLiveContract.View mvpView, RxFragment fragment) {
        super(mvpView);
        mFragment = fragment;
    }

    @Override
    public void getliveDataList(String liveShowStateTag) {
        ApiUtils.getListData(mFragment, liveShowStateTag, new DefaultObserver<BasePageResponse<List<HomeLiveResponse>>>() {
            @Override
            public void onSuccess(BasePageResponse<List<HomeLiveResponse>> datas) {
                  // The page wrapper nests the list as getData().getData(); a missing outer or
                  // inner level, or a failed request, reaches the view as null, so the view cannot
                  // tell an empty result from a failure.
                  if(mvpView!=null && datas.getData()!=null && datas.getData().getData()!=null)
                      mvpView.showLiveData(datas.getData().getData());
                  else if(mvpView!=null)
                      mvpView.showLiveData(null);
            }

            @Override
            public void onFail(BasePageResponse<List<HomeLiveResponse>> datas) {
                if(mvpView!=null)
                    mvpView.showLiveData(null);
            }
        });
    }
}
