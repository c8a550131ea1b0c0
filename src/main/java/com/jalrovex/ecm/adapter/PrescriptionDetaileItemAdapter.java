/*
 * Shows a list of image paths as full-width rows 160dp tall, each an ImageView built in code
 * rather than inflated. Each bind loads the picture from the IMAGE_OSS base with Universal Image
 * Loader and sets a PrescriptionPhotoClickListener for that position.
 */
package com.jalrovex.ecm.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalrovex.ecm.config.SendConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of one record entry, one per row; a tap shows the photo full screen.
 */
public class PrescriptionDetaileItemAdapter extends BaseAdapter {

	Activity context;
	List<String> picUrls = new ArrayList<String>();

	public PrescriptionDetaileItemAdapter(Context context, List<String> picUrls) {
		// The context must be an Activity; any other Context throws ClassCastException here.
		this.context = (Activity) context;
		// A null list keeps the empty default, so the adapter shows no rows instead of failing.
		if (picUrls != null) {
			this.picUrls = picUrls;
		}
	}

	@Override
	public int getCount() {
		return picUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return picUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		// 160dp is converted to pixels by the screen density, so density 2.0 gives 320 px.
		int height = (int) (160 * context.getResources().getDisplayMetrics().density);
		image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoader.getInstance().displayImage(SendConfig.IMAGE_OSS + picUrls.get(position), image);
		// A new listener is set on every bind, so a reused view opens the photo at its current
		// position.
		image.setOnClickListener(new PrescriptionPhotoClickListener(this, position));
		return image;
	}
}
