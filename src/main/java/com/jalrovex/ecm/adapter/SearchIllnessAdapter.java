/*
 * Shows a list of illnesses with one text row each, filled with the illness name. A
 * SearchIllnessViewHolder stored as the view's tag lets recycled rows skip the lookup of their
 * text view.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.IllnessBean;

import java.util.ArrayList;
import java.util.List;

public class SearchIllnessAdapter extends BaseAdapter {

	private Context context;
	private List<IllnessBean> illnesses = new ArrayList<IllnessBean>();
	
	public SearchIllnessAdapter(Context context, List<IllnessBean> illnesses) {
		super();
		this.context = context;
		this.illnesses = illnesses;
	}

	@Override
	public int getCount() {
		return illnesses.size();
	}
	
	@Override
	public Object getItem(int position) {
		return illnesses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply its position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchIllnessViewHolder holder;
		if(convertView == null) {
			holder = new SearchIllnessViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_illness, null);
			holder.textView = (TextView) convertView.findViewById(R.id.item_illness);
			convertView.setTag(holder);
		} else {
			holder = (SearchIllnessViewHolder) convertView.getTag();
		}
		// The name is replaced on every bind, so recycled rows always show the current illness.
		holder.textView.setText(illnesses.get(position).getIllnessName());
		return convertView;
	}

}
