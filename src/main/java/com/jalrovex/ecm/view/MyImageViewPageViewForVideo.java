/*
 * Shows a paged video carousel in which each page has a cover image and a summary line taken from
 * a YSTVideoBean. setVideos stores the list and setupPages rebuilds the pages, dot indicators,
 * adapter and scroll task from it. The view registers itself as the pager's page-change listener,
 * so scroll states update idle and a selected page wraps the index, moves the dot and gets a click
 * handler. Dots and auto-scrolling appear only when there is more than one video, and every
 * scroll-state change is also logged.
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
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.ImageViewPageAdapter;
import com.jalrovex.ecm.bean.YSTVideoBean;
import com.jalrovex.ecm.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

public class MyImageViewPageViewForVideo extends LinearLayout implements
		OnPageChangeListener {
	Runnable autoScrollTask;
	ViewPager viewPager;
	private ImageViewPageAdapter adapter;
	int pageCount;
	ImageView[] indicatorViews = null;
	private LinearLayout indicatorLayout;
	/**
	 * The list that setupPages reads; it must be set through setVideos before any page callback
	 * runs.
	 */
	List<YSTVideoBean> videos = null;
	ArrayList<View> pageViews = null;
	int currentIndex = 0;
	boolean started = true;
	boolean idle = true;
	Context context;

	public MyImageViewPageViewForVideo(Context context) {
		this(context, null);
		this.context = context;
	}

	public MyImageViewPageViewForVideo(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.my_image_view_page_view_for_video,
				this, true);
		initViews();
	}

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.image_view_page_view);
		indicatorLayout = (LinearLayout) findViewById(R.id.line);
		pageViews = new ArrayList<View>();
	}

	private View createPageView(final String imageUrl,final String summary) {
		// Uses the same image options as the advert banner, and additionally writes the summary
		// into the page's text view; a null summary simply clears that text.
		View v = LayoutInflater.from(context).inflate(R.layout.video_page, null);
		ImageView img = (ImageView)v.findViewById(R.id.video_page_image);
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.showImageOnLoading(2130837677)// 加载时的图片
		.showImageOnFail(2130837676)// 加载失败的图片
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)// 图片压缩方式
		.cacheInMemory(true)// 加载的图片放进缓存
		.cacheOnDisc(true)// 加载的图片保存到SD卡
		.displayer(new SimpleBitmapDisplayer())// 加载的图片是否会有渐现的表现效果
		.bitmapConfig(Bitmap.Config.RGB_565)// 加载到内存的方式
		.build();
		ImageLoader.getInstance().displayImage(imageUrl, img, options);
		TextView tv = (TextView)v.findViewById(R.id.video_page_text);
		tv.setText(summary);
		return v;
	}

	private void setupPages() {
		// videos must be non-null, because size() is called here before the later null check.
		indicatorViews = new ImageView[videos.size()];
		indicatorLayout.removeAllViews();
		pageViews.clear();
		started = true;
		idle= true;
		currentIndex = 0;
		
		// With a single video no dots are made and the array slot stays null, which is why
		// onPageSelected repeats this size test.
		if (videos.size()>1) {
			for (int i = 0; i < videos.size(); i++) {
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

		for (int i = 0; i < videos.size(); i++) {
			// Pages follow the list order, each built from one bean's image URL and summary.
			pageViews.add(createPageView(videos.get(i).getImageUrl(),videos.get(i).getSummary()));
		}
		
		
		// Needs at least one video, since get(0) on an empty page list throws
		// IndexOutOfBoundsException.
		setItemsClickListener(0);
		
		pageCount = pageViews.size();
		autoScrollTask = new VideoAutoScrollTask(this);
		adapter = new ImageViewPageAdapter(pageViews, viewPager);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		// A single video neither shows dots nor auto-scrolls; otherwise the first scroll fires
		// after three seconds.
		if(videos != null && videos.size()>1){
			viewPager.postDelayed(autoScrollTask, 3000);
		}
		
	}

	public void setVideos(List<YSTVideoBean> videos) {
		this.videos = videos;
		setupPages();
	}

	public void onPageScrollStateChanged(int state) {
		// Passes every state value to MyLog.e before updating idle.
		MyLog.e("我是滑动状态----", "-----" + state);
		switch (state) {
		case ViewPager.SCROLL_STATE_DRAGGING:
			// Only dragging clears idle, and the other two states restore it.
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

		// Wraps the position into the page range; for example, with 4 pages position 5 gives 1,
		// and the pager is moved to that item.
		currentIndex = pagePosition % pageViews.size();
		viewPager.setCurrentItem(currentIndex);
		// Same guard as in setupPages: for a single video no dots exist, so the loop is skipped.
		if(videos.size()>1){
			for (int i = 0; i < indicatorViews.length; i++) {
				if (i == pagePosition)
					indicatorViews[i].setImageResource(R.drawable.indicator_selected);
				else
					indicatorViews[i].setImageResource(R.drawable.indicator_normal);
			}
		}
		
		setItemsClickListener(pagePosition);
	}
	

	public void setItemsClickListener(int position){
		// Attaches a fresh handler carrying this view and the index to that page's image,
		// replacing any previous one.
		this.pageViews.get(position).findViewById(R.id.video_page_image).setOnClickListener(new VideoItemClickListener(this, position));
	}
	

}
