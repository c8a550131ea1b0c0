/*
 * Keeps the tab row in step with swiping: when the pager selects a page, it clicks the radio
 * button at the same index so the tab group's checked state follows.
 */
package com.jalrovex.ecm.fragment;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class YSTPageChangeListener implements ViewPager.OnPageChangeListener {
    final YSTFragment fragment;

    YSTPageChangeListener(YSTFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A null group, or a position past the last tab, changes nothing, so pages without a
        // matching button are ignored.
        if (fragment.tabRadioGroup != null && fragment.tabRadioGroup.getChildCount() > position) {
            RadioButton radioButton = (RadioButton) fragment.tabRadioGroup
                    .getChildAt(position);
            radioButton.performClick();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
