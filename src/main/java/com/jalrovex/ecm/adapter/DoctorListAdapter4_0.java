/*
 * Binds DoctorInfoBean entries to doctor_list_item_4_0 rows. A new row is inflated once and its
 * four views are cached in a DoctorSummaryHolder tag, while a reused row only rebinds. Each bind
 * sets the head view's ring colour, loads the icon from the SendConfig.IMAGE_OSS base and fills
 * three texts.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per doctor: head image, name, position and hospital. The caller's list is kept by
 * reference, so notifyDataSetChanged shows what it appends.
 */
public class DoctorListAdapter4_0 extends BaseAdapter {

	private Context context;
	/**
	 * Always replaced in the constructor; a null list passed there fails in getCount.
	 */
	private List<DoctorInfoBean> doctors = new ArrayList<DoctorInfoBean>();

	public DoctorListAdapter4_0(Context context, List<DoctorInfoBean> doctors) {
		this.context = context;
		this.doctors = doctors;
	}

	@Override
	public int getCount() {
		return doctors.size();
	}

	@Override
	public Object getItem(int position) {
		return doctors.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DoctorSummaryHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.doctor_list_item_4_0, null);
			holder = new DoctorSummaryHolder();
			holder.headView = (MyHeadView) convertView.findViewById(R.id.doctor_list_item_head);
			holder.nameText = (TextView) convertView.findViewById(R.id.doctor_list_item_name);
			holder.deptText = (TextView) convertView.findViewById(R.id.doctor_list_item_position);
			holder.hospitalText = (TextView) convertView.findViewById(R.id.doctor_list_item_hospital);
			convertView.setTag(holder);
		} else {
			holder = (DoctorSummaryHolder) convertView.getTag();
		}
		DoctorInfoBean doctor = doctors.get(position);
		holder.headView.setOutColor(0xffe2caab);
		// Unlike the texts, the icon path has no null check: a null doctorIcon is appended to the
		// base URL as the text null.
		holder.headView.setImageUrl(SendConfig.IMAGE_OSS + doctor.getDoctorIcon());
		// Null name, position or hospital show as empty strings, so a recycled row never keeps a
		// previous doctor's text.
		holder.nameText.setText(doctor.getName() == null ? "" : doctor.getName());
		holder.deptText.setText(doctor.getJobPosition() == null ? "" : doctor.getJobPosition());
		holder.hospitalText.setText(doctor.getOfficeHospital() == null ? "" : doctor.getOfficeHospital());
		return convertView;
	}
}
