/*
 * Tracks page selection for a ChildViewPager with indicator dots. onPageSelected wraps the
 * position into the page range, highlights the matching dot, records the index in selectedIndex
 * and attaches a DoctorImageClickListener to that page's image. indicators and pageViews must be
 * filled before any page is selected, and isIdle follows the pager's drag state.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrovex.ecm.R;

import java.util.ArrayList;
import java.util.List;

public class MyImageViewPageViewForDoctor extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ImageView[] indicators = null;
    private List<String> imageUrls = null;
    private ArrayList<View> pageViews = null;
    private LinearLayout indicatorLayout;

    private ChildViewPager viewPager;

    /**
     * Holds the last selected position after wrapping it into the page range.
     */
    private int currentIndex = 0;
    private boolean enabled = true;
    private boolean isIdle = true;
    private Context context;

    /**
     * Set through setPagerClickListener for the page click listeners.
     */
    DoctorClickListener pagerClickListener;
    private int selectedIndex;

    public MyImageViewPageViewForDoctor(Context context) {
        this(context, null);
        this.context = context;
    }

    public MyImageViewPageViewForDoctor(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_image_page_doctor, this, true);
        initViews();
    }

    private void initViews() {
        viewPager = (ChildViewPager) findViewById(R.id.viewPager_image);
        indicatorLayout = ((LinearLayout) findViewById(R.id.linearLayout_image_indicator));
        pageViews = new ArrayList<View>();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The values are the ViewPager states: 0 idle, 1 dragging, 2 settling. Only dragging
        // clears isIdle.
        switch (state) {
            case 0:
                isIdle = true;
                break;
            case 1:
                isIdle = false;
                break;
            case 2:
                isIdle = true;
                break;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // With 4 pages, position 5 becomes 1. Selecting needs at least one page, because a size of
        // zero would divide by zero.
        this.currentIndex = (position % pageViews.size());
        viewPager.setCurrentItem(currentIndex);
        for (int i = 0; i < indicators.length; i++) {
            if (i == position) {
                indicators[i].setImageResource(R.drawable.page_indicator_focused);
            } else {
                indicators[i].setImageResource(R.drawable.page_indicator);
            }
        }
        setItemsClickListener(position);
    }

    public void setItemsClickListener(final int index) {
        // Records the index before attaching the listener; index must lie within pageViews.
        selectedIndex=index;
        pageViews.get(index).findViewById(R.id.imageView_image_page_ad).setOnClickListener(new DoctorImageClickListener(this, index));
    }

    public void setPagerClickListener(DoctorClickListener listener) {
        this.pagerClickListener = listener;
    }
}
