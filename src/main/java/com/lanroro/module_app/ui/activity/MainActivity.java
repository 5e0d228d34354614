/*
 * Hosts the app's home screen: the live and mine fragments are obtained from module providers via
 * ARouter, and a bottom tab bar switches between them. A tab selection maps the mine position to
 * the mine fragment and any other position to the live fragment. showFragment keeps both fragments
 * alive by hiding and showing them, and adds each one to the container the first time it is shown.
 * initData starts the presenter's update check.
 */
package com.lanroro.module_app.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brinevio.common.IModuleLiveProvider;
import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.common.constants.ARouterProviderPath;
import com.brinevio.common.constants.IntentConstant;
import com.brinevio.common.providers.IModuleMineProvider;
import com.brinevio.net.http.response.mine.UpdownResponse;
import com.lanroro.module_app.R;
import com.lanroro.module_app.contract.MainContract;
import com.lanroro.module_app.present.MainPresent;
import com.lanroro.module_app.widget.MainBottomTabBar;

/**
 * 首页：底部两个 tab（直播首页 0、我的 4），页面由各模块的 provider 提供；进入时检查更新
 */
public class MainActivity extends BaseUIActivity<MainPresent> implements MainContract.IMainView {

    private MainBottomTabBar mainTabBar;
    private Fragment homeLiveFragment;
    private Fragment homeMineFragment;
    /**
     * The fragment now visible; it is null until the first showFragment call and is compared by
     * identity.
     */
    private Fragment currentFragment;

    @Override
    public MainPresent ProvidePresent() {
        return new MainPresent(this, this);
    }

    @Override
    public CharSequence getBarTitle() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_app_activity_main;
    }

    @Override
    public void initView() {
        setTitleBarEnable(false);
        // Each provider is looked up through its ARouter path and cast to its interface; the
        // fragments are taken once here and reused on every tab switch.
        IModuleLiveProvider liveProvider = (IModuleLiveProvider) ARouter.getInstance().build(ARouterProviderPath.PROVIDER_LIVE).navigation();
        IModuleMineProvider mineProvider = (IModuleMineProvider) ARouter.getInstance().build(ARouterProviderPath.PROVIDER_MINE).navigation();
        homeLiveFragment = liveProvider.getHomeLiveFragment();
        homeMineFragment = mineProvider.getHomeMineFragment();
        mainTabBar = findViewById(R.id.main_tab_bar);
        mainTabBar.setSelectListener((position, isClick) -> {
            // Only HOME_MINE selects the mine fragment; every other position, including
            // HOME_SQUARE, shows the live fragment.
            showFragment(position == IntentConstant.HOME_MINE ? homeMineFragment : homeLiveFragment);
            return true;
        });
        // Selects the square tab at startup with isClick set to false.
        mainTabBar.setSelect(IntentConstant.HOME_SQUARE, false);
    }

    @Override
    public void initData() {
        mPresent.getUpdateInfor();
    }

    private void showFragment(Fragment fragment) {
        // Reselecting the visible fragment does nothing, which avoids an empty transaction.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // Hide and show keep a fragment's view and state across tab switches; add happens only on
        // the first visit.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_main_container, fragment);
        }
        // Commits synchronously, so isAdded is already true on the next switch, and it is allowed
        // after state has been saved, at the cost of that state.
        transaction.commitNowAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    public void showUpdateMsg(UpdownResponse updownResponse) {
    }
}
