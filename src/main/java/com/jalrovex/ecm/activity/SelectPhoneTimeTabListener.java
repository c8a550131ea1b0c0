/*
 * Checked-change listener for SelectPhoneTimeActivity's tab group; it treats checkedId as the
 * tab's index.
 */
package com.jalrovex.ecm.activity;

import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;

/** A checked day tab moves the indicator under it, shows its page and scrolls the tab bar to it. */
class SelectPhoneTimeTabListener implements RadioGroup.OnCheckedChangeListener {

	final SelectPhoneTimeActivity activity;
	/**
	 * Holds the x of the previously checked tab, starting at 0; each animation starts from it.
	 */
	private int indicatorOffset;

	SelectPhoneTimeTabListener(SelectPhoneTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (activity.tabGroup.getChildAt(checkedId) == null
				|| checkedId >= SelectPhoneTimeActivity.tabTitle.size()) {
			return;
		}
		int left = activity.tabGroup.getChildAt(checkedId).getLeft();
		// Moving from a tab at x 0 to one at x 240, for example, slides the indicator 240 px in
		// 100 ms.
		TranslateAnimation animation = new TranslateAnimation(indicatorOffset, left, 0f, 0f);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(100L);
		animation.setFillAfter(true);
		activity.indicatorView.startAnimation(animation);
		activity.viewPager.setCurrentItem(checkedId);
		indicatorOffset = left;
		// Past the second tab, the bar scrolls so the checked tab lines up where tab 1 sits: a tab
		// at left 600 with tab 1 at 200 scrolls to 400, while tabs 0 and 1 scroll to 0.
		int first = activity.tabGroup.getChildAt(checkedId > 1 ? 1 : 0).getLeft();
		activity.tabScrollView.smoothScrollTo(checkedId > 1 ? left - first : 0, 0);
	}
}
