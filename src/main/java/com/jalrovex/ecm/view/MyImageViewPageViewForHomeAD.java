/*
 * Shows a paged advert banner built from a list of image URLs. setImageUrls stores the list, and
 * setupPages rebuilds everything from it: one page per URL (its image filled asynchronously by
 * Universal Image Loader), dot indicators, a ViewPager adapter and a delayed auto-scroll task. The
 * view registers itself as the pager's page-change listener. onPageScrollStateChanged keeps idle
 * current, and onPageSelected wraps the index, moves the highlighted dot and attaches a click
 * handler to the selected page. The scroll task and the item click helper are both constructed
 * with this view, and setHomeADPagerClickListener stores a listener next to them.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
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

public class MyImageViewPageViewForHomeAD extends LinearLayout implements
		OnPageChangeListener {
	Runnable autoScrollTask;
	ViewPager viewPager;
	private ImageViewPageAdapter adapter;
	int pageCount;
	ImageView[] indicatorViews = null;
	private LinearLayout indicatorLayout;
	private List<String> imageUrls = null;
	ArrayList<View> pageViews = null;
	int currentIndex = 0;
	boolean started = true;
	/**
	 * idle turns false only while the user drags; both the settling and the idle states set it
	 * back to true.
	 */
	boolean idle = true;
	private Context context;

	public MyImageViewPageViewForHomeAD(Context context) {
		this(context, null);
		this.context = context;
	}

	public MyImageViewPageViewForHomeAD(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// attachToRoot is true, so the layout's children become children of this view and
		// initViews can find them; inflating must therefore happen before initViews.
		LayoutInflater.from(context).inflate(R.layout.my_image_view_page_view,
				this, true);
		initViews();
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.image_view_page_view);
		indicatorLayout = (LinearLayout) findViewById(R.id.line);
		pageViews = new ArrayList<View>();
	}

	private View createPageView(final String url) {
		// Each page is inflated without a parent because the adapter attaches it later; the
		// options are rebuilt for every page and cache the decoded RGB_565 bitmap in memory and on
		// disk.
		View v = LayoutInflater.from(context).inflate(R.layout.home_page_ad, null);
		ImageView img = (ImageView)v.findViewById(R.id.home_page_ad_image);
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnLoading(2130837677)// 加载时的图片
		.showImageOnFail(2130837676)// 加载失败的图片
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)// 图片压缩方式
		.cacheInMemory(true)// 加载的图片放进缓存
		.cacheOnDisc(true)// 加载的图片保存到SD卡
		.displayer(new SimpleBitmapDisplayer())// 加载的图片是否会有渐现的表现效果
		.bitmapConfig(Bitmap.Config.RGB_565)// 加载到内存的方式
		.build();
		ImageLoader.getInstance().displayImage(url, img, options);
		return v;
	}

	private void setupPages() {
		// imageUrls must be non-null here, because size() is called before any null check; the
		// array is sized to every URL even when no dots are created.
		indicatorViews = new ImageView[imageUrls.size()];
		indicatorLayout.removeAllViews();
		pageViews.clear();
		started = true;
		idle= true;
		currentIndex = 0;
		
		// Dots are created only for two or more URLs, so a single advert shows none and the
		// indicator array stays full of nulls.
		if (imageUrls.size()>1) {
			for (int i = 0; i < imageUrls.size(); i++) {
				ImageView indicator = new ImageView(context);
				LinearLayout.LayoutParams lp = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lp.leftMargin = 8;
				lp.rightMargin = 8;
				indicator.setLayoutParams(lp);
				if (i == 0)
					indicator.setImageResource(R.drawable.indicator_selected);
				else
					indicator.setImageResource(R.drawable.indicator_normal);
				indicatorViews[i] = indicator;
				indicatorLayout.addView(indicator);
			}
		}

		for (int i = 0; i < imageUrls.size(); i++) {
			pageViews.add(createPageView(imageUrls.get(i)));
		}
		// Needs at least one URL, since get(0) on an empty page list throws
		// IndexOutOfBoundsException; only the first page gets a click handler now, and the others
		// get one when they are selected.
		setItemsClickListener(0);
		pageCount = pageViews.size();
		autoScrollTask = new HomeADAutoScrollTask(this);
		adapter = new ImageViewPageAdapter(pageViews, viewPager);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		if(imageUrls != null){
			if(imageUrls.size() > 0){
				// The first auto-scroll fires six seconds after setup, and each call of setupPages
				// builds a new task object.
				viewPager.postDelayed(autoScrollTask, 6000);
			}
		}
	}

	public void setImageUrls(List<String> imageUrls) {
		this.imageUrls = imageUrls;
		setupPages();
	}

	public void onPageScrollStateChanged(int state) {
		switch (state) {
		case ViewPager.SCROLL_STATE_DRAGGING:
			idle = false;
			break;
		case ViewPager.SCROLL_STATE_IDLE:
			idle = true;
			break;
		case ViewPager.SCROLL_STATE_SETTLING:
			idle = true;
			break;

		}
	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/*
	 * 页面选择事件处理
	 * 
	 * @see
	 * android.support.v4.view.ViewPager.OnPageChangeListener#onPageSelected(
	 * int)
	 */
	public void onPageSelected(int pagePosition) {

		// Wraps the pager position into the page range; for example, with 3 pages position 4 gives
		// 1, and the pager is then moved to that item.
		currentIndex = pagePosition % pageViews.size();
		viewPager.setCurrentItem(currentIndex);

		// Highlights the dot whose index equals pagePosition and resets every other dot to the
		// normal drawable.
		for (int i = 0; i < indicatorViews.length; i++) {
			if (i == pagePosition)
				indicatorViews[i].setImageResource(R.drawable.indicator_selected);
			else
				indicatorViews[i].setImageResource(R.drawable.indicator_normal);
		}
		
		
		setItemsClickListener(pagePosition);
	}
	
	
	
	
	HomeADPagerClickListener clickListener;

	public void setHomeADPagerClickListener(HomeADPagerClickListener mOnClickListener){
		this.clickListener = mOnClickListener;
	}
	
	
	public void setItemsClickListener(int position){
		// Replaces any earlier handler on that page's image with one carrying this view and the
		// page index, so a tap identifies which advert was hit.
		this.pageViews.get(position).findViewById(R.id.home_page_ad_image).setOnClickListener(new HomeADItemClickListener(this, position));
	}
	
	

}
