/*
 * Loads the user's anchor list page by page and hands the growing list to the view. The page
 * counter and the list are kept across calls. FIRST and REFRESH restart at page 0, LOAD_MORE moves
 * one page ahead and moves back if the request fails.
 */
package com.lanroro.module_mine.present;

import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BasePageResponse;
import com.brinevio.net.http.response.mine.AnchorItemResponse;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.lanroro.module_mine.contract.AnchorContract;

import java.util.List;

public class AnchorPresent extends BaseMvpPresent<AnchorContract.IAnchorView> {

    public int totalPage;//总页数
    public int totalConut;
    private int page = 0;
    public int FIRST = 1;
    public int LOAD_MORE = 2;
    public int REFRESH = 3;
    private RxAppCompatActivity mActivity;
    private List<AnchorItemResponse> mAnchorItemList;


    public AnchorPresent(AnchorContract.IAnchorView mvpView, RxAppCompatActivity activity) {
        super(mvpView);
        mActivity = activity;
    }

    /**
     * Example: FIRST asks for page 0, and two LOAD_MOREs then ask for pages 1 and 2. Any other
     * modeType value repeats the current page.
     */
    public void getMyAnchorList( int modeType) {
        if (modeType == LOAD_MORE) {
            page++;
        } else if (modeType == REFRESH) {
            page = 0;
        } else if (modeType == FIRST) {
            page = 0;
        }
        ApiUtils.getMyAnchorList(page,mActivity, new DefaultObserver<BasePageResponse<List<AnchorItemResponse>>>(mvpView, true, modeType == FIRST, mActivity) {
            @Override
            public void onSuccess(BasePageResponse<List<AnchorItemResponse>> response) {
                totalConut = response.getData().totalCount;
                totalPage = response.getData().totalPage;
                // Page 0 swaps in the response's list object. Later pages append into that same
                // object, so LOAD_MORE relies on an earlier page-0 success having set
                // mAnchorItemList.
                if (page == 0) {
                    mAnchorItemList = response.getData().getData();
                } else {
                    mAnchorItemList.addAll(response.getData().getData());
                }
                mvpView.showAnchorList(mAnchorItemList);
            }

            @Override
            public void onFail(BasePageResponse<List<AnchorItemResponse>> response) {
                super.onFail(response);
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (modeType == LOAD_MORE) {
                    page--;
                }
                // On failure the view gets the list as it stood before this request, which is
                // still null if no page has loaded yet.
                mvpView.showAnchorList(mAnchorItemList);

            }
        });
    }
}
