/*
 * Feeds YSTFragment's child fragments to its ViewPager. Pages come from that fragment's fragments
 * list, but the count comes from the static YSTFragment.tabTitle, so both lists must hold the same
 * number of entries.
 */
package com.jalrovex.ecm.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

/**
 * Fragment管理器
 *
 */
public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {
	
	private FragmentManager fragmentManager;
	final YSTFragment fragment;

	public TabFragmentPagerAdapter(YSTFragment fragment ,  FragmentManager fm) {
		super(fm);
		this.fragment = fragment;
		this.fragmentManager = fm;
	}

	@Override
	public Fragment getItem(int position) {
		return fragment.fragments.get(position);
	}

	@Override
	public int getCount() {
		return YSTFragment.tabTitle.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager treat every existing page as gone when its data changes,
		// so pages are rebuilt from the current fragments list.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

}
