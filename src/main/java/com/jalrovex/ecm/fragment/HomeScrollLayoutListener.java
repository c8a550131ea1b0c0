/*
 * After each global layout pass, re-runs the fragment's onScroll with the scroll view's current
 * vertical offset.
 */
package com.jalrovex.ecm.fragment;

import android.view.ViewTreeObserver;

class HomeScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HomeFragment fragment;

    HomeScrollLayoutListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        this.fragment.onScroll(this.fragment.overScrollView.getScrollY());
    }
}
