/*
 * Keeps the day tabs, the indicator and the pager in step on the registration time screen. When a
 * radio tab is checked, it slides the indicator from its last offset to that tab's left edge,
 * switches the pager page and scrolls the tab strip.
 */
package com.jalrovex.ecm.activity;

import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class TabIndicatorListener implements RadioGroup.OnCheckedChangeListener {

	final SelectRegistrationTimeActivity activity;

	TabIndicatorListener(SelectRegistrationTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// checkedId is used as a child index, so nothing happens unless a child exists at that
		// position.
		if ((activity.tabGroup).getChildAt(checkedId) != null) {
			TranslateAnimation tp = new TranslateAnimation(activity.indicatorOffset,
					((RadioButton) activity.tabGroup.getChildAt(checkedId)).getLeft(),
					0.0F, 0.0F);
			tp.setInterpolator(new LinearInterpolator());
			tp.setDuration(100L);
			tp.setFillAfter(true);
			activity.leftArrow.startAnimation(tp);
			activity.viewPager.setCurrentItem(checkedId);
			activity.indicatorOffset = ((RadioButton) activity.tabGroup.getChildAt(checkedId)).getLeft();
			// Child 2 is read on every pass, so at least three tabs must exist. For tabs 0 and 1
			// the target is minus the third tab's left edge.
			activity.tabScrollView.smoothScrollTo((checkedId > 1 ? ((RadioButton) activity.tabGroup.getChildAt(checkedId)).getLeft() : 0)
					- ((RadioButton) activity.tabGroup.getChildAt(2)).getLeft(), 0);
		}

	}

}
