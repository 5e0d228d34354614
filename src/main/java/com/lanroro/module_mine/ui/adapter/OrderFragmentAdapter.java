/*
 * Supplies the order tab pages from two lists passed in by the caller, one of fragments and one of
 * titles, matched by index.
 */
package com.lanroro.module_mine.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class OrderFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Its size sets the page count, so the title list needs at least as many entries or
     * getPageTitle throws an index exception.
     */
    private List<Fragment> mFagmentList;
    private List<String> mTitleList;

    /**
     * Both lists are kept by reference, so the pager sees the caller's list objects directly.
     */
    public OrderFragmentAdapter(FragmentManager fm, int behavior, List<Fragment> list,List<String> cacheTitleLst) {
        super(fm, behavior);
        this.mFagmentList = list;
        this.mTitleList = cacheTitleLst;
    }

    @Override
    public Fragment getItem(int position) {
        return mFagmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFagmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
