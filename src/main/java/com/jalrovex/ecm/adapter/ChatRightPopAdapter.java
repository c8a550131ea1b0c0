/*
 * Binds strings to Android's built-in simple_list_item_1 row, setting text1 to the string at each
 * position. A row is reused whenever convertView is non-null. There is no holder, so findViewById
 * runs on every bind.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One text row per entry of the chat page's right-hand popup menu.
 */
public class ChatRightPopAdapter extends BaseAdapter {

	private Context context;
	private List<String> items = new ArrayList<String>();

	public ChatRightPopAdapter(Context context, List<String> items) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Passing parent with attachToRoot false keeps the XML layout params without adding
			// the row to the list.
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(items.get(position));
		return convertView;
	}
}
