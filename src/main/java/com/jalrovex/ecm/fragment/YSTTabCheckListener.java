/*
 * When a tab is checked, this slides the tab arrow from its last x position to the new tab's left
 * edge over 100 ms. It also switches the pager to the same index and scrolls the tab strip. It
 * acts only when there is more than one section and a child exists at that index.
 */
package com.jalrovex.ecm.fragment;

import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class YSTTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final YSTFragment fragment;

    YSTTabCheckListener(YSTFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int index) {
        if (YSTFragment.YSTList.size() > 1 && fragment.tabRadioGroup.getChildAt(index) != null) {
            TranslateAnimation animation = new TranslateAnimation(
                    fragment.currentIndex, ((RadioButton) fragment.tabRadioGroup
                    .getChildAt(index)).getLeft(), 0, 0);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(100);
            animation.setFillAfter(true);
            fragment.tabArrow.startAnimation(animation);
            fragment.viewPager.setCurrentItem(index);
            // currentIndex keeps the arrow's last x position in pixels and is the start point of
            // the next animation.
            fragment.currentIndex = ((RadioButton) fragment.tabRadioGroup
                    .getChildAt(index)).getLeft();
            // Tabs 0 and 1 keep scrollX at 0. Later tabs scroll so the checked tab lands where the
            // third tab starts; for example, a left edge of 400 with the third tab at 200 scrolls
            // to 200.
            int scrollX = 0;
            if(index>1) {
                scrollX = ((RadioButton) fragment.tabRadioGroup.getChildAt(index)).getLeft();
            }
            fragment.tabScrollView.smoothScrollTo(scrollX - ((RadioButton) fragment.tabRadioGroup.getChildAt(2)).getLeft(), 0);
        }
    }
}
