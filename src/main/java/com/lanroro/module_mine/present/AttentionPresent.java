/*
 * Loads the users this account follows, page by page, and removes a followed user on request.
 * getAttentionList keeps a page counter and an accumulated list. FIRST and REFRESH restart at page
 * 0, and LOAD_MORE moves one page ahead and moves back on failure. deleteFocus works on positions
 * in that same list, so it must follow a successful load. It keeps the list and the view aligned
 * by removing the same index from both.
 */
package com.lanroro.module_mine.present;

import android.util.Log;

import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BasePageResponse;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.response.mine.MyAttentionItemResponse;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.lanroro.module_mine.contract.AttentionConsract;

import java.util.List;

public class AttentionPresent extends BaseMvpPresent<AttentionConsract.IAttentionView> {

    public int totalPage;//总页数
    public int totalConut;
    private int page = 0;
    public int FIRST = 1;
    public int LOAD_MORE = 2;
    public int REFRESH = 3;
    private RxAppCompatActivity mActivity;


    public AttentionPresent(RxAppCompatActivity activity, AttentionConsract.IAttentionView attentionView) {
        super(attentionView);
        mActivity = activity;
    }

    /**
     * Holds every page loaded so far. Positions given to deleteFocus index into this list, so they
     * must match the view's rows.
     */
    List<MyAttentionItemResponse> myAttentionItemResponseList;

    //    can取消关注
    public void getAttentionList(int modeType) {
        // Logs the mode value of every call at error level under the tag "mode".
        Log.e("mode", modeType + "");
        if (modeType == LOAD_MORE) {
            page++;
        } else if (modeType == REFRESH) {
            page = 0;
        } else if (modeType == FIRST) {
            page = 0;
        }
        ApiUtils.getAttentionList(page, mActivity, new DefaultObserver<BasePageResponse<List<MyAttentionItemResponse>>>(mvpView, true, modeType == FIRST, mActivity) {
            @Override
            public void onSuccess(BasePageResponse<List<MyAttentionItemResponse>> myAttentionResponseBasePageResponse) {
                totalConut = myAttentionResponseBasePageResponse.getData().totalCount;
                totalPage = myAttentionResponseBasePageResponse.getData().totalPage;
                // Page 0 replaces the list with the response's own list object. Later pages add to
                // it, so item positions keep counting on across pages. For example, 10 items on
                // page 0 and 10 on page 1 make positions 0 to 19.
                if (page == 0) {
                    myAttentionItemResponseList = myAttentionResponseBasePageResponse.getData().getData();
                } else {
                    myAttentionItemResponseList.addAll(myAttentionResponseBasePageResponse.getData().getData());
                }
                mvpView.showAttentionList(myAttentionItemResponseList);
            }

            @Override
            public void onFail(BasePageResponse<List<MyAttentionItemResponse>> response) {
                super.onFail(response);
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (modeType == LOAD_MORE) {
                    page--;
                }
                // On failure the view is shown the list as loaded before this request, unchanged.
                mvpView.showAttentionList(myAttentionItemResponseList);

            }
        });
    }

    //    移除关注
    public void deleteFocus(int position) {
        // The id is read from the list when the call is made, so position must be a valid index at
        // that moment. There is no onFail override, so a failed request is handled only by
        // DefaultObserver and the list stays as it was.
        ApiUtils.deleteFocus(mActivity, myAttentionItemResponseList.get(position).getId(), new DefaultObserver<BaseResponse>(true, mActivity) {
            @Override
            public void onSuccess(BaseResponse response) {

                // Only code 0 counts as success. The item is then removed from the list and from
                // the view at the same index, keeping later positions aligned. Any other code
                // leaves both untouched.
                if (response.getCode() == 0) {
                    myAttentionItemResponseList.remove(position);
                    mvpView.removeItem(position);
                }
            }
        });
    }
}
