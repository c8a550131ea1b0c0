/*
 * Forwards every touch on the view to the fragment's view pager, and reports the touch handled
 * exactly when the pager's dispatch returns true.
 */
package com.jalrovex.ecm.fragment;

import android.view.MotionEvent;
import android.view.View;

class RecommendTouchListener implements View.OnTouchListener {
    final RecommendFragment fragment;

    RecommendTouchListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return fragment.viewPager.dispatchTouchEvent(event);
    }
}
