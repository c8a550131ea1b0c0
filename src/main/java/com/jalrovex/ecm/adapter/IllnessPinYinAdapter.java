/*
 * Lists illness names in rows and offers a lookup from a letter to a row. positionForLetter scans
 * the list in order and returns the first illness whose pinyin begins with the given letter.
 * getView recycles rows through a holder and binds the trimmed illness name.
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

public class IllnessPinYinAdapter extends BaseAdapter {

	private Context context;
	private List<IllnessBean> illnesses = new ArrayList<IllnessBean>();

	public IllnessPinYinAdapter(Context context,List<IllnessBean> illness) {
		this.context = context;
		this.illnesses = illness;
	}
	/**
	 * The letter is a character code compared with the uppercased first character of each pinyin.
	 * For example, 'B' over pinyins "ai", "bai" and "bing" returns 1. Returns -1 when nothing
	 * matches, and an empty or null pinyin throws.
	 */
	public int positionForLetter(int letter){
		for (int i = 0; i < getCount(); i++) {
			String sortStr = illnesses.get(i).getPinyin();
			char firstChar=sortStr.toUpperCase().charAt(0);
			if (firstChar==letter) {
				return i;
			}
		}
		return -1;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LabelHolder holder = null;
		if (convertView == null) {
			holder = new LabelHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_item_text_two, null);
			holder.tvLabel = (TextView) convertView.findViewById(R.id.tv_text);
			convertView.setTag(holder);
		} else {
			holder = (LabelHolder) convertView.getTag();
		}
		
		// The illness name must be non-null, because trim is called on it.
		holder.tvLabel.setText(illnesses.get(position).getIllnessName().trim());
		// The divider drawable is set as the row background on every bind, recycled or not.
		convertView.setBackgroundResource(R.drawable.h_divider_gray);
		return convertView;
	}

}
