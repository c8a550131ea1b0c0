/*
 * When a tab of HosptialDetaileActivity is checked, this slides tabIndicator from the previous
 * tab's left edge to the new one's over 100 ms. It also switches viewPager to the same index and
 * scrolls tabScroll. The checked id i is used directly as both the child index and the page
 * number, so tab ids must equal their positions.
 */
package com.jalrovex.ecm.activity;

import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalrovex.ecm.utils.MyLog;

class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final HosptialDetaileActivity activity;

    TabCheckedChangeListener(HosptialDetaileActivity hosptialdetaileactivity) {
        activity = hosptialdetaileactivity;
    }

    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        MyLog.e("\u5F53\u524D\u70B9\u51FB\u7684\u4E0B\u8868", (new StringBuilder(String.valueOf(i))).append("ddddddddddddddddddddddddd").toString());
        // An id that is not a valid child index makes getChildAt return null, and then nothing
        // happens.
        if (activity.tabGroup.getChildAt(i) != null) {
            TranslateAnimation animation = new TranslateAnimation(activity.currentTab, ((RadioButton)activity.tabGroup.getChildAt(i)).getLeft(), 0.0F, 0.0F);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(100L);
            // Fill-after keeps the indicator at its end position, and currentTab records that x so
            // the next slide starts from there.
            animation.setFillAfter(true);
            activity.tabIndicator.startAnimation(animation);
            activity.viewPager.setCurrentItem(i);
            activity.currentTab = ((RadioButton)activity.tabGroup.getChildAt(i)).getLeft();
            // The first two tabs scroll to 0. A later tab scrolls by its left minus child 2's
            // left, so lefts 0, 200, 400 and 600 with tab 3 give 600 - 400 = 200.
            i = i <= 1 ? 0 : ((RadioButton)activity.tabGroup.getChildAt(i)).getLeft();
            // The third child is read only for the later tabs, so two tabs are enough.
            activity.tabScroll.smoothScrollTo(i == 0 ? 0 : i - ((RadioButton)activity.tabGroup.getChildAt(2)).getLeft(), 0);
        }
    }
}
