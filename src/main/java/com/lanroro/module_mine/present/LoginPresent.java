package com.lanroro.module_mine.present;

import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.lanroro.module_mine.contract.LoginContract;

/**
 * Presenter for LoginContract. It passes the view to the base class and keeps the fragment it was
 * created with.
 */
public class LoginPresent extends BaseMvpPresent<LoginContract.ILoginView> implements LoginContract.ILoginPresent{
    private RxFragment mRxFragment;
    public LoginPresent(LoginContract.ILoginView mvpView, RxFragment mRxFragment) {
        super(mvpView);
        this.mRxFragment = mRxFragment;
    }

    @Override
    public void getPhoneCode(String phoneNo) {

    }

    @Override
    public void checkPhoneCode(String phoneCode, String phoneNo) {

    }

    @Override
    public void phoneCodeLogin(String phoneCode, String phoneNo) {

    }
}
