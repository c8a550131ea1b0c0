/*
 * Pages a fixed list of pre-built views through a ViewPager, adding each view to the pager when
 * its page is created and removing it when the page is destroyed; the page key is the view itself.
 */
package com.jalrovex.ecm.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class ImageViewPageAdapter extends PagerAdapter{
	private ArrayList<View> views=null;
	private ViewPager viewPager=null;
	public ImageViewPageAdapter(ArrayList<View> views,ViewPager viewPager) 
	{
		this.views=views;
		this.viewPager=viewPager;
	}
	@Override
	public void destroyItem(View container, int position, Object object) 
	{
		// Since getCount equals views.size(), position is already in range and the modulo leaves
		// it unchanged, e.g. 2 % 3 = 2.
		int pagerPosition=position%views.size();
		View imageView=views.get(pagerPosition);
		viewPager.removeView(imageView);
	}
	
	@Override
	public int getCount() 
	{
		
		return views.size();
	}

	@Override
	public Object instantiateItem(View container, int position)
	{
		int pagerPosition=position%views.size();
		View imageView=views.get(pagerPosition);
		viewPager.addView(imageView);
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// Compares by identity because instantiateItem returns the page view itself as its key.
		return view==object;
	}

}
