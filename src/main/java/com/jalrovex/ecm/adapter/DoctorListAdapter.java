/*
 * Binds DoctorInfoBeanOld records to doctor rows: an avatar drawn by MyHeadView, then name, job
 * position, hospital, specialty, three money fields and an order count. Rows keep their child
 * views in a holder stored as the view tag, so only first inflation pays for findViewById. Several
 * holder fields are bound to views whose ids differ from the field names, and that mapping decides
 * where each value lands.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.DoctorInfoBeanOld;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.util.ArrayList;
import java.util.List;

public class DoctorListAdapter extends BaseAdapter {
	/**
	 * The caller's list replaces this empty one, and every method reads it directly.
	 */
	private List<DoctorInfoBeanOld> doctors=new ArrayList<DoctorInfoBeanOld>();
	private Context context;
	public DoctorListAdapter(Context context,List<DoctorInfoBeanOld> doctors){
		this.context=context;
		this.doctors=doctors;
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
		DoctorInfoViewHolder holder;
		if (convertView == null) {
			holder = new DoctorInfoViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.doctor_info_layout, null);
			holder.headView = (MyHeadView) convertView
					.findViewById(R.id.doctor_avatar);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.name);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.job_title);
			// departmentView is the office_hospital view and hospitalView is the specialty view,
			// so the hospital text and the specialty description land there below.
			holder.departmentView = (TextView)convertView
					.findViewById(R.id.office_hospital);
			holder.hospitalView = (TextView) convertView
					.findViewById(R.id.specialty);
			holder.feeView = (TextView) convertView
					.findViewById(R.id.online_price);
			holder.scoreView = (TextView) convertView
					.findViewById(R.id.score);
			holder.introView=(TextView) convertView
					.findViewById(R.id.intro);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.time);
			convertView.setTag(holder);
		} else {
			holder = (DoctorInfoViewHolder) convertView.getTag();
		}
		// The tag is set and then compared with the same boxed position, so equals holds and the
		// avatar block runs on every bind.
		holder.headView.setTag(position);
		if (holder.headView.getTag().equals(position)) {
			// The outline color is an opaque ARGB value set before the image address on each bind.
			holder.headView.setOutColor(0xffe2caab);
			holder.headView.setImageUrl(SendConfig.IMAGE_OSS+ doctors.get(position)
					.getDoctor_icon());
		}
		holder.nameView.setText(doctors.get(position)
				.getName());
		holder.titleView.setText(doctors.get(position)
				.getJob_position());
		holder.departmentView
				.setText(doctors.get(position)
						.getOffice_hospital());
		holder.hospitalView.setText(doctors.get(position).getSpecial_des());
		holder.feeView.setText(doctors.get(position).getOnline_money());
		// scoreView shows the phone money field and introView the addnum money field, matching the
		// ids bound above rather than the field names.
		holder.scoreView.setText(doctors
				.get(position).getPhone_money());
		holder.introView.setText(doctors
				.get(position).getAddnum_money());
		// The order count is followed directly by "次", so 12 displays as "12次".
		holder.timeView.setText(doctors.get(position)
				.getAllordernum()
				+ "次");
		return convertView;
	}

}
