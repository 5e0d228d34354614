/*
 * Phone login screen as a lazily initialised fragment: its taps forward the typed phone number and
 * verification code to LoginPresent, which answers through the ILoginView contract.
 */
package com.lanroro.module_mine.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brinevio.common.basemvp.fragment.BaseLazyFragment;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;
import com.lanroro.module_mine.contract.LoginContract;
import com.lanroro.module_mine.present.LoginPresent;

public class LoginFragment extends BaseLazyFragment<LoginPresent> implements LoginContract.ILoginView {

    @BindView(R2.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R2.id.etPhoneNum)
    EditText etPhoneNum;
    @BindView(R2.id.etCode)
    EditText etCode;
    @BindView(R2.id.btnLogin)
    Button btnLogin;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }


    @Override
    protected void initView() {
    }

    @Override
    protected void lazyInit() {

    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.module_mine_phone_login;
    }


    /**
     * Get-code sends only the phone number text to getPhoneCode. The phone login button sends the
     * code first and the phone number second to checkPhoneCode, matching that method's parameter
     * order. Text is passed as typed, with no trimming or format check here.
     */
    @OnClick({R2.id.tvGetCode, R2.id.btnLogin, R2.id.weiXinLogin, R2.id.qqLogin, R2.id.phoneLogin, R2.id.tvUserProtocal, R2.id.tvPrivacy})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvGetCode) {
            getPresent().getPhoneCode(etPhoneNum.getText().toString());
        } else if (view.getId() == R.id.btnLogin
                || view.getId() == R.id.weiXinLogin
                || view.getId() == R.id.qqLogin) {

        } else if (view.getId() == R.id.phoneLogin) {
            getPresent().checkPhoneCode(etCode.getText().toString(), etPhoneNum.getText().toString());
        } else if (view.getId() == R.id.tvUserProtocal) {

        } else if (view.getId() == R.id.tvPrivacy) {

        }
    }

    @Override
    protected LoginPresent createPresenter() {
        // The fragment is passed as both constructor arguments of the presenter.
        return new LoginPresent(this, this);
    }

}
