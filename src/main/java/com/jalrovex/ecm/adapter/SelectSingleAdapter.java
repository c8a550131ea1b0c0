/*
 * Shows a list of strings in a simple text row, with an optional text colour. When highlightMode
 * is 1, the row at selectedPosition gets a tinted background. There is no view holder, so the text
 * view is looked up on every bind.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;

import java.util.ArrayList;
import java.util.List;

public class SelectSingleAdapter extends BaseAdapter {

	private Context context;
	private List<String> items = new ArrayList<String>();
	/**
	 * Zero means the layout's own text colour is kept.
	 */
	private int textColor = 0;
	/**
	 * The first row is the highlighted one until this value changes.
	 */
	private int selectedPosition = 0;
	private int highlightMode = 0;
	
	public SelectSingleAdapter(Context context, List<String> items, int mode) {
		super();
		this.context = context;
		this.items = items;
		this.highlightMode = mode;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.simple_text_view_item, null);
		}
		
		TextView text  = (TextView) convertView.findViewById(R.id.simple_text_view_item);
		text.setText(items.get(position));
		
		if(textColor != 0) {
			text.setTextColor(textColor);
		}
		
		// In mode 1, both branches set a background, so a recycled row loses an old highlight. In
		// any other mode, the background is left as the layout made it.
		if(highlightMode == 1) {
			if(position == selectedPosition) {
				convertView.setBackgroundColor(0xfff6f1eb);
			}else {
				convertView.setBackgroundColor(0xffffffff);
			}
		}
		
		return convertView;
	}

}
