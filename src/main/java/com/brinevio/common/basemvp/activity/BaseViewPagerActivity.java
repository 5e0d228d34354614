package com.brinevio.common.basemvp.activity;

import androidx.viewpager.widget.ViewPager;

import com.brinevio.common.R;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.google.android.material.tabs.TabLayout;

/**
 * A titled screen of tabs over pages: the tabs follow the pager, so a subclass only sets the
 * pager's adapter in initView.
 */
public abstract class BaseViewPagerActivity<P extends BaseMvpPresent> extends BaseUIActivity<P> {
    protected TabLayout baseTabLayout;
    protected ViewPager baseViewPager;

    @Override
    public int getContentViewId() {
        return R.layout.common_base_view_pager;
    }

    @Override
    public void init() {
        baseTabLayout.setupWithViewPager(baseViewPager);
        super.init();
    }
}
