/*
 * Keeps SelectPhoneTimeActivity in step with its day pager: the selected page becomes
 * selectedIndex, its day goes into askInfoBean, and the matching tab is checked.
 */
package com.jalrovex.ecm.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/** Paging to a day checks its tab and keeps that day in the phone booking. */
class SelectPhoneTimePageListener implements OnPageChangeListener {

	final SelectPhoneTimeActivity activity;

	SelectPhoneTimePageListener(SelectPhoneTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectedIndex = position;
		// selectedIndex is set even when the page has no timeBeans entry; the booking then keeps
		// its earlier day.
		if (position < activity.timeBeans.size()) {
			activity.askInfoBean.setOnphone_week(activity.timeBeans.get(position).getThis_week());
			activity.askInfoBean.setOnphone_date(activity.timeBeans.get(position).getThis_date());
		}
		if (activity.tabGroup.getChildAt(position) != null) {
			// position serves as the view id here, so tab ids must equal their index.
			activity.tabGroup.check(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
