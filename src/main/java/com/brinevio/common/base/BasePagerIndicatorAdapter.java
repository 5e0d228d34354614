/*
 * Abstract pager-style adapter that caches the item for every index below getCount in a sparse
 * array when build is called. getCount returns 0 here, so unless a subclass overrides it build
 * caches nothing.
 */
package com.brinevio.common.base;

import androidx.collection.SparseArrayCompat;

public abstract class BasePagerIndicatorAdapter<T> {

	public abstract T getItem(int position);

	private SparseArrayCompat<T> mFragments;

	public final static int STATUS_REFRESH= 1;
	public final static int STATUS_UPDATE= 2;

	public BasePagerIndicatorAdapter() {
		mFragments= new SparseArrayCompat<>();
	}

	public int getCount() {
		return 0;
	}

	public BasePagerIndicatorAdapter build() {
		// Fills from the last index down to 0; get returns null for any position build never
		// stored.
		for(int index= getCount() - 1; index >= 0; --index) {
			mFragments.put(index, getItem(index));
		}
		return this;
	}

	public void update(int position){}

	public void show(int position){}

	public T get(int position) {
		return getFragments().get(position);
	}

	public SparseArrayCompat<T> getFragments(){
		return mFragments;
	}
}
