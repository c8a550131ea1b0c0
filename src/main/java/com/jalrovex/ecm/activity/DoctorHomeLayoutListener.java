/*
 * Before each draw, sets headerHeight to the header's measured height minus 50dp (a 600px header
 * at 3x density gives 450) and returns true so drawing goes ahead.
 */
package com.jalrovex.ecm.activity;

import android.view.ViewTreeObserver;

import com.jalrovex.ecm.utils.MyCommonUtils;

class DoctorHomeLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    final DoctorHomeActivity activity;

    DoctorHomeLayoutListener(DoctorHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * 绘制前计算头部可滚动的高度
     */
    @Override
    public boolean onPreDraw() {
        activity.headerHeight = activity.headerView.getMeasuredHeight() - MyCommonUtils.dip2px(activity, 50);
        return true;
    }
}
