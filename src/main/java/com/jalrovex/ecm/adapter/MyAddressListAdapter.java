/*
 * Lists saved addresses as one text row per MyAddressBean, showing getMyaddress_info and reusing
 * rows through a TextViewHolder kept in the view tag.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.MyAddressBean;

import java.util.ArrayList;
import java.util.List;

public class MyAddressListAdapter extends BaseAdapter {
	private Context context;
	private List<MyAddressBean> addresses = new ArrayList<>();

	/**
	 * Holds the caller's list by reference; getCount and getItem read it directly, so it must not
	 * be null.
	 */
	public MyAddressListAdapter(Context context, List<MyAddressBean> addresses) {
		super();
		this.context = context;
		this.addresses = addresses;
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextViewHolder holder = null;
		// Only newly inflated rows look up the address TextView; recycled rows take the holder
		// from their tag and just receive new text.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_my_address, null);
			holder = new TextViewHolder();
			holder.title = (TextView) convertView
					.findViewById(R.id.item_address_tv_address);
			convertView.setTag(holder);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}
		holder.title.setText(addresses.get(position).getMyaddress_info());
		return convertView;
	}

}
