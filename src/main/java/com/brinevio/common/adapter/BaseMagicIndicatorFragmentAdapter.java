/*
 * Feeds a FragmentPagerAdapter from two parallel lists, held by reference: the page count and each
 * page come from fragments, and the tab text comes from titles at the same index.
 */
package com.brinevio.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments for a ViewPager whose tabs are a MagicIndicator; page i shows fragments[i]
 * under titles[i].
 */
public class BaseMagicIndicatorFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    /**
     * titles needs at least as many entries as fragments, because getCount reads only fragments
     * while getPageTitle indexes titles directly.
     */
    public BaseMagicIndicatorFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
