/*
 * Drives the phone-number login of a login view: it validates the number, asks the server to send
 * an SMS code, then logs in with the number and code. A successful login stores the returned token
 * and chains a user-info request. That user info is stored and decides whether the app opens the
 * bind page or the main screen. Each request is composed with the same helper bound to
 * mRxFragment, and only the success callbacks are overridden here.
 */
package com.lanroro.module_mine.present;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.brinevio.common.api.RxHelper;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.net.http.MineApi;
import com.brinevio.net.http.http.Http;
import com.brinevio.net.http.http.HttpObserver;
import com.brinevio.net.http.response.mine.UserInfo;
import com.brinevio.net.http.utils.StrUtil;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.lanroro.module_mine.contract.LoginContract;

import java.util.HashMap;
import java.util.Map;

public class LoginPresent extends BaseMvpPresent<LoginContract.ILoginView> implements LoginContract.ILoginPresent{
    /**
     * Fragment passed into every request chain; its activity is also the context used to open the
     * main screen.
     */
    private RxFragment mRxFragment;
    public LoginPresent(LoginContract.ILoginView mvpView, RxFragment mRxFragment) {
        super(mvpView);
        this.mRxFragment = mRxFragment;
    }

    @Override
    public void getPhoneCode(String phoneNo) {
        // An invalid number stops here, after checkPhone has already shown its toast, so no
        // request is sent.
        if (!checkPhone(phoneNo)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNo);
        Http.create(MineApi.class).getMsgCode(map)
                .compose(RxHelper.observableIO2Main(mRxFragment)).compose(Http.process()).subscribe(new HttpObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                ToastUtils.showShort("验证码已发送");
            }
        });
    }

    @Override
    public void checkPhoneCode(String phoneCode, String phoneNo) {
        if (!checkPhone(phoneNo)) {
            return;
        }
        // The number is checked before the code, so each attempt shows at most one toast.
        if (!StrUtil.notEmpty(phoneCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        // phoneCodeLogin does no validation of its own; this method is the checked way into it.
        phoneCodeLogin(phoneCode, phoneNo);
    }

    @Override
    public void phoneCodeLogin(String phoneCode, String phoneNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNo);
        map.put("code", phoneCode);
        // Every login from this presenter sends the fixed platform value MERCHANT.
        map.put("PLATFORM", "MERCHANT");
        Http.create(MineApi.class).login(map)
                .compose(RxHelper.observableIO2Main(mRxFragment)).compose(Http.process()).subscribe(new HttpObserver<UserInfo>() {
            @Override
            protected void onSuccess(UserInfo userInfo) {
                ToastUtils.showShort("登录成功");
                // The token is stored before getUserInfo starts the follow-up request.
                UserInfo.saveUserToken(userInfo.getToken());
                getUserInfo();
            }
        });
    }

    /**
     * Returns true only for a non-empty number of exactly 11 digits that starts with 1. For
     * example, 13800000000 passes, while 1380000000 (10 digits) and 23800000000 fail and show a
     * toast.
     */
    private boolean checkPhone(String phoneNo) {
        if (!StrUtil.notEmpty(phoneNo)) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        // String.matches needs the whole string to fit the pattern, so spaces or a leading country
        // code make it fail.
        if (!phoneNo.matches("1\\d{10}")) {
            ToastUtils.showShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * As LoginActivity does after a WeChat login: an account without a mobile goes to the bind page,
     * the others to the main screen.
     */
    private void getUserInfo() {
        Http.create(MineApi.class).getUserInfo()
                .compose(RxHelper.observableIO2Main(mRxFragment)).compose(Http.process()).subscribe(new HttpObserver<UserInfo>() {
            @Override
            protected void onSuccess(UserInfo userInfo) {
                UserInfo.saveUserInfo(userInfo);
                // A null or empty mobile sends the user to the bind page and returns, so the main
                // screen is not opened for that account.
                if (!StrUtil.notEmpty(userInfo.getMobile())) {
                    ARouter.getInstance().build("/module_mine/activity/bind").navigation();
                    return;
                }
                // NEW_TASK together with CLEAR_TASK starts the main screen on a fresh task, which
                // clears the login screens from the back stack.
                ARouter.getInstance().build("/module_app/activity/main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(mRxFragment.getActivity());
            }
        });
    }
}
