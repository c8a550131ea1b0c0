/*
 * Adapter for time-choice rows, where the count and items come from the times list. Each row
 * inflates home_select_time_item, and a holder is kept on the row's tag in the same pattern as the
 * other home adapters.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalrovex.ecm.R;

import java.util.ArrayList;
import java.util.List;

public class HomeSelectTimeAdapter extends BaseAdapter{

	private Context context;
	private List<String> times = new ArrayList<String>();
	
	@Override
	public int getCount() {
		return times.size();
	}

	@Override
	public Object getItem(int position) {
		return times.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectTimeViewHolder timeHolder = null;
		if(convertView == null){
			timeHolder = new SelectTimeViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.home_select_time_item, null);
			convertView.setTag(timeHolder);
		}else{
			timeHolder = (SelectTimeViewHolder) convertView.getTag();
		}
		// The row is returned as inflated; nothing from position is bound to it.
		return convertView;
	}

}
