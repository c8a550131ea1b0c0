/*
 * Supplies a grid of square image cells, one per path string, each loaded asynchronously by
 * Universal Image Loader. Cell size is worked out only when a new ImageView is created, so a
 * recycled cell keeps the size it got when first made.
 */
package com.jalrovex.ecm.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrovex.ecm.utils.MyCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */
public class ImageScanAdapter extends BaseAdapter {
	private Context context;
	private List<String> paths = new ArrayList<>();
	/**
	 * Keeps the caller's list by reference, so getCount and getView read it directly and it must
	 * not be null.
	 */
	public ImageScanAdapter(Context context,List<String> paths) {
		super();
		this.context = context;
		this.paths = paths;
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = null;
		if (convertView == null) {
			imageView = new ImageView(context);
			// Three columns share the screen width left after subtracting dip2px(context, 48); for
			// example a 1080px screen with dip2px returning 144 gives (1080 - 144) / 3 = 312px per
			// side. The context must be an Activity, or the cast below throws ClassCastException.
			int count = 3;
			int width = (MyCommonUtils.getScreenWidth((Activity)context) - MyCommonUtils
					.dip2px(context, 48)) / count;
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					width, width);
			imageView.setLayoutParams(params);
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		} else {
			imageView = (ImageView) convertView;
		}
		// Runs for new and recycled cells alike, so a reused ImageView is pointed at the path for
		// its new position.
		ImageLoader.getInstance().displayImage(paths.get(position), imageView);
		return imageView;
	}
}
