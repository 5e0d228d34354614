/*
 * Hosts the order list as six tabs, each a fragment in a ViewPager, and opens on the tab whose
 * index arrives in the "mode" intent extra. initTitle builds the title list and initFragment pairs
 * it with fragments in the same order and attaches the adapter, so titles must exist before
 * fragments. Activity results are passed on to whichever fragment is showing.
 */
package com.lanroro.module_mine.ui.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brinevio.common.basemvp.activity.BaseUIActivity;
import com.brinevio.common.basemvp.present.BaseMvpPresent;
import com.google.android.material.tabs.TabLayout;
import com.lanroro.module_mine.R;
import com.lanroro.module_mine.R2;
import com.lanroro.module_mine.ui.adapter.OrderFragmentAdapter;
import com.lanroro.module_mine.ui.fragment.CompleteFragment;
import com.lanroro.module_mine.ui.fragment.WaitConfirmFragment;
import com.lanroro.module_mine.ui.fragment.WaitPayFragment;
import com.lanroro.module_mine.ui.fragment.WaitShipFragment;
import com.lanroro.module_mine.ui.fragment.WaitShopPickUpFragment;
import com.lanroro.module_mine.ui.fragment.WaitStockUpFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseUIActivity {

    @BindView(R2.id.tl_order_bar)
    TabLayout mTabTitle;
    @BindView(R2.id.vp_order)
    ViewPager viewPager;

    private List<String> mTitleList;
    private List<Fragment> mFragmentList;
    private OrderFragmentAdapter orderFragmentAdapter;
    /**
     * Index of the tab to open, from the "mode" extra, 0 when the extra is absent.
     */
    int mode;

    @Override
    public BaseMvpPresent ProvidePresent() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void initView() {
        mode = getIntent().getIntExtra("mode",0);
        setDivideLine(false);
        initTitle();
        initFragment();
    }

    private void initFragment() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new WaitPayFragment());
        mFragmentList.add(new WaitShipFragment());
        mFragmentList.add(new WaitStockUpFragment());
        mFragmentList.add(new WaitConfirmFragment());
        mFragmentList.add(new WaitShopPickUpFragment());
        mFragmentList.add(new CompleteFragment());

        // The page count is taken from the title list, so the two lists must keep the same length
        // and order.
        orderFragmentAdapter = new OrderFragmentAdapter(getSupportFragmentManager(),mTitleList.size(),mFragmentList,mTitleList);

        viewPager.setAdapter(orderFragmentAdapter);
        // setupWithViewPager rebuilds the tab row from the adapter, replacing the tabs added in
        // initTitle.
        mTabTitle.setupWithViewPager(viewPager);

        // Needs the tabs just rebuilt; mode must be 0 to 5, since getTabAt returns null for any
        // other index.
        mTabTitle.getTabAt(mode).select();
    }

    private void initTitle() {
        mTitleList = new ArrayList<>();
        mTitleList.add("待付款");
        mTitleList.add("待发货");
        mTitleList.add("待备货");
        mTitleList.add("待收货");
        mTitleList.add("待自提");
        mTitleList.add("已完成");
        for (String title : mTitleList) {
            mTabTitle.addTab(mTabTitle.newTab().setText(title));
        }
    }

    @Override
    public CharSequence getBarTitle() {
        return  "我的订单";
    }

    @Override
    public int getContentViewId() {
        return  R.layout.module_mine_activity_order;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The same list feeds the adapter, so fragment indexes match pager positions and
        // getCurrentItem picks the page on screen.
        super.onActivityResult(requestCode, resultCode, data);
        //交给当前显示的Fragment处理
        mFragmentList.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }
}
