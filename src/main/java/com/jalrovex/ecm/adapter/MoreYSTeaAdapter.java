/*
 * Lists YSTeaBean entries as rows of a picture and a title, reusing rows through an
 * ImageTextItemHolder kept in the view tag and rebinding both views on every call.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.YSTeaBean;

import java.util.ArrayList;
import java.util.List;

public class MoreYSTeaAdapter extends BaseAdapter {
	private Context context;
	private List<YSTeaBean> teachers = new ArrayList<>();

	public MoreYSTeaAdapter(Context context, List<YSTeaBean> teachers) {
		super();
		this.context = context;
		this.teachers = teachers;
	}

	@Override
	public int getCount() {
		return teachers.size();
	}

	@Override
	public Object getItem(int position) {
		return teachers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageTextItemHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_more_ysteabean, null);
			holder = new ImageTextItemHolder();
			// The item_more_ysteabean layout is searched with the item_moreserver ids, so it must
			// declare views with those ids for the holder fields to be non-null.
			holder.image = (ImageView) convertView
					.findViewById(R.id.item_moreserver_iv_image);
			holder.text = (TextView) convertView
					.findViewById(R.id.item_moreserver_tv_text);
			convertView.setTag(holder);
		} else {
			holder = (ImageTextItemHolder) convertView.getTag();
		}
		// getTeaPic is passed to the image loader as it is, with no SendConfig.IMAGE_OSS prefix,
		// so it must already be a full URI the loader can fetch.
		ImageLoader.getInstance().displayImage(teachers.get(position).getTeaPic(),
				holder.image);
		holder.text.setText(teachers.get(position).getTeaTitle());
		return convertView;
	}

}
