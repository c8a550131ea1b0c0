/*
 * Shows a hospital name above a nested list of visit times. setData sets the name and replaces the
 * list adapter with a new DoctorVisitsTimeAdapter built from the data's time list, so each call
 * discards the previous adapter.
 */
package com.jalrovex.ecm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.DoctorVisitsTimeAdapter;
import com.jalrovex.ecm.bean.DoctorVisitsTimePojo;
import com.jalrovex.ecm.view.refreshlv.NestListView;

public class DoctorVisitsTimeView extends LinearLayout {
	private Context context;
	
	private View contentView;
	private NestListView timeListView;
	private DoctorVisitsTimeAdapter timeAdapter;

	private TextView hospitalNameText;
	
	
	public DoctorVisitsTimeView(Context context) {
		this(context, null);
		this.context = context;
	}

	public DoctorVisitsTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// With attachToRoot true, inflate returns the root, so contentView is this view itself.
		contentView = LayoutInflater.from(context).inflate(R.layout.doctorvisitstimeview, this, true);
		initViews(contentView);
		
	}
	
	private void initViews(View contentView) {
		timeListView = (NestListView)contentView.findViewById(R.id.lv_visitstime);
		hospitalNameText = (TextView)contentView.findViewById(2131099753);
		
	}
	
	public void setData(DoctorVisitsTimePojo data) {
		// data must be non-null; its hospital name and time list are read directly.
		hospitalNameText.setText(data.getHospitalName());
		
		timeAdapter = new DoctorVisitsTimeAdapter(context, data.getTimeList());
		timeListView.setAdapter(timeAdapter);
		
	}

}
