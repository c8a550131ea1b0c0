/*
 * Lists SortModel names and shows a letter header only on the first row of each letter group,
 * finding that row with a linear scan. A row's section is the character code of the first
 * character of its sortLetters.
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

public class MySelectAddressInfoAdapter extends BaseAdapter{
	private Context context;
	private List<SortModel> sortModels = new ArrayList<SortModel>();
	
	public MySelectAddressInfoAdapter(Context context,List<SortModel> sortModels) {
		this.context = context;
		this.sortModels = sortModels;
	}
	
	/**
	 * For example, sortLetters "B" gives 66; an empty string throws.
	 */
	public int getSectionForPosition(int position) {
		return sortModels.get(position).getSortLetters().charAt(0);
	}
	
	/**
	 * Returns the first index whose upper-cased first letter equals section, or -1 if there is
	 * none; each call scans from the start.
	 */
	public int getPositionForSection(int section){
		for(int i=0;i<getCount();i++){
			String sortStr = sortModels.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if(firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getCount() {
		return sortModels.size();
	}

	@Override
	public Object getItem(int position) {
		return sortModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PairTextHolder holder;
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.friends_item, null);
			
			holder = new PairTextHolder();
			holder.left = (TextView)convertView.findViewById(R.id.left_ch);
			holder.right = (TextView)convertView.findViewById(R.id.right_ch);
			
			convertView.setTag(holder);
		} else {
			holder = (PairTextHolder) convertView.getTag();
		}
		
		holder.right.setText(sortModels.get(position).getName());
		
		
		int section = getSectionForPosition(position);
		// A row shows the header only if it is the first row of its section; a sortLetters of "0"
		// keeps the header slot visible but empty.
		if(position == getPositionForSection(section)) {
			holder.left.setVisibility(View.VISIBLE);
			//排序字母为"0"时，显示为空
			if(sortModels.get(position).getSortLetters().equals("0")){
				holder.left.setText("");
			}else{
				holder.left.setText(sortModels.get(position).getSortLetters());
			}		
		} else {
			holder.left.setVisibility(View.GONE);
		}
		
		return convertView;
	}

}
