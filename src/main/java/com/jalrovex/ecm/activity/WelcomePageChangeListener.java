/*
 * Keeps the welcome page indicators in step with the ViewPager. On each page selection, child i of
 * indicatorLayout gets the focused image when i equals the selected position and the unfocused
 * image otherwise, and the whole row is hidden on the last page. The scroll callbacks do nothing.
 */
package com.jalrovex.ecm.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.jalrovex.ecm.R;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    WelcomePageChangeListener(WelcomeActivity activity){
        this.activity = activity;
    }

    final WelcomeActivity activity;
    @Override
    public void onPageSelected(int position) {
        // indicatorLayout needs at least as many ImageView children as there are pages, because
        // child i is cast for every page index. With no pages the loop does not run and nothing
        // changes.
        for (int i = 0; i < activity.pages.size(); i++) {
            ImageView page;
            page = (ImageView) activity.indicatorLayout.getChildAt(i);
            if (i == position) {
                // 被选中，设置为白色
                page.setImageResource(R.drawable.page_indicator_focused_white);
            } else {
                // 未被选中，设置为灰色
                page.setImageResource(R.drawable.page_indicator_unfocused_white);
            }
            // 判断是否滑到了最后一页:
            if (position == activity.pages.size() - 1) {
                // With 4 pages, position 3 hides the row and positions 0 to 2 show it. The check
                // sits inside the loop but gives the same result on each pass.
                activity.indicatorLayout.setVisibility(View.GONE);
            } else {
                activity.indicatorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
