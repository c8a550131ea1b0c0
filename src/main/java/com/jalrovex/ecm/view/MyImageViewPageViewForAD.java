/*
 * Shows advertising images as pages with indicator dots and automatic scrolling. setImageUrls
 * resets the flags and current index, builds the dots and pages, installs a new adapter and posts
 * an AutoScrollTask to run 6000 ms later. scrollIdle follows the pager's drag state, and
 * pageCount, currentIndex, autoScrollEnabled and the posted task are package-visible fields. Each
 * page image loads with a placeholder and a failure image and is cached in memory and on disk, and
 * a selected page's image gets a PageIndicatorClickListener.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.ImageViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyImageViewPageViewForAD extends LinearLayout implements ViewPager.OnPageChangeListener {

    ImageView[] indicators = null;
    private List<String> imageUrls = null;
    ArrayList<View> pageViews = null;
    private LinearLayout indicatorLayout;

    ViewPager viewPager;
    private ImageViewPageAdapter pageAdapter;

    /**
     * Set through setPagerClickListener; stored here for the page click listeners.
     */
    AdClickListener pagerClickListener;
    /**
     * 当前指针index
     */
    int currentIndex = 0;
    private Context context;
    /**
     * setupPages resets this to true on every new URL list.
     */
    boolean autoScrollEnabled = true;
    /**
     * False only while the user is dragging; settling and idle both count as idle.
     */
    boolean scrollIdle = true;

    /**
     * A new task is created on each setupPages.
     */
    Runnable autoScrollTask;
    int pageCount;

    public MyImageViewPageViewForAD(Context context) {
        this(context, null);
        this.context = context;
    }

    public MyImageViewPageViewForAD(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_image_page_ad, this, true);
        initViews();
    }

    /**
     * The default drawable is shown at once, before the loader's options take over. RGB_565 uses
     * two bytes per pixel instead of four, and IN_SAMPLE_INT downsamples by whole factors.
     */
    private View createPageView(String imageUrl) {
        View localView = LayoutInflater.from(context).inflate(R.layout.page_image_ad, null);
        ImageView localImageView = (ImageView) localView.findViewById(R.id.imageView_image_page_ad);
        localImageView.setImageResource(R.drawable.image_default);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.image_default)
                .showImageOnFail(R.drawable.image_default_fail)

                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .displayer(new SimpleBitmapDisplayer())
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageLoader.getInstance().displayImage(imageUrl, localImageView, options);
        return localView;
    }

    private void initViews() {
        this.viewPager = (ViewPager) findViewById(R.id.viewPager_image);
        indicatorLayout = ((LinearLayout) findViewById(R.id.linearLayout_image_indicator));
        pageViews = new ArrayList<View>();
    }

    private void setupPages() {
        // imageUrls must not be null, because it is used here before any null check.
        indicators = new ImageView[this.imageUrls.size()];
        indicatorLayout.removeAllViews();
        pageViews.clear();
        autoScrollEnabled = true;
        scrollIdle = true;
        this.currentIndex = 0;
        for (int i = 0; i < this.imageUrls.size(); i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 8;
            layoutParams.rightMargin = 8;
            imageView.setLayoutParams(layoutParams);
            if (i == 0) {
                imageView.setImageResource(R.drawable.page_indicator_focused);
            } else {
                imageView.setImageResource(R.drawable.page_indicator);
            }

            indicators[i] = imageView;
            indicatorLayout.addView(imageView);

        }

        for (int i = 0; i < this.imageUrls.size(); i++) {
            pageViews.add(createPageView(this.imageUrls.get(i)));
        }

        // This guard lets an empty URL list produce an empty pager instead of failing when page 0
        // is read.
        if (pageViews.size() > 0) {
            setItemsClickListener(0);
        }
        pageCount = pageViews.size();
        autoScrollTask = new AutoScrollTask(this);
        pageAdapter = new ImageViewPageAdapter(pageViews, viewPager);
        viewPager.setAdapter(pageAdapter);
        viewPager.setOnPageChangeListener(this);


        if (this.imageUrls != null && this.imageUrls.size() > 0) {
            // The first automatic page change comes 6000 ms after setup, and only when there is at
            // least one image.
            viewPager.postDelayed(autoScrollTask, 6000);
        }
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        setupPages();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The values are the ViewPager states: 0 idle, 1 dragging, 2 settling.
        switch (state) {
            case 0:
                scrollIdle = true;
                break;
            case 1:
                scrollIdle = false;
                break;
            case 2:
                scrollIdle = true;
                break;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Wraps the position into the page range, so with 3 pages position 4 becomes 1, and moves
        // the pager to that page.
        this.currentIndex = (position % pageViews.size());
        this.viewPager.setCurrentItem(this.currentIndex);
        for (int i = 0; i < indicators.length; i++) {
            // The dots are matched against the raw position, not the wrapped index.
            if (i == position) {
                indicators[i].setImageResource(R.drawable.page_indicator_focused);
            } else {
                indicators[i].setImageResource(R.drawable.page_indicator);
            }
        }
        setItemsClickListener(position);
    }

    public void setItemsClickListener(final int index) {
        // index must lie within pageViews. The click listener gets this view and the page index.
        pageViews.get(index).findViewById(R.id.imageView_image_page_ad).setOnClickListener(new PageIndicatorClickListener(this, index));
    }

    public void setPagerClickListener(AdClickListener listener) {
        this.pagerClickListener = listener;
    }
}
