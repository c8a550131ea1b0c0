/*
 * Fills rows of doctor evaluations from DoctorEvaluate records, reusing a holder stored in each
 * row's tag so child views are looked up only when a row is first inflated. Each row masks the
 * evaluator's name, maps integer level codes to a label and type codes to a label plus icon, and
 * formats the evaluation date. Unlike string-coded evaluations, the codes here are compared as
 * numbers and the date is a value that needs formatting.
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
import java.util.ArrayList;
import java.util.List;

public class DoctorCommentListAdapter2_0 extends BaseAdapter {
	/**
	 * Replaced by the caller's list in the constructor, so the adapter shows whatever that list
	 * holds at bind time.
	 */
	private List<DoctorEvaluate> evaluates = new ArrayList<DoctorEvaluate>();
	private Context context;

	public DoctorCommentListAdapter2_0(Context context,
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
		DoctorEvaluateViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.doctor_evaluate_layout_2_0, null);
			holder = new DoctorEvaluateViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.patient_name);
			holder.levelView = (TextView) convertView
					.findViewById(R.id.patient_gender);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.evluate_content);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.type_icon);
			holder.typeView = (TextView) convertView
					.findViewById(R.id.status);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.evluate_date);
			convertView.setTag(holder);
		} else {
			holder = (DoctorEvaluateViewHolder) convertView.getTag();
		}

		// Keeps the first character followed by "**", so "Alice" shows as "A**". An empty name
		// makes substring(0, 1) throw.
		holder.nameView.setText(evaluates.get(position).getDoctorEvaluateName()
				.substring(0, 1)
				+ "**");

		// Levels 1 to 3 each choose a label. Other values leave whatever text a recycled row last
		// showed.
		if (evaluates.get(position).getDoctorEvaluateLevel()==1) {
			holder.levelView.setText("信任");
		} else if (evaluates.get(position).getDoctorEvaluateLevel()==2) {
			holder.levelView.setText("一般");
		} else if (evaluates.get(position).getDoctorEvaluateLevel()==3) {
			holder.levelView.setText("不信任");
		}
		holder.contentView.setText(evaluates.get(position)
				.getDoctorEvaluateContent());
		// Types 0 to 5 each set an icon and its label in one branch, keeping them paired. Any
		// other value changes neither, so a recycled row keeps its previous pair.
		if (evaluates.get(position).getDoctorEvaluateType()==0) {
			holder.iconView.setImageResource(R.drawable.ic_free_consult);
			holder.typeView.setText("免费咨询");
		} else if (evaluates.get(position).getDoctorEvaluateType()==1) {
			holder.iconView.setImageResource(R.drawable.ic_online_consult);
			holder.typeView.setText("在线咨询");
		} else if (evaluates.get(position).getDoctorEvaluateType()==2) {
			holder.iconView.setImageResource(R.drawable.ic_phone_consult);
			holder.typeView.setText("电话咨询");
		} else if (evaluates.get(position).getDoctorEvaluateType()==3) {
			holder.iconView.setImageResource(R.drawable.ic_clinic_consult);
			holder.typeView.setText("门诊咨询");
		} else if (evaluates.get(position).getDoctorEvaluateType()==4) {
			holder.iconView.setImageResource(R.drawable.ic_visit_consult);
			holder.typeView.setText("门诊预约");
		} else if (evaluates.get(position).getDoctorEvaluateType()==5) {
			holder.iconView.setImageResource(R.drawable.ic_famous_doctor_visit);
			holder.typeView.setText("名医出诊");
		}
		// The pattern keeps year, month and day and drops the time of day. A new formatter is
		// built on each bind, so no formatter is shared between rows.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		holder.dateView.setText(sdf.format(evaluates.get(position).getDoctorEvaluateDate()));
		return convertView;
	}

}
