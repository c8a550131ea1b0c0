/*
 * Binds OutpatientHomeBean entries to home_outpatient_doctor_item rows, caching six views in a
 * HeadInfoViewHolder tag on first inflation and rebinding them on reuse. The head view gets a
 * white ring and either the icon from the IMAGE_OSS base or a bundled default drawable. The
 * attending and clinic-time lines get 擅长： and 出诊时间： labels.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.OutpatientHomeBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per famous doctor holding outpatient clinics: head image, name, position, hospital, what
 * the doctor treats and the clinic time. The caller's list is kept by reference, so
 * notifyDataSetChanged shows what it appends.
 */
public class OutpatientHomeAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Always replaced by the constructor's list; a null list passed there fails in getCount.
	 */
	private List<OutpatientHomeBean> doctors = new ArrayList<OutpatientHomeBean>();

	public OutpatientHomeAdapter(Context context, List<OutpatientHomeBean> doctors) {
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
		HeadInfoViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.home_outpatient_doctor_item, null);
			holder = new HeadInfoViewHolder();
			holder.headView = (MyHeadView) convertView.findViewById(R.id.home_outpatient_doctor_head);
			holder.nameText = (TextView) convertView.findViewById(R.id.home_outpatient_doctor_name);
			holder.levelText = (TextView) convertView.findViewById(R.id.home_outpatient_doctor_position);
			holder.hospitalText = (TextView) convertView.findViewById(R.id.home_outpatient_doctor_hospital);
			holder.infoText = (TextView) convertView.findViewById(R.id.home_outpatient_doctor_attending);
			holder.tagText = (TextView) convertView.findViewById(R.id.home_outpatient_doctor_time);
			convertView.setTag(holder);
		} else {
			holder = (HeadInfoViewHolder) convertView.getTag();
		}
		OutpatientHomeBean doctor = doctors.get(position);
		holder.headView.setOutColor(0xFFFFFFFF);
		// A null or empty icon path falls back to the default drawable; both branches set an
		// image, so a recycled row always gets one.
		if (doctor.getDoctorIcon() != null && !doctor.getDoctorIcon().equals("")) {
			holder.headView.setImageUrl(SendConfig.IMAGE_OSS + doctor.getDoctorIcon());
		} else {
			holder.headView.setImageRes(R.drawable.sliding_header_defualt);
		}
		// Name, position and hospital are set as they come; TextView shows a null as empty.
		holder.nameText.setText(doctor.getDoctorName());
		holder.levelText.setText(doctor.getJobPosition());
		holder.hospitalText.setText(doctor.getHospitalName());
		// A null attending gives an empty line with no label, while 针灸 gives 擅长：针灸; an empty
		// string still shows the bare label, and the clinic time below works the same way.
		holder.infoText.setText(doctor.getAttending() == null ? "" : "擅长：" + doctor.getAttending());
		holder.tagText.setText(doctor.getOutpatientTime() == null ? "" : "出诊时间：" + doctor.getOutpatientTime());
		return convertView;
	}
}
