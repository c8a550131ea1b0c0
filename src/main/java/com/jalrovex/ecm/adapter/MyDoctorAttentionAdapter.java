/*
 * Shows one row per DoctorInfoBean with the avatar, name, job position, office hospital and
 * attending text. Each text field falls back to a single space when the bean value is null, empty
 * or the literal string "null", so that word is never printed. The id parameters are row
 * positions, used directly as the list index and the item id.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.util.List;

public class MyDoctorAttentionAdapter extends BaseAdapter {
	private List<DoctorInfoBean> doctors;
	private Context context;

	public MyDoctorAttentionAdapter(List<DoctorInfoBean> doctors,
			Context context) {
		this.doctors = doctors;
		this.context = context;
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
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int id, View view, ViewGroup paret) {
		AvatarDetailHolder holder;
		// Only a new row inflates the layout and looks up its five views; recycled rows reuse them
		// from the tag.
		if (view == null) {
			holder = new AvatarDetailHolder();
			view = LayoutInflater.from(context).inflate(
					2130903179, null);
			holder.avatar = (MyHeadView) view.findViewById(2131099848);
			holder.name = (TextView) view.findViewById(2131100316);
			holder.title = (TextView) view.findViewById(2131100317);
			holder.hospital = (TextView) view.findViewById(2131100318);
			holder.time = (TextView) view.findViewById(2131100319);
			view.setTag(holder);
		} else {
			holder = (AvatarDetailHolder) view.getTag();
		}
		// The outer ring color and the image address are set on every bind, so a recycled row
		// always loads its own doctor's icon.
		holder.avatar.setOutColor(0xFFE2C9AB);
		holder.avatar.setTag(id);
		if (holder.avatar.getTag().equals(id)) {
			holder.avatar.setImageUrl(SendConfig.IMAGE_OSS
					+ doctors.get(id).getDoctorIcon());
		}
		// A single space, not empty text, replaces a missing value. The same three-way check
		// repeats for job position, hospital and attending.
		if (doctors.get(id).getName() != null
				&& !doctors.get(id).getName().equals("")
				&& !doctors.get(id).getName().equals("null")) {
			holder.name.setText(doctors.get(id).getName());
		} else {
			holder.name.setText(" ");
		}
		if (doctors.get(id).getJobPosition() != null
				&& !doctors.get(id).getJobPosition().equals("")
				&& !doctors.get(id).getJobPosition().equals("null")) {
			holder.title.setText(doctors.get(id).getJobPosition());
		} else {
			holder.title.setText(" ");
		}
		if (doctors.get(id).getOfficeHospital() != null
				&& !doctors.get(id).getOfficeHospital().equals("")
				&& !doctors.get(id).getOfficeHospital().equals("null")) {
			holder.hospital.setText(doctors.get(id).getOfficeHospital());
		} else {
			holder.hospital.setText(" ");
		}
		if (doctors.get(id).getAttending() != null
				&& !doctors.get(id).getAttending().equals("")
				&& !doctors.get(id).getAttending().equals("null")) {
			holder.time.setText(doctors.get(id).getAttending());
		} else {
			holder.time.setText(" ");
		}
		return view;
	}

}
