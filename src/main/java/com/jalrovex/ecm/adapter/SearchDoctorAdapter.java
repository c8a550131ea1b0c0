/*
 * Shows one row per doctor, filled from a DoctorInfoBean. A row carries the name, job position,
 * hospital, order count, service time, attending text, a nested tag list and five two-state icons.
 * Rows are recycled through a SearchDoctorViewHolder kept as the row view's tag. For that reason,
 * every bound field is set on both branches of each check, which clears values left by the
 * previous doctor shown in that row. The adapter keeps the list passed to its constructor, so
 * changes to that list appear only after the caller notifies the adapter.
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

public class SearchDoctorAdapter extends BaseAdapter {

	private Context context;
	private List<DoctorInfoBean> doctors = new ArrayList<DoctorInfoBean>();

	public SearchDoctorAdapter(Context context, List<DoctorInfoBean> doctors) {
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
		SearchDoctorViewHolder holder;
		if (convertView == null) {
			// The holder is built only for a newly inflated row, so the run of findViewById
			// lookups below happens once per row view, not on every bind.
			holder = new SearchDoctorViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_doctor_lv, null);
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
			holder = (SearchDoctorViewHolder) convertView.getTag();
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
		if (doctors.get(position).getOrderNum() != null) {
			// The order count is followed by the 次 suffix, so a count of 12 shows "12次".
			holder.titleText.setText(doctors.get(position).getOrderNum() + "次");
		} else {
			holder.titleText.setText("");
		}
		// Service time is turned into text by concatenating it with an empty string.
		holder.priceText.setText(doctors.get(position).getServiceTime() + "");
		// Attending text is shown only when it is non-null, non-empty and not the literal text
		// "null"; any of those three cases leaves the field blank.
		if (doctors.get(position).getAttending() != null && !doctors.get(position).getAttending().equals("")
				&& !doctors.get(position).getAttending().equals("null")) {
			holder.descText.setText(doctors.get(position).getAttending());
		} else {
			holder.descText.setText("");
		}

		holder.nestList.setTag(Integer.valueOf(position));
		if (holder.nestList.getTag().equals(Integer.valueOf(position))) {
			// The nested tag list is shown only when the doctor has at least one tag, and a fresh
			// IllnessDoctorTagAdapter is built for it on each bind.
			if (doctors.get(position).getDoctorTagsList() != null && doctors.get(position).getDoctorTagsList().size() > 0) {
				holder.nestList.setVisibility(View.VISIBLE);
				IllnessDoctorTagAdapter illnessDoctorTagAdapter = new IllnessDoctorTagAdapter(context, doctors.get(position)
						.getDoctorTagsList());
				holder.nestList.setAdapter(illnessDoctorTagAdapter);
			} else {
				holder.nestList.setVisibility(View.GONE);
			}
		}

		// Each of the five state flags picks one of two drawables: only the value 1 selects the
		// first, and any other value, such as 0 or 2, selects the second. The online state is
		// drawn into avatarImage, not onlineImage.
		if (doctors.get(position).getOnlineState() == 1) {
			holder.avatarImage.setImageResource(R.drawable.ic_is_online);
		} else {
			holder.avatarImage.setImageResource(R.drawable.ic_is_offline);
		}

		if (doctors.get(position).getPhoneState() == 1) {
			holder.badgeImage.setImageResource(R.drawable.ic_is_touch);
		} else {
			holder.badgeImage.setImageResource(R.drawable.ic_is_untouch);
		}

		if (doctors.get(position).getGuahaoState() == 1) {
			holder.levelImage.setImageResource(R.drawable.ic_is_notice);
		} else {
			holder.levelImage.setImageResource(R.drawable.ic_is_unnotice);
		}

		if (doctors.get(position).getAddnumState() == 1) {
			holder.onlineImage.setImageResource(R.drawable.ic_can_add);
		} else {
			holder.onlineImage.setImageResource(R.drawable.ic_no_add);
		}

		if (doctors.get(position).getOutpatientState() == 1) {
			holder.chatImage.setImageResource(R.drawable.ic_send_outpatient);
		} else {
			holder.chatImage.setImageResource(R.drawable.ic_no_outpatient);
		}
		return convertView;
	}

}
