/*
 * Shows a doctor's extra appointment times in a NestListView, and switches an empty-state label
 * and view on when there are none. The list comes in through the constructor. onCreateView
 * inflates the layout and hands it to initViews, which binds the adapter and the click listeners,
 * each built with this fragment.
 */
package com.jalrovex.ecm.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.SelectAddTimeAdapter;
import com.jalrovex.ecm.bean.DoctorAddTimeBean;
import com.jalrovex.ecm.view.refreshlv.NestListView;

import java.util.ArrayList;
import java.util.List;

public class AddTimeFragment extends Fragment{
	private NestListView listView;
	private LinearLayout addLayout;
	private SelectAddTimeAdapter adapter;
	private TextView emptyText;
	private View emptyView;
	/**
	 * Starts as an empty list so the no-argument constructor still gives initViews a list to
	 * check. The list constructor replaces it with the caller's reference, which may be null.
	 */
	List<DoctorAddTimeBean> addTimes = new ArrayList<DoctorAddTimeBean>();

	public AddTimeFragment(List<DoctorAddTimeBean> list){
		this.addTimes=list;
	}
	public AddTimeFragment(){
	}
	private void initViews(View v) {
		
		emptyText = (TextView) v.findViewById(R.id.add_num_empty_text);
		emptyView = v.findViewById(R.id.add_num_empty_view);
		// Null and an empty list both show the empty state. The list view below is set up in
		// either case, with the adapter receiving whatever addTimes holds.
		if(addTimes==null || addTimes.size()<=0){
			emptyText.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.VISIBLE);
		}else{
			emptyText.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
		}
		
		addLayout = (LinearLayout) v.findViewById(R.id.add_num_doctor_layout);
		addLayout.setOnClickListener(new AddNumDoctorClickListener(this));
		listView=(NestListView)v.findViewById(R.id.doctor_add_num_lv);
		adapter = new SelectAddTimeAdapter(getActivity(),addTimes);
		listView.setAdapter(adapter);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setOnItemClickListener(new AddTimeItemClickListener(this));
	}
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_add_timer,container,false);
		initViews(view);
		return view;
	}
}
