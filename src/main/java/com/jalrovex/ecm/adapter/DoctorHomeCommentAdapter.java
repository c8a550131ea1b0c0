/*
 * Shows doctor evaluations on a home-page list, one row per DoctorEvaluate, with a view holder
 * cached in each row's tag. Each row masks the evaluator's name, converts the numeric level to a
 * label and the numeric type to an icon and label, and prints the date as year-month-day. Several
 * holder fields point at views whose ids differ from the field names, so the mapping set up in
 * getView decides where each value appears.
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
import com.jalrovex.ecm.bean.DoctorEvaluate;

import java.text.SimpleDateFormat;
import java.util.List;

public class DoctorHomeCommentAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Has no default, so the list passed to the constructor must be non-null or getCount throws.
	 */
	private List<DoctorEvaluate> evaluates;

	public DoctorHomeCommentAdapter(Context context,
			List<DoctorEvaluate> evaluates) {
		super();
		this.context = context;
		this.evaluates = evaluates;
	}

	@Override
	public int getCount() {
		return evaluates.size();
	}

	@Override
	public Object getItem(int position) {
		return evaluates.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConsultViewHolder holder;
		if (convertView == null) {
			holder = new ConsultViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.doctor_home_comment_list_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.home_patient_name);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.home_evaluate_date);
			// contentView is bound to the level view and statusView to the content view. Below,
			// the level label therefore goes into contentView and the evaluation text into
			// statusView.
			holder.contentView = (TextView) convertView
					.findViewById(R.id.home_evaluate_level);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.home_evaluate_content);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.home_type_icon);
			// countView is the view with id avatar_title and receives the consultation type label.
			holder.countView = (TextView) convertView
					.findViewById(R.id.avatar_title);
			convertView.setTag(holder);
		} else {
			holder = (ConsultViewHolder) convertView.getTag();
		}
		// First character plus "**", so "Alice" becomes "A**". The name must be non-empty for
		// substring(0, 1).
		holder.nameView.setText(evaluates.get(position).getDoctorEvaluateName()
				.substring(0, 1)
				+ "**");
		// Only levels 1 to 3 set text. Other values keep a recycled row's old label.
		if (evaluates.get(position).getDoctorEvaluateLevel()==1) {
			holder.contentView.setText("信任");
		} else if (evaluates.get(position).getDoctorEvaluateLevel()==2) {
			holder.contentView.setText("一般");
		} else if (evaluates.get(position).getDoctorEvaluateLevel()==3) {
			holder.contentView.setText("不信任");
		}
		holder.statusView.setText(evaluates.get(position)
				.getDoctorEvaluateContent());
		// Types 0 to 5 set the icon and the label together. Unlisted types leave both unchanged.
		if (evaluates.get(position).getDoctorEvaluateType()==0) {
			holder.iconView.setImageResource(R.drawable.ic_free_consult);
			holder.countView.setText("免费咨询");
		} else if (evaluates.get(position).getDoctorEvaluateType()==1) {
			holder.iconView.setImageResource(R.drawable.ic_online_consult);
			holder.countView.setText("在线咨询");
		} else if (evaluates.get(position).getDoctorEvaluateType()==2) {
			holder.iconView.setImageResource(R.drawable.ic_phone_consult);
			holder.countView.setText("电话咨询");
		} else if (evaluates.get(position).getDoctorEvaluateType()==3) {
			holder.iconView.setImageResource(R.drawable.ic_clinic_consult);
			holder.countView.setText("门诊咨询");
		} else if (evaluates.get(position).getDoctorEvaluateType()==4) {
			holder.iconView.setImageResource(R.drawable.ic_visit_consult);
			holder.countView.setText("门诊预约");
		} else if (evaluates.get(position).getDoctorEvaluateType()==5) {
			holder.iconView.setImageResource(R.drawable.ic_famous_doctor_visit);
			holder.countView.setText("名医出诊");
		}
		// Formats the date with day precision. A fresh formatter is created for every row bound.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		holder.dateView.setText(sdf.format(evaluates.get(position).getDoctorEvaluateDate()));
		return convertView;
	}
}
