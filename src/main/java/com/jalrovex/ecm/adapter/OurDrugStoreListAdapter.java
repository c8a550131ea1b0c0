/*
 * Lists drug stores, one OurDrugStoreInfoBean per row, showing icon, name, address, phone, medical
 * insurance code and remark. Rows reuse an ItemWithIconHolder from the view's tag. The icon is
 * loaded through the Universal Image Loader singleton, using the IMAGE_OSS prefix plus the store's
 * icon path.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.OurDrugStoreInfoBean;
import com.jalrovex.ecm.config.SendConfig;

import java.util.ArrayList;
import java.util.List;

public class OurDrugStoreListAdapter extends BaseAdapter {

	private List<OurDrugStoreInfoBean> drugStores = new ArrayList<OurDrugStoreInfoBean>();
	
	private Context context;

	/**
	 * The list is kept by reference, so the caller's changes show once notifyDataSetChanged is
	 * called.
	 */
	public OurDrugStoreListAdapter(Context context, List<OurDrugStoreInfoBean> drugStores) {
		this.context = context;
		this.drugStores = drugStores;
	}

	@Override
	public int getCount() {
		return drugStores.size();
	}

	@Override
	public Object getItem(int position) {
		return drugStores.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemWithIconHolder holder;
		// Views are looked up only on first inflation; recycled views return their holder through
		// the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_index, null);
			holder = new ItemWithIconHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_avatar);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.tv_value);
			holder.time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.count = (TextView) convertView.findViewById(R.id.tv_extra);
			holder.status = (TextView) convertView.findViewById(R.id.tv_state);
			convertView.setTag(holder);
		} else {
			holder = (ItemWithIconHolder) convertView.getTag();
		}
		// The tag is set to this position right before the check, so the check always passes and
		// the image load runs on every bind, including rebinds of a recycled view.
		holder.icon.setTag(position);
		if(holder.icon.getTag().equals(position)){
			ImageLoader.getInstance().displayImage(SendConfig.IMAGE_OSS+drugStores.get(position).getDrugshop_icon(), holder.icon);
		}
		holder.title.setText(drugStores.get(position).getDrugshop_name());
		holder.subtitle.setText(drugStores.get(position).getDrugshop_address());
		// The time view shows the phone number, and the extra view shows the insurance code after
		// the 医保号： label; for example, code 123 shows as 医保号：123.
		holder.time.setText(drugStores.get(position).getDrugshop_phone());
		holder.count.setText("医保号："+drugStores.get(position).getMedicalinsurance_code());
		holder.status.setText(drugStores.get(position).getRemark());
		return convertView;
	}

}
