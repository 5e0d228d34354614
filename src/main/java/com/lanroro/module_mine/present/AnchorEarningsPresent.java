/*
 * Drives an anchor earnings screen. It fetches a list of earnings entries and shows the one at
 * index mCheckout, and a popup lists every entry so the user can switch between them. The popup is
 * built from anchorEaringsResponseList on its first show, so getAnchoeEarningsInfor must have
 * succeeded before showPopuWindows(true, view) is called. A separate request pages through history
 * records for a date. That request keeps a page counter and a growing list across calls: FIRST and
 * REFRESH start again at page 0, LOAD_MORE moves one page ahead, and a failed LOAD_MORE moves
 * back.
 */
package com.lanroro.module_mine.present;

import android.view.View;

import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BasePageResponse;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.response.mine.AnchorAnchorItemResponse;
import com.brinevio.net.http.response.mine.AnchorEaringsResponse;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.lanroro.module_mine.contract.AnchorEarningsConsract;
import com.lanroro.module_mine.dialog.BasePopupWindow;

import java.util.List;

public class AnchorEarningsPresent extends BaseMvpPresent<AnchorEarningsConsract.IAnchorEarningsView> {


    private RxAppCompatActivity mActivity;
    /**
     * Index into anchorEaringsResponseList of the entry on screen. It starts at 0 and changes only
     * when a different popup item is clicked, so it survives later fetches.
     */
    public int mCheckout = 0;
    public List<AnchorEaringsResponse> anchorEaringsResponseList;
    public BasePopupWindow popupWindow;


    public AnchorEarningsPresent(RxAppCompatActivity activity, AnchorEarningsConsract.IAnchorEarningsView mainView) {
        super(mainView);
        mActivity = activity;
    }

    public void getAnchoeEarningsInfor() {
        ApiUtils.getAnchorEarningsInfor(mActivity, new DefaultObserver<BaseResponse<List<AnchorEaringsResponse>>>(mvpView, true, true, mActivity) {
            @Override
            public void onSuccess(BaseResponse<List<AnchorEaringsResponse>> anchorEaringsResponse) {
                anchorEaringsResponseList = anchorEaringsResponse.getData();
                // An empty list reaches the view as null. With 3 entries and mCheckout 0, the
                // switch button is shown and entry 0 is displayed. With exactly 1 entry,
                // showCutBtn is never called.
                if (anchorEaringsResponseList.size() >= 1) {
                    if (anchorEaringsResponseList.size() > 1)
                        mvpView.showCutBtn(true);
                    mvpView.getAnchorEarningsInfor(anchorEaringsResponseList.get(mCheckout));
                } else
                    mvpView.getAnchorEarningsInfor(null);
            }

            @Override
            public void onFail(BaseResponse<List<AnchorEaringsResponse>> response) {
                super.onFail(response);
                if (response != null) {
                    // Code 107 switches the view to its no-data state rather than passing a null
                    // entry. Every other failure, and a null response, passes null.
                    if (response.getCode() == 107)
                        mvpView.showNoDate(true);
                    else
                        mvpView.getAnchorEarningsInfor(null);

                }else
                    mvpView.getAnchorEarningsInfor(null);
            }

        });
    }


    /**
     * The first show creates the popup, fills it with the current list and selection, and attaches
     * the click handler. Later shows reuse that instance without re-adding items, so the popup
     * keeps whatever was added at creation or on the last item click.
     */
    public void showPopuWindows(boolean isSHow, View view) {
        if (isSHow) {
            if (popupWindow == null) {
                popupWindow = new BasePopupWindow(mActivity);
                popupWindow.addView(anchorEaringsResponseList, mCheckout);
                popupWindow.showAtLocation(view);
                popupWindow.setOnItemOnclick(onClickItem);
            } else
                popupWindow.showAtLocation(view);

        } else if (popupWindow != null)
            popupWindow.dismiss();

    }

    /**
     * Clicking the entry already shown does nothing. Any other click sends that entry to the view
     * and updates mCheckout before re-adding the popup items, so the popup marks the new position.
     * Example: if 2 is clicked while 0 is shown, mCheckout becomes 2 and the popup is rebuilt with
     * 2 selected.
     */
    private BasePopupWindow.onClickItem onClickItem = new BasePopupWindow.onClickItem() {
        @Override
        public void onItemClick(int position) {
            if (position == mCheckout)
                return;
            mvpView.getAnchorEarningsInfor(anchorEaringsResponseList.get(position));
            mCheckout = position;
            popupWindow.addView(anchorEaringsResponseList, mCheckout);
        }
    };


    public int totalPage;//总页数
    public int totalConut;
    private int page = 0;
    public int FIRST = 1;
    public int LOAD_MORE = 2;
    public int REFRESH = 3;
    private List<AnchorAnchorItemResponse> anchorAnchorItemResponses;



    /**
     * Worked sequence: FIRST sets page 0, LOAD_MORE raises it to 1, and if that request fails
     * onFail lowers it back to 0. Any other modeType value leaves page unchanged.
     */
    public void getAnchorHistoryList( String date,int modeType) {
        if (modeType == LOAD_MORE) {
            page++;
        } else if (modeType == REFRESH) {
            page = 0;
        } else if (modeType == FIRST) {
            page = 0;
        }
        // The boolean passed here is true only for FIRST, so refreshes and load-mores build the
        // observer differently from the first load.
        ApiUtils.getAnchorHistoryList(page, date,mActivity, new DefaultObserver<BasePageResponse<List<AnchorAnchorItemResponse>>>(modeType == FIRST, mActivity) {
            @Override
            public void onSuccess(BasePageResponse<List<AnchorAnchorItemResponse>> response) {
                totalConut = response.getData().totalCount;
                totalPage = response.getData().totalPage;
                // Page 0 replaces the list, after clearing the old list object, so a caller still
                // holding the old reference sees it empty. Later pages append into the list object
                // that came with page 0.
                if (page == 0) {
                    if (anchorAnchorItemResponses != null)
                        anchorAnchorItemResponses.clear();
                    anchorAnchorItemResponses = response.getData().getData();
                } else {
                    anchorAnchorItemResponses.addAll(response.getData().getData());
                }
                mvpView.showAnchorList(anchorAnchorItemResponses, totalConut);
            }

            @Override
            public void onFail(BasePageResponse<List<AnchorAnchorItemResponse>> response) {
                super.onFail(response);
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (modeType == LOAD_MORE) {
                    page--;
                }
                // A failed request sends null rather than the list already loaded, together with
                // the last known total count.
                mvpView.showAnchorList(null, totalConut);

            }
        });
    }


}
