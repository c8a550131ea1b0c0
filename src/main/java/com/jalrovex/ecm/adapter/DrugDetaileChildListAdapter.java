/*
 * Binds CureSchemeChildInfo entries to rows showing a drug name and a quantity joined to its unit.
 * A single flag, read on each bind, switches both texts of every row between two colors. Rows
 * reuse a cached holder from the view's tag.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.CureSchemeChildInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 处方详情二级列表适配器
 */
public class DrugDetaileChildListAdapter extends BaseAdapter {
	private List<CureSchemeChildInfo> schemeChildren = new ArrayList<CureSchemeChildInfo>();
	private Context context;
	/**
	 * Defaults to true. getView reads it on each bind, so a change through setHighlighted shows
	 * only on rows bound after the change.
	 */
	private boolean highlighted = true;

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	public DrugDetaileChildListAdapter(Context context,
			List<CureSchemeChildInfo> schemeChildren) {
		super();
		this.context = context;
		this.schemeChildren = schemeChildren;
	}

	@Override
	public int getCount() {
		return schemeChildren.size();
	}

	@Override
	public Object getItem(int position) {
		return schemeChildren.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TitleSubtitleViewHolder holder;
		if (convertView == null) {
			holder = new TitleSubtitleViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.drug_detail_child_list_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.drug_name);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.subtitle);
			convertView.setTag(holder);
		} else {
			holder = (TitleSubtitleViewHolder) convertView.getTag();
		}

		// Each branch sets both colors, so a recycled row never keeps the other state's color.
		if (highlighted) {
			holder.titleView.setTextColor(0xff616060);
			holder.subtitleView.setTextColor(0xff616060);
		} else {
			holder.titleView.setTextColor(0xff999999);
			holder.subtitleView.setTextColor(0xff999999);
		}
		holder.titleView.setText(schemeChildren.get(position).getDrug_name());
		// Quantity and unit are joined with no separator, so "2" and "box" display as "2box".
		holder.subtitleView.setText(schemeChildren.get(position).getDrug_num()
				+ schemeChildren.get(position).getDrug_unit());
		return convertView;

	}

}
