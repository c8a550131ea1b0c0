/*
 * Lists a hospital's outpatient doctors, one DoctorInfoBean per row, with avatar, tag strip,
 * names, outpatient price and the original price struck through. Rows reuse a TaggedItemHolder
 * kept in the view's tag, and each bind sets every text view it uses. The avatar and the tag strip
 * are each guarded by a tag check, and that tag is set to the current position just before the
 * check.
 */
package com.jalrovex.ecm.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.view.MyTagTextView;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.util.ArrayList;
import java.util.List;

public class OutPatientDoctorListByHospitalAdapter extends BaseAdapter {

	private List<DoctorInfoBean> doctors = new ArrayList<DoctorInfoBean>();
	private Context context;

	public OutPatientDoctorListByHospitalAdapter(Context context, List<DoctorInfoBean> doctors) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		TaggedItemHolder holder;
		if (convertView == null) {
			// Views are found once per inflation and stored in the holder; holder field names
			// differ from the view ids, for example name is tv_label and time is tv_remark.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_web_source_tag, null);
			holder = new TaggedItemHolder();
			holder.tagText = (MyTagTextView) convertView.findViewById(R.id.tag_test);
			holder.avatar = (MyHeadView) convertView.findViewById(R.id.iv_avatar);
			holder.name = (TextView) convertView.findViewById(R.id.tv_label);
			holder.title = (TextView) convertView.findViewById(R.id.tv_name);
			holder.hospital = (TextView) convertView.findViewById(R.id.tv_hospital);
			holder.department = (TextView) convertView.findViewById(R.id.tv_department);
			holder.time = (TextView) convertView.findViewById(R.id.tv_remark);
			holder.price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.status = (TextView) convertView.findViewById(R.id.tv_state);
			holder.summary = (TextView) convertView.findViewById(R.id.tv_tag);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_container);
			holder.divider = (View) convertView.findViewById(R.id.v_divider);
			convertView.setTag(holder);
		} else {
			holder = (TaggedItemHolder) convertView.getTag();
		}
		holder.avatar.setTag(position);
		if(holder.avatar.getTag().equals(position)){
			holder.avatar.setOutColor(0xffe2caab);
			// The avatar URL is the IMAGE_OSS prefix followed by the doctor's icon path, drawn
			// with an opaque ARGB outer color.
			holder.avatar.setImageUrl(SendConfig.IMAGE_OSS + doctors.get(position).getDoctorIcon());
		}
		
		holder.tagText.setTag(position);
		if (holder.tagText.getTag().equals(position)) {
			// The tag strip receives the doctor's tag list as is, even when it is null; the
			// divider shows only when that list has at least one tag.
			holder.tagText.setData(doctors.get(position).getDoctorTagsList(), 1);
			if(doctors.get(position).getDoctorTagsList()!=null && doctors.get(position).getDoctorTagsList().size()>0){
				holder.divider.setVisibility(View.VISIBLE);
			}
			else{
				holder.divider.setVisibility(View.GONE);
			}
		}
		// Field names do not match their content: name shows the service time, title the doctor's
		// name, hospital the job position, department the hospital and time the attending text.
		holder.name.setText(doctors.get(position).getServiceTime()+"");
		holder.title.setText(doctors.get(position).getName());
		holder.hospital.setText(doctors.get(position).getJobPosition());
		holder.department.setText(doctors.get(position).getOfficeHospital());
		holder.time.setText(doctors.get(position).getAttending());
		// The current price and the labelled original price are shown side by side; for example,
		// 30 and 50 show as 30 and 原价:50.
		holder.price.setText(doctors.get(position).getOutpatientMoney()+"");
		holder.status.setText("原价:"+doctors.get(position).getOutpatientSourceMoney());
		// setFlags replaces the paint's whole flag set with the strike-through bit, so the
		// original price is drawn struck through and any other paint flags are cleared.
		holder.status.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
		// The outpatient order count gets a 人 suffix, so 8 shows as 8人.
		holder.summary.setText(doctors.get(position).getOutpatientOrderNum()+"人");//挂号人数
		
		return convertView;
	}

}
