/*
 * Serves a fixed list of prebuilt views to the photo viewer's ViewPager. Each page is the view at
 * position modulo the list size. The page count is computed once in the constructor, so later
 * changes to the list do not change getCount.
 */
package com.jalrovex.ecm.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class PhotoPagerAdapter extends PagerAdapter {

	final PhotoActivity activity;

	private ArrayList<View> views;
	private int count;

	public PhotoPagerAdapter(PhotoActivity activity, ArrayList list) {
        this.activity = activity;
        views = (ArrayList<View>) list;
		// A null list gives zero pages.
		count = (null == views) ? 0 : views.size();
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(views.get(position % count));
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes ViewPager treat every page as changed, so notifyDataSetChanged
		// rebuilds all pages instead of keeping the current ones.
		return PagerAdapter.POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, int position) {

		try {

			((ViewPager) container).addView(views.get(position % count), 0);

		} catch (Exception e) {

		}
		return views.get(position % count);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are the views themselves, so identity comparison matches a page to its object.
		return view == object;
	}
}
