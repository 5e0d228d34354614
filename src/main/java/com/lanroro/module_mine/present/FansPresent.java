/*
 * Loads the user's fans page by page and hands the growing list to the view. The page counter and
 * the list are kept across calls. FIRST and REFRESH restart at page 0, and LOAD_MORE moves one
 * page ahead and moves back if the request fails. focusItem has an empty body.
 */
package com.lanroro.module_mine.present;

import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BasePageResponse;
import com.brinevio.net.http.response.mine.MyFansItemResponse;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.lanroro.module_mine.contract.FansContract;

import java.util.List;

public class FansPresent extends BaseMvpPresent<FansContract.IFansView> {

    private RxAppCompatActivity mActivity;


    public FansPresent(RxAppCompatActivity activity, FansContract.IFansView fansView) {
        super(fansView);
        mActivity = activity;
    }

    public void focusItem(int position) {

    }

    public int totalPage;//总页数
    public int totalConut;
    private int page = 0;
    public int FIRST = 1;
    public int LOAD_MORE = 2;
    public int REFRESH = 3;
    private List<MyFansItemResponse> myFansItemList;


    /**
     * Example: FIRST asks for page 0 and LOAD_MORE then asks for page 1. A REFRESH after that asks
     * for page 0 again, and its success replaces everything loaded so far.
     */
    public void getFansList(int modeType) {

        if (modeType == LOAD_MORE) {
            page++;
        } else if (modeType == REFRESH) {
            page = 0;
        } else if (modeType == FIRST) {
            page = 0;
        }

        ApiUtils.getFansList(page, mActivity, new DefaultObserver<BasePageResponse<List<MyFansItemResponse>>>(mvpView, true, modeType == FIRST, mActivity) {
            @Override
            public void onSuccess(BasePageResponse<List<MyFansItemResponse>> response) {

                totalConut = response.getData().totalCount;
                totalPage = response.getData().totalPage;
                // Page 0 replaces the list object. Later pages append to it, so a LOAD_MORE
                // depends on an earlier page-0 success having set myFansItemList.
                if (page == 0) {
                    myFansItemList = response.getData().getData();
                } else {
                    myFansItemList.addAll(response.getData().getData());
                }
                mvpView.showFansList(myFansItemList);

            }

            @Override
            public void onFail(BasePageResponse<List<MyFansItemResponse>> response) {
                super.onFail(response);
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (modeType == LOAD_MORE) {
                    page--;
                }
                // On failure the view receives the list as it was before this request, or null if
                // nothing has loaded.
                mvpView.showFansList(myFansItemList);

            }
        });


    }

}
