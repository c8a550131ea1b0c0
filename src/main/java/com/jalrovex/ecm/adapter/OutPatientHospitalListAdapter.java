/*
 * Binds NewDrugShopInfo entries to item_outpatient_hospital rows, caching the views in a
 * HospitalViewHolder tag on first inflation. Each bind loads the logo through Universal Image
 * Loader from the IMAGE_OSS base and sets the name and address. It then shows the health-type tag
 * only when that type is non-empty, and writes either a distance or 暂无距离.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.NewDrugShopInfo;
import com.jalrovex.ecm.config.SendConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists hospitals with logo, name, address, type and distance.
 */
public class OutPatientHospitalListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Always replaced by the constructor's list, which must not be null because getCount calls
	 * size on it.
	 */
	private List<NewDrugShopInfo> hospitals = new ArrayList<NewDrugShopInfo>();

	public OutPatientHospitalListAdapter(Context context, List<NewDrugShopInfo> hospitals) {
		this.context = context;
		this.hospitals = hospitals;
	}

	@Override
	public int getCount() {
		return hospitals.size();
	}

	@Override
	public Object getItem(int position) {
		return hospitals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HospitalViewHolder holder;
		if (convertView == null) {
			holder = new HospitalViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_outpatient_hospital, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.outpatient_hospital_logo);
			holder.nameText = (TextView) convertView.findViewById(R.id.outpatient_hospital_name);
			holder.addressText = (TextView) convertView.findViewById(R.id.outpatient_hospital_address);
			holder.distanceText = (TextView) convertView.findViewById(R.id.outpatient_hospital_distance);
			holder.tagText = (TextView) convertView.findViewById(R.id.outpatient_hospital_tag);
			convertView.setTag(holder);
		} else {
			holder = (HospitalViewHolder) convertView.getTag();
		}
		NewDrugShopInfo hospital = hospitals.get(position);
		// The logo URL is the OSS base plus the icon path; a null path is appended as the text
		// null.
		ImageLoader.getInstance().displayImage(SendConfig.IMAGE_OSS + hospital.getDrugshopIcon(), holder.imageView);
		holder.nameText.setText(hospital.getDrugshopName());
		holder.addressText.setText(hospital.getDrugshopAddress());
		// The tag is hidden when the type is empty or null rather than left alone, or a recycled
		// row would keep the previous hospital's tag.
		if (hospital.getHealthType() != null && !hospital.getHealthType().equals("")) {
			holder.tagText.setText(hospital.getHealthType());
			holder.tagText.setVisibility(View.VISIBLE);
		} else {
			holder.tagText.setVisibility(View.GONE);
		}
		// No distance yet (no location) shows 暂无距离.
		if (hospital.getDistance() == null || hospital.getDistance() == 0) {
			holder.distanceText.setText("暂无距离");
		} else {
			// The distance prints in its own toString form with km appended; a value of exactly 0
			// is treated like a missing one.
			holder.distanceText.setText(hospital.getDistance() + "km");
		}
		return convertView;
	}
}
