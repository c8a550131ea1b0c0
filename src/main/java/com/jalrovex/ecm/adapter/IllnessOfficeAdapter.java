/*
 * Shows a column of office names and highlights the one at selectedIndex with a white background
 * and dark text, while the other rows get a tinted background and lighter text. Both branches set
 * the colors on every bind, so a recycled row never keeps a highlight from an earlier position.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;

import java.util.ArrayList;
import java.util.List;

public class IllnessOfficeAdapter extends BaseAdapter {

	private Context context;
	private List<String> offices = new ArrayList<String>();
	/**
	 * Starts at 0, so the first row is highlighted until the caller picks another.
	 */
	private int selectedIndex = 0;

	public IllnessOfficeAdapter(Context context, List<String> offices) {
		this.context = context;
		this.offices = offices;
	}

	/**
	 * Only stores the index; the caller must call notifyDataSetChanged for the rows to redraw with
	 * the new highlight.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;

	}

	@Override
	public int getCount() {
		return offices.size();
	}

	@Override
	public Object getItem(int position) {
		return offices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TimeHolder holder = null;
		if(convertView==null){
			holder = new TimeHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item_text_advice, null);
			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_text);
			convertView.setTag(holder);
		}else{
			holder = (TimeHolder) convertView.getTag();
		}
		// Names are trimmed for display, so a null entry would throw here.
		holder.tvTitle.setText(offices.get(position).trim());
		if (position==selectedIndex) {
			convertView.setBackgroundColor(Color.WHITE);
			holder.tvTitle.setTextColor(0xff333333);
		}else{
			convertView.setBackgroundColor(0xfff6f1eb);
			holder.tvTitle.setTextColor(0xffa48d6e);
		}
		return convertView;
	}

}
