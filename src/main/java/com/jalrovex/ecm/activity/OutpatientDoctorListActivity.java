/*
 * Lists doctors holding outpatient sessions for an id taken from the "id" extra. initViews sets up
 * the action bar, a location client with DoctorListLocationListener, and a pull-to-refresh list
 * with item and refresh listeners, all built with this activity, and then calls loadDoctors.
 * loadDoctors shows the loading dialog, replaces doctorList with an empty list and posts the
 * request to OutpatientDoctorListCallback. onDestroy stops the location client.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.OutpatientAdapter;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.BDUtils;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class OutpatientDoctorListActivity extends Activity implements View.OnClickListener {

	/**
	 * 顶部actionbar
	 */
	private MyNormalActionBar actionBar;

	/**
	 * 底部布局
	 */
	LinearLayout bottomLayout;

	/**
	 * 无数据时显示
	 */
	View emptyView;

	/**
	 * 专区列表
	 */
	RefreshListView listView;
	/**
	 * 专区列表数据
	 */
	List<OutPatientInfo2_0> doctorList;
	/**
	 * 数据加载窗
	 */
	MyProgressDialog loadingDialog;

	/**
	 * 当前用户经纬度
	 */
	LatLng myLocation = null;
	/**
	 * Not assigned in this class, so initViews passes null to setAdapter.
	 */
	OutpatientAdapter adapter;

	/**
	 * 定位
	 */
	LocationClient locationClient;
	/**
	 * 请求出诊医生列表用的id
	 */
	String hospitalId = "";

	// 设置控件
	private void initViews() {
		loadingDialog = new MyProgressDialog(this);
		// This value is sent under the request key "doctorId" in loadDoctors.
		hospitalId = getIntent().getStringExtra("id");
		actionBar = (MyNormalActionBar) findViewById(R.id.myNormal);
		actionBar.setCenterStr("名医出诊");
		actionBar.setProgressBar(false);
		actionBar.setLeftRes(R.drawable.back_img);// 左边键的显示图片
		// 定位
		BDUtils bdUtils = new BDUtils(this);
		locationClient = bdUtils.getLocationClient();

		bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
		emptyView = findViewById(R.id.outpatient_doctor_empty);

		loadingDialog.initDialog();// 初始化数据加载窗

		doctorList = new ArrayList<OutPatientInfo2_0>();

		locationClient.registerLocationListener(new DoctorListLocationListener(this));
		// The listener is registered before initLocation applies the location options.
		bdUtils.initLocation(locationClient);

		actionBar.setOnClickListener(this);

		listView = (RefreshListView) findViewById(R.id.doctor_list_view);
		// Only pull-down refresh is enabled, and it is handled by DoctorListRefreshListener;
		// loading more at the bottom is off.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OutpatientDoctorItemClickListener(
				this));
		listView
				.setOnRefreshListViewListener(new DoctorListRefreshListener(
						this));

		// 加载医生列表
		loadDoctors(hospitalId);
	}

	/**
	 * Each call replaces doctorList with a new empty list before posting, so this field no longer
	 * holds earlier results while the new request is in flight.
	 */
	final void loadDoctors(String hospitalId) {
		HttpPostUtil http = HttpPostUtil.getInstance();
		String url = http.getUrl(SendConfig.OUTPATIENTDOCTOR);
		String[] key = http.getStrArr("doctorId");
		String[] value = http.getStrArr(hospitalId);

		loadingDialog.initDialog();// 加载数据转圈窗口
		// 重置各参数
		doctorList = new ArrayList<OutPatientInfo2_0>();

		http.PostData(this, url, key, value, new OutpatientDoctorListCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_outpatient_doctor_list);

		MyActivityUtils.getInstance().addActivity(this);
		initViews();

	}

	@Override
	public void onDestroy() {
		// No null check is needed, because onCreate always runs initViews, which assigns
		// locationClient.
		locationClient.stop();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

}
