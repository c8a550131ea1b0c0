/*
 * Lists a doctor's bookable consultation time slots, which are passed in through the constructor
 * together with the doctor and clinic names, and shows an empty-state message when there are none.
 * Slot taps and taps on the clickable layout go to listener objects that receive this fragment.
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
import com.jalrovex.ecm.adapter.SelectPhoneTimeAdapter;
import com.jalrovex.ecm.bean.DoctorPhoneTimeBean;
import com.jalrovex.ecm.view.refreshlv.NestListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线问诊的选择时间Fragment
 */
public class PhoneTimeFragment extends Fragment {
	
	private NestListView timeList; 
	
	private SelectPhoneTimeAdapter adapter;
	private TextView emptyText;
	private View emptyView;
	private LinearLayout clickableLayout;
	
	List<DoctorPhoneTimeBean> phoneTimes=new ArrayList<DoctorPhoneTimeBean>();
	String doctorName="";
	String clinicName="";

	/**
	 * An instance the framework recreates goes through this constructor, so it starts with an
	 * empty list and empty names.
	 */
	public PhoneTimeFragment() {
	}

	/**
	 * Keeps the passed list itself. A null list shows the empty state and is still handed to the
	 * adapter.
	 */
	public PhoneTimeFragment(List<DoctorPhoneTimeBean> phoneTimes,String doctorName,String clinicName) {
		this.phoneTimes=phoneTimes;
		this.doctorName=doctorName;
		this.clinicName=clinicName;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_phone_time, container,
				false);
		initViews(view);
		return view;
	}

	private void initViews(View view){
		emptyText=(TextView) view.findViewById(R.id.tv_fragment_phone_time_empty);
		emptyView=view.findViewById(R.id.v_fragment_phone_time_empty);
		// The empty state shows when the list is null or has no entries.
		if (phoneTimes!=null&&phoneTimes.size()>0) {
			emptyText.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
		}else {
			emptyText.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.VISIBLE);
		}
		clickableLayout=(LinearLayout) view.findViewById(R.id.ll_fragment_phone_time_clickable);
		clickableLayout.setOnClickListener(new PhoneDoctorListClickListener(this));
		timeList=(NestListView) view.findViewById(R.id.nl_fragment_phone_time);
		adapter=new SelectPhoneTimeAdapter(getActivity(),phoneTimes);
		timeList.setAdapter(adapter);
		timeList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		timeList.setOnItemClickListener(new PhoneTimeItemClickListener(this));
		
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	
}
