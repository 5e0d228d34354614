/*
 * Contracts for phone binding: a view with no extra methods, and a presenter that requests a code
 * and submits.
 */
package com.lanroro.module_mine.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;

public class BindPhoneContract {
    public interface IBindPhoneView extends BaseMvpContract.IVIew{

    }
    public interface IBindPhonePresent{
        void getMarkCode();
        void sureSubmit();
    }
}
