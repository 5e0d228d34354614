/*
 * Links the bind-phone view to its presenter contract and keeps the hosting activity. Both
 * contract methods, getMarkCode and sureSubmit, have empty bodies, so calling either one has no
 * effect.
 */
package com.lanroro.module_mine.present;

import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.lanroro.module_mine.contract.BindPhoneContract;

public class BindPhonePresent extends BaseMvpPresent<BindPhoneContract.IBindPhoneView> implements BindPhoneContract.IBindPhonePresent {
    private RxAppCompatActivity mActivity;

    public BindPhonePresent(BindPhoneContract.IBindPhoneView mvpView, RxAppCompatActivity rxAppCompatActivity) {
        super(mvpView);
        mActivity = rxAppCompatActivity;
    }

    @Override
    public void getMarkCode() {

    }

    @Override
    public void sureSubmit() {

    }
}
