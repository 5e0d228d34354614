/*
 * Contracts for phone login. The view adds nothing to the base view. Each presenter method takes
 * the phone number as a string, and the two code-based methods take the code first.
 */
package com.lanroro.module_mine.contract;

import com.brinevio.common.basemvp.contract.BaseMvpContract;

public class LoginContract {
    public interface ILoginView extends BaseMvpContract.IVIew{

    }
    public interface ILoginPresent{

        // 获取短信验证码
        void getPhoneCode(String phone);

        // 校验用户登录
        void checkPhoneCode(String code, String phone);

        // 验证码登录
        void phoneCodeLogin(String code, String phone);
    }
}
