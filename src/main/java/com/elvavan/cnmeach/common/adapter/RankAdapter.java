/*
 * Feeds a ViewPager from a public list of prebuilt views, and each page's key is the view itself.
 */
package com.elvavan.cnmeach.common.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class RankAdapter extends PagerAdapter {

	public List<View> mListViews;

	public RankAdapter(List<View> mListViews) {
		this.mListViews = mListViews;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// Removes the page object itself, which may belong to a list that was replaced.
		if (object instanceof View) {
			((ViewPager) container).removeView((View) object);
		}
	}

	@Override
	public void finishUpdate(View arg0) {

	}

	@Override
	public int getItemPosition(Object object) {
		// Makes every page count as moved on notifyDataSetChanged, so replacing mListViews
		// rebuilds all pages.
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		return (mListViews != null) ? mListViews.size() : 0;
	}

	/**
	 * Detaching first avoids adding a view that this pager still holds from an earlier
	 * instantiation.
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).removeView(mListViews.get(position));
		((ViewPager) container).addView(mListViews.get(position));
		return mListViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return (arg0 == arg1);
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	@Override
	public Parcelable saveState() {
		// No state is saved, so restoreState has nothing to read.
		return null;
	}

	@Override
	public void startUpdate(View arg0) {

	}

}
