/*
 * Binds DoctorInfoBeanOld records to rows showing the doctor's avatar, loaded from
 * SendConfig.IMAGE_OSS plus the icon path, along with the name, job position and office hospital.
 * The constructor keeps the caller's list itself, and row views are reused through a
 * DoctorCardHolder stored as the view tag.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.bean.DoctorInfoBeanOld;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.util.List;

public class MyDoctorListAdapter extends BaseAdapter {
	private List<DoctorInfoBeanOld> doctors;
	private Context context;

	public MyDoctorListAdapter(Context context, List<DoctorInfoBeanOld> doctors) {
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
	public View getView(int position, View view, ViewGroup parent) {
		DoctorCardHolder holder;
		// Only a new row inflates the layout and looks up its four views. Every field is set again
		// on each bind, so a recycled row never keeps the previous doctor's text.
		if (view == null) {
			holder = new DoctorCardHolder();
			view = LayoutInflater.from(context).inflate(
					2130903181, null);
			holder.avatar = (MyHeadView) view.findViewById(2131099848);
			holder.name = (TextView) view.findViewById(2131099849);
			holder.title = (TextView) view.findViewById(2131099850);
			holder.detail = (TextView) view.findViewById(2131099851);
			view.setTag(holder);
		} else {
			holder = (DoctorCardHolder) view.getTag();
		}
		holder.avatar.setTag(position);
		if (holder.avatar.getTag().equals(position)) {
			holder.avatar.setImageUrl(SendConfig.IMAGE_OSS
					+ doctors.get(position).getDoctor_icon());
		}
		holder.name.setText(doctors.get(position).getName());
		holder.title.setText(doctors.get(position).getJob_position());
		holder.detail.setText(doctors.get(position).getOffice_hospital());
		return view;
	}
}
