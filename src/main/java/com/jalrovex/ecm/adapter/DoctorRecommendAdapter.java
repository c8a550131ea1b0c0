/*
 * Feeds a ViewPager from a fixed list of DoctorRecommendView pages, reporting Integer.MAX_VALUE
 * pages and mapping each position onto the list modulo its size, so swiping wraps around.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovex.ecm.view.DoctorRecommendView;

import java.util.ArrayList;
import java.util.List;

public class DoctorRecommendAdapter extends PagerAdapter{
	private  List<DoctorRecommendView> views=new ArrayList<DoctorRecommendView>();
	public  DoctorRecommendAdapter(Context context, List<DoctorRecommendView> views){
		this.views=views;
	}
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView(views.get(position%views.size()));
	}

	@Override
	public int getCount() {
		// With 3 views, position 7 shows views.get(1). An empty list makes every modulo divide by
		// zero.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager)container).addView(views.get(position%views.size()), 0);
		return views.get(position%views.size());
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view as its key, so identity comparison matches each
		// page to its view.
		return view==object;
	}


}
