/*
 * Page-change listener for PhotoActivity's pager; all three callbacks are empty, and the held
 * activity reference is never read here.
 */
package com.jalrovex.ecm.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/** The photo pager needs no action when a page changes. */
class PhotoPageChangeListener implements OnPageChangeListener {

	final PhotoActivity activity;

	PhotoPageChangeListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
