/*
 * Fades the title bar in and the header out as DoctorHomeNonSignActivity scrolls, comparing
 * scrollY with the activity's headerHeight. Above 10 and below headerHeight the alpha scales
 * linearly. Below 10 the header is fully shown and the title bar clear. At exactly 10, or at
 * headerHeight and beyond, the title bar is opaque and the title visible.
 */
package com.jalrovex.ecm.activity;

import android.view.View;

import com.jalrovex.ecm.view.refreshsv.ScrollListener;

class NonSignScrollListener implements ScrollListener {
    final DoctorHomeNonSignActivity activity;

    NonSignScrollListener(DoctorHomeNonSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(int scrollY) {
        if (scrollY < activity.headerHeight && scrollY > 10) {
            // For headerHeight 300 and scrollY 150, alpha is 150/300*255 = 127.5, cast down to
            // 127, so the header background gets 128.
            activity.titleAlpha = (int) ((new Float(scrollY) / new Float(activity.headerHeight)) * 255);
            activity.titleBar.getBackground().setAlpha(activity.titleAlpha);
            activity.titleText.setVisibility(View.GONE);
            activity.headerView.getBackground().setAlpha(255 - activity.titleAlpha);
            activity.followText.setTextColor(-4277061);
            activity.followIcon.setImageResource(2130837742);
        } else if (scrollY < 10) {
            activity.titleBar.getBackground().setAlpha(0);
            activity.titleText.setVisibility(View.GONE);
            activity.followText.setTextColor(-13559005);
            activity.followIcon.setImageResource(2130837741);
            activity.headerView.getBackground().setAlpha(255);
        } else {
            activity.titleBar.getBackground().setAlpha(255);
            activity.titleText.setVisibility(View.VISIBLE);
            activity.titleText.setTextColor(-2311037);
            activity.followText.setTextColor(-4277061);
            activity.followIcon.setImageResource(2130837742);
            activity.headerView.getBackground().setAlpha(0);
        }
    }
}
