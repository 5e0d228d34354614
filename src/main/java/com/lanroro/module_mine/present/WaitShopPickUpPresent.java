/*
 * Loads the paged list of orders with status "WAIT_SHOP_PICKUP" for a fragment's view and gathers
 * the pages into one list. getOrderList picks the page from the mode, sends the request through
 * ApiUtils, and on success either replaces the list (page 0) or appends to it. It then hands the
 * whole list and the total count to the view. The page counter and the list persist across calls,
 * so a LOAD_MORE adds to whatever earlier calls loaded.
 */
package com.lanroro.module_mine.present;

import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BasePageResponse;
import com.brinevio.net.http.response.mine.BaseOrderItemResponse;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.lanroro.module_mine.contract.WaitShopPickUpContract;

import java.util.List;

/**
 * Describe: 代提货列表 ：WAIT_SHOP_PICKUP
 */
public class WaitShopPickUpPresent extends BaseMvpPresent<WaitShopPickUpContract.WaitShopPickUpView> {
    private RxFragment mRxFragment;
    /**
     * Every order loaded so far; this same instance is what the view receives.
     */
    private List<BaseOrderItemResponse> list;   //数据集合
    /**
     * Page to request next, starting at 0; for example, FIRST then two LOAD_MORE calls ask for
     * pages 0, 1 and 2.
     */
    private int page = 0;
    public int totalPage;       //总页数
    public int totalConut;      //总条数
    public int FIRST = 0x1;
    public int LOAD_MORE = 0x2; //加载更多
    public int REFRESH = 0x3;   //下拉刷新
    /**
     * Passed to the observer; only FIRST sets it true, and the other two modes set it false.
     */
    boolean isShowDialog;

    public WaitShopPickUpPresent(WaitShopPickUpContract.WaitShopPickUpView mvpView, final RxFragment rxFragment) {
        super(mvpView);
        this.mRxFragment = rxFragment;

    }

    /**
     * A mode matching none of the three constants leaves page and isShowDialog as the last call
     * left them, so that same page is requested again.
     */
    public void getOrderList(int mode) {
        if (mode == LOAD_MORE) {
            isShowDialog = false;
            page++;
        } else if (mode == REFRESH) {
            isShowDialog = false;
            page = 0;
        } else if (mode == FIRST) {
            page = 0;
            isShowDialog = true;
        }
        ApiUtils.getBaseOrderList(mRxFragment, "WAIT_SHOP_PICKUP", page, new DefaultObserver<BasePageResponse<List<BaseOrderItemResponse>>>(mvpView,true,isShowDialog,2,mRxFragment.getContext()) {
            @Override
            public void onSuccess(BasePageResponse<List<BaseOrderItemResponse>> response) {
                totalConut = response.getData().totalCount;
                totalPage = response.getData().totalPage;
                // This reads the page field when the response arrives, not the value it had when
                // the request was sent.
                if (page == 0) {
                    list = response.getData().getData();
                } else {
                    list.addAll(response.getData().getData());
                }
                mvpView.getUnDeliverList(list, totalConut);
            }

            @Override
            public void onFail(BasePageResponse<List<BaseOrderItemResponse>> response) {
                super.onFail(response);
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (mode == LOAD_MORE) {
                    page--;
                }
                // The view gets the list and count from the last success, or null and 0 if nothing
                // has loaded yet.
                mvpView.getUnDeliverList(list, totalConut);     //添加错误状态，返回数据

            }
        });
    }

}
