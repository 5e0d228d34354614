/*
 * Sends withdrawal requests for an activity and shows a popup for choosing an account. Both
 * withdraw methods report to the view through withdrawStyle with the accountID they were given:
 * true on success, false on failure. showPopuWindows builds the popup on the first request to show
 * it and reuses that popup on every later call.
 */
package com.lanroro.module_mine.present;

import android.view.View;

import com.brinevio.common.api.ApiUtils;
import com.brinevio.common.api.DefaultObserver;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.BaseResponse;
import com.brinevio.net.http.response.mine.AnchorEaringsResponse;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.lanroro.module_mine.contract.WithdrawMoneyConsract;
import com.lanroro.module_mine.dialog.BasePopupWindow;

import java.util.List;

public class WithdrawMoneyPresent extends BaseMvpPresent<WithdrawMoneyConsract.WithdrawMoneyView> {
    private RxAppCompatActivity rxActivity;
    public WithdrawMoneyPresent(WithdrawMoneyConsract.WithdrawMoneyView mvpView, RxAppCompatActivity rxActivity) {
        super(mvpView);
        this.rxActivity=rxActivity;
    }

    private int mCheckout;              //选中项


    /**
     * Unlike merchantWthdrawMoney, this also forwards sign; either way the view gets back the same
     * accountID.
     */
    public void anchorWthdrawMoney(String accountID, int money,String sign) {
        ApiUtils.anchorWthdrawMoney(accountID,money,sign,rxActivity,new DefaultObserver<BaseResponse>(true,rxActivity) {
            @Override
            public void onSuccess(BaseResponse response) {
                mvpView.withdrawStyle(true,accountID);
            }

            @Override
            public void onFail(BaseResponse response) {
                super.onFail(response);
                mvpView.withdrawStyle(false,accountID);
            }
        });
    }

    public void merchantWthdrawMoney(String accountID, int money){
        ApiUtils.merchantWthdrawMoney(accountID,money,rxActivity,new DefaultObserver<BaseResponse>(true,rxActivity) {
            @Override
            public void onSuccess(BaseResponse response) {
                mvpView.withdrawStyle(true,accountID);
            }

            @Override
            public void onFail(BaseResponse response) {
                super.onFail(response);
                mvpView.withdrawStyle(false,accountID);
            }
        });
    }

    /**
     * Created lazily by showPopuWindows and stays null until the first call with isCard true.
     */
    public BasePopupWindow popupWindow;
    /**
     * The list, checked index and click listener are used only when the popup is first created;
     * later calls reuse the first ones. isCard false just dismisses an existing popup.
     */
    public void showPopuWindows(boolean isCard, View view, List<AnchorEaringsResponse> listCar, int checked, BasePopupWindow.onClickItem onClickItem){
        if (isCard) {
            if (popupWindow == null) {
                popupWindow = new BasePopupWindow(rxActivity);
                popupWindow.addView(listCar, checked);              //设置适配器及选中item
                popupWindow.showAtLocation(view);
                //点击item
                popupWindow.setOnItemOnclick(onClickItem);
            }else {
                // Shown again with the items, selection and listener it was built with.
                popupWindow.showAtLocation(view);
            }
        }else {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }

}
