/*
 * Serves a fixed list of prebuilt views to a ViewPager: instantiateItem adds the view at a
 * position to the container and returns it as the page key, isViewFromObject matches that key by
 * identity, and destroyItem removes the same view.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends PagerAdapter{
	
	private List<View> views = new ArrayList<View>();
	
	public MyPagerAdapter(Context context,List<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

}
