/*
 * Shows selectable time slots in a RefreshListView with both pull-to-refresh and load-more turned
 * off. Taps go to RegistrationTimeItemClickListener, which receives this fragment.
 */
package com.jalrovex.ecm.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.SelectPhoneTimeAdapter;
import com.jalrovex.ecm.bean.DoctorPhoneTimeBean;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择时间的Fragment。
 */
public class RegistrationTimeFragment extends Fragment {
	
	private RefreshListView listView;
	private SelectPhoneTimeAdapter adapter;
	/**
	 * Starts empty and nothing in this class adds to it; the adapter is given this same list.
	 */
	private List<DoctorPhoneTimeBean> timeSlots = new ArrayList<DoctorPhoneTimeBean>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_registration_time,
				container, false);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		listView=(RefreshListView) view.findViewById(R.id.lv_registration_time);
		adapter=new SelectPhoneTimeAdapter(getActivity(), timeSlots);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setOnItemClickListener(new RegistrationTimeItemClickListener(this));
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

		
}
