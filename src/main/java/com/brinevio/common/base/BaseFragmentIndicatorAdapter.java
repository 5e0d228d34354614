/*
 * Pager adapter holding parallel lists of fragments and titles, filled through addFragment and
 * addTitle. Fragments are cast to IBaseState by getFragment and both update methods, so each one
 * updated this way must implement it. getItemPosition returns POSITION_NONE, so every
 * notifyDataSetChanged makes the pager recreate all pages, which lets removals and clears show up.
 */
package com.brinevio.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentIndicatorAdapter<T extends IBaseState> extends FragmentStatePagerAdapter {

	private List<Fragment> mFragmentList;
	private List<String> mTitleList;

	public final static int STATUS_REFRESH= 1;
	public final static int STATUS_UPDATE= 2;

	public BaseFragmentIndicatorAdapter(FragmentManager fm) {
		super(fm);
		mFragmentList= new ArrayList<>();
		mTitleList= new ArrayList<>();
	}

	public void update(int position){
		this.getFragment(position).update();
	}

	public void update(){
		// Visits indexes 0 through getCount() - 1 in order; a fragment that does not implement
		// IBaseState throws ClassCastException here.
		for(int index= 0; index <= getCount() - 1; index++){
			update(index);
		}
	}

	public void addFragment(Fragment fragment) {
		mFragmentList.add(fragment);
	}
	public void addTitle(String title){
		mTitleList.add(title);
	}

	public IBaseState getFragment(int i) {
		return (IBaseState)mFragmentList.get(i);
	}
	public List<Fragment> getFragments(){
		return mFragmentList;
	}
	public String getTitle(int i){
		return mTitleList.get(i);
	}
	public List<String> getTitles(){
		return mTitleList;
	}


	@Override
	public int getCount() {
		return mFragmentList.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}



	@Override
	public Fragment getItem(int i) {
		return mFragmentList.get(i);
	}

	@Override
	public CharSequence getPageTitle(int i) {
		// With no titles every page gets an empty title; if titles exist but are fewer than
		// fragments, get throws for the missing index.
		if(mTitleList == null || mTitleList.size() == 0){
			return "";
		}
		return mTitleList.get(i);
	}

	public void remove(int position){
		// Out-of-range positions are ignored, and each list is bounds-checked on its own so lists
		// of unequal length do not throw.
		if(mFragmentList != null && position >= 0 && position < mFragmentList.size()){
			mFragmentList.remove(position);
		}
		if(mTitleList != null && position >= 0 && position < mTitleList.size()){
			mTitleList.remove(position);
		}
	}

	public void clear(){
		if(mFragmentList != null){
			mFragmentList.clear();
		}
		if(mTitleList != null){
			mTitleList.clear();
		}
	}
}
