/*
 * Feeds a list of drug name strings to CanBXDrugActivity's list. A row view is inflated once, its
 * TextView is cached in a CanBXDrugHolder set as the tag, and reused rows only rebind the text.
 * The list is kept by reference, so its changes show after notifyDataSetChanged.
 */
package com.jalrovex.ecm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.activity.CanBXDrugActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Names of the drugs the purchase subsidy covers, one a row.
 */
public class CanBXDrugAdapter extends BaseAdapter {

	CanBXDrugActivity context;
	/**
	 * The empty default is always replaced by the constructor's list; a null list passed there
	 * fails in getCount.
	 */
	List<String> drugNames = new ArrayList<String>();

	public CanBXDrugAdapter(CanBXDrugActivity context, List<String> drugNames) {
		this.context = context;
		this.drugNames = drugNames;
	}

	@Override
	public int getCount() {
		return drugNames.size();
	}

	@Override
	public Object getItem(int position) {
		return drugNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CanBXDrugHolder holder;
		if (convertView == null) {
			holder = new CanBXDrugHolder(this);
			// With a null parent, the row root's layout params from the XML are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_can_bx_drug, null);
			holder.name = (TextView) convertView.findViewById(R.id.can_bx_drug_name);
			convertView.setTag(holder);
		} else {
			holder = (CanBXDrugHolder) convertView.getTag();
		}
		holder.name.setText(drugNames.get(position));
		return convertView;
	}
}
