/*
 * Fills a list of icon-and-caption rows from MyFragmentBean entries. getImageIcon supplies a
 * drawable resource id and getName supplies the caption. Views are inflated once and recycled
 * through an IconCaptionHolder kept as the tag.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.bean.MyFragmentBean;

import java.util.ArrayList;
import java.util.List;

public class MyFragmenListAdapter extends BaseAdapter {

	private Context context;
	private List<MyFragmentBean> fragments = new ArrayList<MyFragmentBean>();

	public MyFragmenListAdapter(Context context, List<MyFragmentBean> fragments) {
		this.context = context;
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Object getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		IconCaptionHolder holder;
		// Both fields are set on every bind, so a recycled row fully takes on the new entry.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					2130903184, null);
			holder = new IconCaptionHolder();
			holder.icon = (ImageView) view.findViewById(2131100335);
			holder.caption = (TextView) view.findViewById(2131100336);
			view.setTag(holder);
		} else {
			holder = (IconCaptionHolder) view.getTag();
		}
		// getImageIcon must return a valid drawable resource id because setImageResource loads it
		// directly.
		holder.icon.setImageResource(fragments.get(position).getImageIcon());
		holder.caption.setText(fragments.get(position).getName());
		return view;
	}

}
