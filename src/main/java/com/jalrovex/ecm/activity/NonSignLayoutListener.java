/*
 * Before each draw, sets scrollThreshold to the header layout's measured height minus 50dp (600px
 * at 3x density gives 450) and returns true so drawing goes ahead.
 */
package com.jalrovex.ecm.activity;

import android.view.ViewTreeObserver;

import com.jalrovex.ecm.utils.MyCommonUtils;

class NonSignLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    final DoctorHomeNonSignActivity activity;

    NonSignLayoutListener(DoctorHomeNonSignActivity activity) {
        this.activity = activity;
    }

    /**
     * 绘制前计算头部可滚动的高度
     */
    @Override
    public boolean onPreDraw() {
        activity.scrollThreshold = activity.headerLayout.getMeasuredHeight() - MyCommonUtils.dip2px(activity, 50);
        return true;
    }
}
