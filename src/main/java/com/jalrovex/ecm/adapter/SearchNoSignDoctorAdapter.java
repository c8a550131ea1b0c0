/*
 * Shows doctor rows through a layout that uses the same view ids as the doctor search row. Only
 * name, job position, hospital, attending text and the head image are filled in. The title, the
 * nested tag list and all five state icons are hidden on every bind. Rows are recycled through a
 * SearchNoSignDoctorViewHolder stored as the view's tag, so the view lookups run once per inflated
 * row.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.refreshlv.NestListView;

import java.util.ArrayList;
import java.util.List;

public class SearchNoSignDoctorAdapter extends BaseAdapter {

	private Context context;
	private List<DoctorInfoBean> doctors = new ArrayList<DoctorInfoBean>();

	public SearchNoSignDoctorAdapter(Context context, List<DoctorInfoBean> doctors) {
		super();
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
		// The row id is simply its position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchNoSignDoctorViewHolder holder;
		if (convertView == null) {
			holder = new SearchNoSignDoctorViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_search_no_sign_doctor, null);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.item_doctor_lv_rootview);
			holder.headIcon = (MyHeadView) convertView.findViewById(R.id.item_doctor_lv_doctor_head);
			holder.nestList = (NestListView) convertView.findViewById(R.id.item_doctor_lv_nestlist);
			holder.nameText = (TextView) convertView.findViewById(R.id.item_doctor_lv_name);
			holder.departmentText = (TextView) convertView.findViewById(R.id.item_doctor_lv_department);
			holder.hospitalText = (TextView) convertView.findViewById(R.id.item_doctor_lv_hospital);
			holder.titleText = (TextView) convertView.findViewById(R.id.item_doctor_lv_title);
			holder.priceText = (TextView) convertView.findViewById(R.id.item_doctor_lv_price);
			holder.descText = (TextView) convertView.findViewById(R.id.item_doctor_lv_desc);
			holder.divider = (View) convertView.findViewById(R.id.price_item_divider2);
			holder.avatarImage = (ImageView) convertView.findViewById(R.id.item_doctor_lv_avatar);
			holder.badgeImage = (ImageView) convertView.findViewById(R.id.item_doctor_lv_badge);
			holder.levelImage = (ImageView) convertView.findViewById(R.id.item_doctor_lv_level);
			holder.onlineImage = (ImageView) convertView.findViewById(R.id.item_doctor_lv_online);
			holder.chatImage = (ImageView) convertView.findViewById(R.id.item_doctor_lv_chat);
			convertView.setTag(holder);
		} else {
			holder = (SearchNoSignDoctorViewHolder) convertView.getTag();
		}
		holder.headIcon.setTag(Integer.valueOf(position));
		if (holder.headIcon.getTag().equals(Integer.valueOf(position))) {
			holder.headIcon.setOutColor(0xffe2caab);
			// The head image URL is the IMAGE_OSS prefix followed by the doctor's icon value.
			holder.headIcon.setImageUrl(SendConfig.IMAGE_OSS + doctors.get(position).getDoctorIcon());
		}

		// A missing value becomes empty text, so a recycled row does not show the previous
		// doctor's value.
		if (doctors.get(position).getName() != null) {
			holder.nameText.setText("" + doctors.get(position).getName());
		} else {
			holder.nameText.setText("");
		}

		if (doctors.get(position).getJobPosition() != null) {
			holder.departmentText.setText("" + doctors.get(position).getJobPosition());
		} else {
			holder.departmentText.setText("");
		}

		if (doctors.get(position).getOfficeHospital() != null) {
			holder.hospitalText.setText("" + doctors.get(position).getOfficeHospital());
		} else {
			holder.hospitalText.setText("");
		}
		// The order-count title is hidden on every row, so no count is ever shown here.
		holder.titleText.setVisibility(View.GONE);
		// Only null or empty attending text blanks the field; any other value, including the text
		// "null", is shown as it is.
		if (doctors.get(position).getAttending() != null && !doctors.get(position).getAttending().equals("")) {
			holder.descText.setText(doctors.get(position).getAttending());
		} else {
			holder.descText.setText("");
		}

		// These views are hidden on every bind regardless of the doctor's data, so none of the
		// doctor's tags or state flags are shown in this list.
		holder.nestList.setVisibility(View.GONE);
		holder.avatarImage.setVisibility(View.GONE);
		holder.badgeImage.setVisibility(View.GONE);
		holder.levelImage.setVisibility(View.GONE);
		holder.onlineImage.setVisibility(View.GONE);
		holder.chatImage.setVisibility(View.GONE);
		return convertView;
	}

}
