/*
 * Builds a full-screen black ViewPager in code, with no layout file, over the URL list from the
 * "image_urls" extra. Each page is a new ImageView that ImageLoader fills and that is removed when
 * destroyed. The current index is saved in onSaveInstanceState and read back in onCreate.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a record's photos ("image_urls"), starting at STATE_POSITION; a tap closes it.
 */
public class ImagePagerActivity extends Activity {

	public static final String STATE_POSITION = "STATE_POSITION";

	private ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		List<String> urls = extras == null ? null : extras.getStringArrayList("image_urls");
		// A missing extra or list gives an empty list, so getCount returns 0 and the pager shows
		// nothing instead of failing.
		final List<String> imageUrls = urls == null ? new ArrayList<String>() : urls;
		int position = extras == null ? 0 : extras.getInt(STATE_POSITION, 0);
		if (savedInstanceState != null) {
			// A saved index wins over the intent's, e.g. after rotating on page 3 the pager
			// reopens on 3 rather than the starting page.
			position = savedInstanceState.getInt(STATE_POSITION, position);
		}
		pager = new ViewPager(this);
		// A view id is needed for the ViewPager to save and restore its own state.
		pager.setId(View.generateViewId());
		pager.setBackgroundColor(0xff000000);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return imageUrls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int index) {
				ImageView image = new ImageView(ImagePagerActivity.this);
				image.setScaleType(ImageView.ScaleType.FIT_CENTER);
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
				ImageLoader.getInstance().displayImage(imageUrls.get(index), image);
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int index, Object object) {
				container.removeView((View) object);
			}
		});
		setContentView(pager);
		// Called after setAdapter so the pages exist; ViewPager clamps an index past the last
		// page.
		pager.setCurrentItem(position);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_POSITION, pager.getCurrentItem());
	}
}
