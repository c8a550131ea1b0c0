package com.jalrovex.ecm.activity;

import android.view.View;

import com.jalrovex.ecm.view.refreshsv.MScrollView;
import com.jalrovex.ecm.view.refreshsv.ScrollViewActionBarView;

/**
 * Fades the header of DoctorHomeNonSignActivity in as the page scrolls: the header's alpha rises
 * from 0 (transparent over the page) to 255 over scrollThreshold pixels, and the doctor's name shows
 * in the title bar once the header is opaque.
 */
class DoctorHomeNonSignScrollListener implements ScrollViewActionBarView.OnScrollListener {
    final DoctorHomeNonSignActivity activity;

    DoctorHomeNonSignScrollListener(DoctorHomeNonSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void rollUpY(boolean isTop, MScrollView scrollView, int x, int y, int oldx, int oldy) {
    }

    @Override
    public void rollDownY(int dy, boolean isBottom) {
    }

    @Override
    public void rollOver(int newScrollY) {
    }

    @Override
    public void rollMove(int height, int dy) {
        int threshold = activity.scrollThreshold > 0 ? activity.scrollThreshold : 400;
        int faded = Math.min(Math.max(dy, 0), threshold);
        activity.headerAlpha = (int) (255 * ((float) faded / threshold));
        activity.headerLayout.getBackground().setAlpha(activity.headerAlpha);
        activity.titleName.setVisibility(activity.headerAlpha == 255 ? View.VISIBLE : View.GONE);
    }
}
