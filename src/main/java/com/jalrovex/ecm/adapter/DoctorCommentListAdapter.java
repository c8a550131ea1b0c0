/*
 * Fills rows of patient evaluations of a doctor from EvaluateInfoBean records, reusing a holder
 * kept in each row's tag so child views are looked up only on first inflation. Each row masks the
 * evaluator's name and phone number, turns string codes for trust level and consultation type into
 * label text and an icon, and shows the date string unchanged.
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
import com.jalrovex.ecm.bean.EvaluateInfoBean;

import java.util.ArrayList;
import java.util.List;

public class DoctorCommentListAdapter extends BaseAdapter {
	/**
	 * The caller's list replaces this empty one, and getCount and getView read it directly.
	 */
	private List<EvaluateInfoBean> comments=new ArrayList<EvaluateInfoBean>();
	private Context context;
	public DoctorCommentListAdapter(Context context,List<EvaluateInfoBean> comments) {
		super();
		this.context=context;
		this.comments=comments;
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HistoryViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.doctor_evaluate_layout, null);
			holder = new HistoryViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.patient_name);
			holder.ageView = (TextView) convertView.findViewById(R.id.patient_age);
			holder.statusView = (TextView) convertView.findViewById(R.id.status);
			holder.genderView = (TextView) convertView.findViewById(R.id.patient_gender);
			holder.dateView = (TextView) convertView.findViewById(R.id.evluate_date);
			holder.photoView = (ImageView) convertView.findViewById(R.id.type_icon);
			holder.remarkView = (TextView) convertView.findViewById(R.id.evluate_content);
			convertView.setTag(holder);
		} else {
			holder = (HistoryViewHolder) convertView.getTag();
		}
		// Keeps the first character and appends "**", so "Alice" shows as "A**". The name must be
		// non-null and non-empty, because substring(0,1) throws on an empty string.
		holder.nameView.setText(comments.get(position).getDoctor_evaluate_name().substring(0,1)+"**");
		// Shows characters 0 to 2 and 7 to 10 with four asterisks between them, so "13812345678"
		// becomes "138****5678". The phone must have at least 11 characters, or substring throws.
		holder.ageView.setText(comments.get(position).getUser_phone().substring(0,3)+"****"+comments.get(position).getUser_phone().substring(7,11));
		// Level codes "1", "2" and "3" each choose one label. Any other code leaves the text a
		// recycled row held, and a null code throws at equals.
		if (comments.get(position).getDoctor_evaluate_level().equals("1")) {
			holder.genderView.setText("信任");
		}else if (comments.get(position).getDoctor_evaluate_level().equals("2")) {
			holder.genderView.setText("一般");
		}else if (comments.get(position).getDoctor_evaluate_level().equals("3")) {
			holder.genderView.setText("不信任");
		}
		holder.remarkView.setText(comments.get(position).getDoctor_evaluate_content());
		// Type codes "0" to "3" set the icon and the label together, so the two always agree.
		// Other codes change neither.
		if (comments.get(position).getDoctor_evaluate_type().equals("0")) {
			holder.photoView.setImageResource(R.drawable.order_graphic_consultation);
			holder.statusView.setText("免费咨询");
		}else if (comments.get(position).getDoctor_evaluate_type().equals("1")) {
			holder.photoView.setImageResource(R.drawable.order_online_consultation);
			holder.statusView.setText("在线咨询");
		}else if (comments.get(position).getDoctor_evaluate_type().equals("2")) {
			holder.photoView.setImageResource(R.drawable.order_phone_call_consultation);
			holder.statusView.setText("电话咨询");
		}else if (comments.get(position).getDoctor_evaluate_type().equals("3")) {
			holder.photoView.setImageResource(R.drawable.order_outpatient_consultation);
			holder.statusView.setText("门诊咨询");
		}
		holder.dateView.setText(comments.get(position).getDoctor_evaluate_date());
		return convertView;
	}

}
