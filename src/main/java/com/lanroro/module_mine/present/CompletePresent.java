/*
 * Loads orders with status "FINISHED" page by page for a fragment and gives the growing list and
 * total count to the view. The page counter, list and dialog flag are kept across calls. FIRST
 * resets to page 0 with the dialog flag set, REFRESH resets to page 0 without it, and LOAD_MORE
 * moves one page ahead without it and moves back on failure.
 */
package com.lanroro.module_mine.present;

import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BasePageResponse;
import com.brinevio.net.http.response.mine.BaseOrderItemResponse;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.lanroro.module_mine.contract.CompleteContract;

import java.util.List;

public class CompletePresent extends BaseMvpPresent<CompleteContract.CompleteView> {
    private RxFragment mRxFragment;
    private List<BaseOrderItemResponse> list;
    /**
     * Set by getOrderList from the mode before each request and passed to the observer. It is true
     * only for FIRST. Any other mode leaves the value from the previous call.
     */
    boolean isShowDialog;

    public int totalPage;//总页数
    public int totalConut;
    private int page = 0;
    public int FIRST = 1;
    public int LOAD_MORE = 2;
    public int REFRESH = 3;

    public CompletePresent(CompleteContract.CompleteView completeView, RxFragment rxFragment) {
        super(completeView);
        mRxFragment = rxFragment;

    }

    /**
     * Example: FIRST asks for page 0 with the flag true. A LOAD_MORE then asks for page 1 with the
     * flag false. If that fails, page returns to 0, so the next LOAD_MORE asks for page 1 again.
     */
    public void getOrderList(int mode) {
        if (mode == LOAD_MORE) {
            page++;
            isShowDialog = false;
        } else if (mode == REFRESH) {
            page = 0;
            isShowDialog = false;
        } else if (mode == FIRST) {
            page = 0;
            isShowDialog = true;
        }
        // The context comes from the fragment when the request is built, so the fragment must be
        // attached at that moment.
        ApiUtils.getBaseOrderList(mRxFragment, "FINISHED", page, new DefaultObserver<BasePageResponse<List<BaseOrderItemResponse>>>(mvpView, true, isShowDialog, mRxFragment.getContext()) {
            @Override
            public void onSuccess(BasePageResponse<List<BaseOrderItemResponse>> baseOrderItemResponseBasePageResponse) {
                totalConut = baseOrderItemResponseBasePageResponse.getData().totalCount;
                totalPage = baseOrderItemResponseBasePageResponse.getData().totalPage;
                // Page 0 replaces the list. Later pages append into the list object from the
                // page-0 response, and totalConut is overwritten from every successful response.
                if (page == 0) {
                    list = baseOrderItemResponseBasePageResponse.getData().getData();
                } else {
                    list.addAll(baseOrderItemResponseBasePageResponse.getData().getData());
                }
                mvpView.getAccomplishList(list, totalConut);
            }

            @Override
            public void onFail(BasePageResponse<List<BaseOrderItemResponse>> response) {
                super.onFail(response);
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (mode == LOAD_MORE) {
                    page--;
                }
                // On failure the view gets the unchanged list and the count from the last success.
                mvpView.getAccomplishList(list, totalConut);

            }
        });
    }
}
