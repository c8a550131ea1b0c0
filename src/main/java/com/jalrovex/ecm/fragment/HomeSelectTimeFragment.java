/*
 * One page of a CustomViewPager: onCreateView registers the inflated page with the pager at the
 * position given to the constructor, then makes its nested list non-focusable.
 */
package com.jalrovex.ecm.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.view.CustomViewPager;
import com.jalrovex.ecm.view.refreshlv.NestListView;

public class HomeSelectTimeFragment extends Fragment {
	private CustomViewPager viewPager;
	private int position;

	private NestListView listView;

	public HomeSelectTimeFragment() {
	}

	/**
	 * The page's view is handed to viewPager under position when it is made.
	 */
	public HomeSelectTimeFragment(CustomViewPager viewPager, int position) {
		this.viewPager = viewPager;
		this.position = position;
	}

	private void initViews(View view) {
		listView = (NestListView) view.findViewById(R.id.select_node_list);
		listView.setFocusable(false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.activity_out_patient_register_select_node, container,
				false);
		// Requires the two-argument constructor; with the empty one viewPager is still null at
		// this point.
		viewPager.addPageView(view, position);
		this.initViews(view);
		return view;
	}

}
