/*
 * Pager listener for SelectRegistrationTimeActivity: on each page selection it records
 * currentIndex, copies that day's week and date from allTimeBeans into askInfoBean's addtime
 * fields, and checks the tab with the same index.
 */
package com.jalrovex.ecm.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/** Paging to a day checks its tab and keeps that day in the booking. */
class SelectRegistrationTimePageListener implements OnPageChangeListener {

	final SelectRegistrationTimeActivity activity;

	SelectRegistrationTimePageListener(SelectRegistrationTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentIndex = position;
		// A page beyond allTimeBeans moves currentIndex but leaves the booked day as it was.
		if (position < activity.allTimeBeans.size()) {
			activity.askInfoBean.setAddtime_week(activity.allTimeBeans.get(position).getThis_week());
			activity.askInfoBean.setAddtime_date(activity.allTimeBeans.get(position).getThis_date());
		}
		if (activity.tabGroup.getChildAt(position) != null) {
			activity.tabGroup.check(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
