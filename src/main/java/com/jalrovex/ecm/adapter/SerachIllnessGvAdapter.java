/*
 * Backs a grid with a list of IllnessBean, showing each illness name in a cell whose height is
 * fixed from itemWidth. Cells are inflated once and reused through a TextLayoutViewHolder kept in
 * the view's tag.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.IllnessBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of illness names. Every cell is forced to a height of itemWidth.
 */
public class SerachIllnessGvAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Height in pixels given to every cell's root layout; for example, 200 makes each cell 200 px
	 * tall.
	 */
	private int itemWidth;
	private List<IllnessBean> illnesses = new ArrayList<IllnessBean>();

	public SerachIllnessGvAdapter(Context context, List<IllnessBean> illnesses, int itemWidth) {
		super();
		this.context = context;
		this.illnesses = illnesses;
		this.itemWidth = itemWidth;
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
		// The id is just the position, so it follows the row and not the illness.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextLayoutViewHolder holder;
		// Only a new cell is inflated and looked up; a reused cell gets its views back from the
		// tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_text_layout, null);
			holder = new TextLayoutViewHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.item_text_layout_title);
			holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.item_text_layout_rootview);
			convertView.setTag(holder);
		} else {
			holder = (TextLayoutViewHolder) convertView.getTag();
		}
		holder.titleText.setText(illnesses.get(position).getIllnessName());
		// Set on every call, so a reused cell also gets WRAP_CONTENT width and itemWidth height.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemWidth);
		holder.rootLayout.setLayoutParams(params);
		return convertView;
	}

}
