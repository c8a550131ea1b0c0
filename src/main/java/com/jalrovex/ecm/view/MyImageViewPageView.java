/*
 * Shows a list of image URLs as swipeable pages with a row of indicator dots. setImageUrls
 * rebuilds the dots and page views and installs a new ImageViewPageAdapter with this view as the
 * page listener. When a page is selected, its dot is highlighted and a PageImageClickListener is
 * attached to its image. Each page gets a click listener only once it has been selected, and the
 * first page gets one at setup.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.ImageViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyImageViewPageView extends LinearLayout implements ViewPager.OnPageChangeListener {
    private ImageView[] indicators = null;
    List<String> imageUrls = null;
    private ArrayList<View> pageViews = null;
    private LinearLayout indicatorLayout;
    private ViewPager viewPager;
    private ImageViewPageAdapter pageAdapter;
    Context context;

    public MyImageViewPageView(Context context) {
        this(context, null);
        this.context = context;
    }

    public MyImageViewPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_image_page, this, true);
        initViews();
    }

    /**
     * Inflates a page with no parent so the pager adapter can add it, then starts an asynchronous
     * load into its image.
     */
    private View createPageView(String imageUrl) {
        View layout = LayoutInflater.from(context).inflate(R.layout.page_image, null);
        ImageView imageview = (ImageView) layout.findViewById(R.id.imageView_image_page);
        ImageLoader.getInstance().displayImage(imageUrl, imageview);
        return layout;
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewPager_image);
        indicatorLayout = (LinearLayout) findViewById(R.id.linearLayout_image_indicator);
        pageViews = new ArrayList<View>();
    }

    private void setupPages() {
        // imageUrls must be set and non-empty, because setItemsClickListener(0) reads the first
        // page.
        indicators = new ImageView[imageUrls.size()];
        indicatorLayout.removeAllViews();
        pageViews.clear();
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView imageView = new ImageView(context);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, not dp.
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
        for (int i = 0; i < imageUrls.size(); i++) {
            pageViews.add(createPageView(imageUrls.get(i)));
        }
        setItemsClickListener(0);
        pageAdapter = new ImageViewPageAdapter(pageViews, viewPager);
        viewPager.setAdapter(pageAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        setupPages();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int index) {
        // The selected position is compared directly with dot indices, so pager positions must
        // match list indices.
        for (int i = 0; i < indicators.length; i++) {
            if (i == index) {
                indicators[i].setImageResource(R.drawable.page_indicator_focused);
            } else {
                indicators[i].setImageResource(R.drawable.page_indicator);
            }
        }
        setItemsClickListener(index);
    }

    public void setItemsClickListener(final int index) {
        // index must lie within pageViews. The listener gets this view and the page index.
        pageViews.get(index).findViewById(R.id.imageView_image_page).setOnClickListener(new PageImageClickListener(this, index));
    }


}
