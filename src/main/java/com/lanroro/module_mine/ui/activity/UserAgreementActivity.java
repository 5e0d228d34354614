/*
 * The "mode" extra is shown as the bar title and also picks the text: exactly "隐私政策" shows the
 * privacy string, and any other value or a missing extra shows the user agreement.
 */
package com.lanroro.module_mine.ui.activity;

import android.widget.TextView;

import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.lanroro.module_mine.R;

/**
 * 用户协议 / 隐私政策：由 "mode" 选择显示哪一份
 */
public class UserAgreementActivity extends BaseUIActivity {

    @Override
    public BaseMvpPresent ProvidePresent() {
        return null;
    }

    @Override
    public CharSequence getBarTitle() {
        // A missing extra gives a null title.
        return getIntent().getStringExtra("mode");
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_mine_activity_user_agreement;
    }

    @Override
    public void initView() {
        TextView tvAgreement = findViewById(R.id.tv_agreement);
        tvAgreement.setText("隐私政策".equals(getIntent().getStringExtra("mode"))
                ? R.string.loginmain_agreement_privacy : R.string.loginmain_agreement_user);
    }
}
