/*
 * Settings screen that only navigates: initView attaches click listeners to two rows, and each row
 * opens its screen through ARouter by a path constant, passing no extras.
 */
package com.lanroro.module_mine.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.brinevio.common.constants.ARouterPath;
import com.lanroro.module_mine.R;

/**
 * 设置: the entries whose screens exist, about and the user agreement.
 */
public class SettingActivity extends BaseUIActivity {
    @Override
    public BaseMvpPresent ProvidePresent() {
        // No presenter is supplied, as nothing on this screen makes a request.
        return null;
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_setting_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a fresh navigation request; nothing is kept between clicks.
                ARouter.getInstance().build(ARouterPath.MODULE_APP_MINE_ABOUT).navigation();
            }
        });
        findViewById(R.id.tv_setting_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build(ARouterPath.MODULE_MINE_USER_AGREEMENT).navigation();
            }
        });
    }

    @Override
    public CharSequence getBarTitle() {
        return "设置";
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_mine_activity_setting;
    }
}
