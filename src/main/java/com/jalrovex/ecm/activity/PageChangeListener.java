/*
 * Keeps HosptialDetaileActivity's tab row in step with its pager. Selecting page i clicks tab
 * radio button i, provided tabGroup has that many children. rightButton is visible only on page 1.
 */
package com.jalrovex.ecm.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.RadioButton;

class PageChangeListener implements OnPageChangeListener {

    final HosptialDetaileActivity activity;

    PageChangeListener(HosptialDetaileActivity hosptialdetaileactivity) {
        activity = hosptialdetaileactivity;
    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int j) {
    }

    public void onPageSelected(int i) {
        // The child-count check skips pages that have no matching tab, so getChildAt never returns
        // null into the cast.
        if (activity.tabGroup != null && activity.tabGroup.getChildCount() > i) {
            ((RadioButton)activity.tabGroup.getChildAt(i)).performClick();
        }
        // Every page other than 1, including 0, hides rightButton.
        if (i == 1) {
            activity.rightButton.setVisibility(View.VISIBLE);
            return;
        } else {
            activity.rightButton.setVisibility(View.GONE);
            return;
        }
    }
}
