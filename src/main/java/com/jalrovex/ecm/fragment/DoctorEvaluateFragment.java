/*
 * Hosts a pull-to-refresh list of doctor evaluations with load-more switched off. Refresh gestures
 * go to a DoctorEvaluateRefreshListener built with this fragment. initViews only configures the
 * list's gestures and scrolling and attaches no adapter.
 */
package com.jalrovex.ecm.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

public class DoctorEvaluateFragment extends Fragment{
	RefreshListView listView;
	
	private void initViews(View v){
		listView = (RefreshListView) v.findViewById(R.id.doctor_evaluate_lv);
		
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setOnRefreshListViewListener(new DoctorEvaluateRefreshListener(this));
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_doctor_evaluate,container,false);
		initViews(view);
		return view;
	}
}
