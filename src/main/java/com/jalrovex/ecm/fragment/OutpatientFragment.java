/*
 * Shows the outpatient appointment list with three tab buttons, while a Baidu LocationClient
 * supplies the user's position. initViews puts the action bar into a "locating" state, registers
 * an OutpatientLocationListener that holds this fragment, configures the client through BDUtils,
 * and fires the first list request. Pull-to-refresh, item taps and the HTTP reply are handled by
 * listener objects built with this fragment. Those listeners can reload the list through
 * requestList, and onDestroy stops the location client.
 */
package com.jalrovex.ecm.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.OutpatientAdapter;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.BDUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 门诊预约列表界面。
 */
public class OutpatientFragment extends Fragment implements View.OnClickListener{
	
	MyNormalActionBar actionBar;
	RefreshListView listView;
	OutpatientAdapter adapter;
	MyProgressDialog progressDialog;
	private Button tab0Button,tab1Button,tab2Button;
	
	LocationClient locationClient;
	/**
	 * Relative endpoint; loadList turns it into a full URL.
	 */
	String listUrl;
	/**
	 * Starts as null, and nothing in this class assigns it.
	 */
	LatLng location=null;
	/**
	 * Read only once, at setup; tab clicks don't update it.
	 */
	int selectedTab=0;
	List<OutPatientInfo2_0> outpatientList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.activity_outpatient_fragment, container, false);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		listUrl=SendConfig.GETOUTPATIENTLISTNEW;
		progressDialog=new MyProgressDialog(getActivity());
		actionBar = (MyNormalActionBar) view
				.findViewById(R.id.normal_actionbar);
		actionBar.setCenterStr("正在定位。。。");
		actionBar.setProgressBar(true);
		
		BDUtils bdUtils=new BDUtils(getActivity());
		locationClient=bdUtils.getLocationClient();	
		
		// The dialog is shown here and again by loadList at the end of setup.
		progressDialog.initDialog();
		outpatientList=new ArrayList<OutPatientInfo2_0>();
		locationClient.registerLocationListener(new OutpatientLocationListener(this));
		bdUtils.initLocation(locationClient);
		actionBar.setOnClickListener(this);
		listView = (RefreshListView) view
				.findViewById(R.id.lv_outpatient);
		// Only pull-to-refresh is on and load-more is off, so each load replaces the whole list.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		tab0Button=(Button) view.findViewById(R.id.btn_outpatien_tab1);
		tab0Button.setOnClickListener(this);
		tab1Button=(Button) view.findViewById(R.id.btn_outpatien_tab2);
		tab1Button.setOnClickListener(this);
		tab2Button=(Button) view.findViewById(R.id.btn_outpatien_tab3);
		tab2Button.setOnClickListener(this);
		highlightTab(selectedTab);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OutpatientItemClickListener(this));
		listView.setOnRefreshListViewListener(new OutpatientRefreshListener(this));
		loadList(listUrl);
	}
	
	/**
	 * 高亮选中的标签。
	 */
	private void highlightTab(int selctedTab){
		// Resets all three buttons to a transparent background and white text, then marks the
		// chosen one. Any index other than 0, 1 or 2 leaves no tab marked.
		tab0Button.setBackgroundColor(0x00ffffff);
		tab1Button.setBackgroundColor(0x00ffffff);
		tab2Button.setBackgroundColor(0x00ffffff);
		tab0Button.setTextColor(Color.WHITE);
		tab1Button.setTextColor(Color.WHITE);
		tab2Button.setTextColor(Color.WHITE);
		if (selctedTab==0) {
			tab0Button.setBackgroundColor(0xff342520);
			tab0Button.setTextColor(0xfffecd67);
		}else if (selctedTab==1) {
			tab1Button.setBackgroundColor(0xff342520);
			tab1Button.setTextColor(0xfffecd67);
		}else if (selctedTab==2) {
			tab2Button.setBackgroundColor(0xff342520);
			tab2Button.setTextColor(0xfffecd67);
		}
	}
	
	// 供本包的监听器重新加载列表
	static void requestList(OutpatientFragment fragment, String url) {
		fragment.loadList(url);
	}
	
	/**
	 * 加载列表。
	 */
	private void loadList(String url){
		// Empties outpatientList before the request goes out. The POST carries no form fields, and
		// OutPatientHttpCallback receives the reply.
		progressDialog.initDialog();
		outpatientList=new ArrayList<OutPatientInfo2_0>();
		String realLoad = HttpPostUtil.getInstance().getUrl(url);
		HttpPostUtil.getInstance().PostData(getActivity(), realLoad, new String[0], new String[0], new OutPatientHttpCallback(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 设置在横竖屏切换时不摧毁数据
		setRetainInstance(true);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_outpatien_tab1:
			// A tab tap only changes the highlight; no request is made here.
			highlightTab(0);
			break;
		case R.id.btn_outpatien_tab2:
			highlightTab(1);
			break;
		case R.id.btn_outpatien_tab3:
			highlightTab(2);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		// Stops location updates before the fragment is destroyed.
		locationClient.stop();
		super.onDestroy();
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

}
