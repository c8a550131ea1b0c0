/*
 * Shows each SortModel's name alone in a friends_simple_item row with no letter headers, reusing
 * recycled rows through a SingleTextHolder kept in the view tag.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.SortModel;

import java.util.ArrayList;
import java.util.List;

public class MySelectAddressSimpleInfoAdapter extends BaseAdapter{
	private Context context;
	private List<SortModel> items = new ArrayList<SortModel>();
	
	/**
	 * Keeps the caller's list rather than a copy, so getCount and getView read its current
	 * contents.
	 */
	public MySelectAddressSimpleInfoAdapter(Context context,List<SortModel> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are the positions, so they change when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SingleTextHolder holder;
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.friends_simple_item, null);
			
			holder = new SingleTextHolder();
			holder.text = (TextView)convertView.findViewById(R.id.right_ch);
			convertView.setTag(holder);
		} else {
			holder = (SingleTextHolder)convertView.getTag();
		}
		holder.text.setText(items.get(position).getName());
		return convertView;
	}

}
