/*
 * Lists the doctors of one hospital, whose sid and name arrive as intent extras. initViews titles
 * the screen with the name and builds an adapter over an empty doctors list. It then attaches
 * refresh and item-click listeners that are given this activity, and calls loadDoctors.
 * loadDoctors posts the hospital sid and the current page to the hospital-doctors URL, and the
 * answer goes to an OutPatientDoctorListResponseCallback built around this activity.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.OutPatientDoctorListByHospitalAdapter;
import com.jalrovex.ecm.bean.DoctorInfoBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 医院的医生列表
 */
public class OutPatientDoctorListByHospitalActivity extends Activity implements
		View.OnClickListener {

	MyProgressDialog progressDialog;
	private MyNormalActionBar actionBar;
	RefreshListView listView;
	private LinearLayout mapLayout;
	private TextView titleText;
	OutPatientDoctorListByHospitalAdapter adapter;
	List<DoctorInfoBean> doctors = new ArrayList<>();
	String hospitalSid = "";
	private String hospitalName = "";

	/**
	 * Page number sent with each request; it starts at 0 and this class never changes it.
	 */
	int page = 0;

	private void initViews() {
		progressDialog = new MyProgressDialog(this);

		{
			// getStringExtra returns null when an extra is missing, and that null then flows into
			// the titles and the request.
			hospitalSid = getIntent().getStringExtra("hospitalSid");
			hospitalName = getIntent().getStringExtra("hospitalName");

			actionBar = (MyNormalActionBar) findViewById(R.id.actionbar);
			actionBar.setCenterStr(hospitalName);
			actionBar.setLeftRes(R.drawable.common_icon_back);
			actionBar.setOnClickListener(this);

			titleText = (TextView) findViewById(R.id.japan_title);
			titleText.setText(hospitalName);
			mapLayout = (LinearLayout) findViewById(R.id.activity_outpatient_list_layout1);
			mapLayout.setOnClickListener(this);
		}
		{
			listView = (RefreshListView) findViewById(R.id.doctorList);
			doctors = new ArrayList<>();
			// The adapter is built over the list just created, before any data arrives.
			adapter = new OutPatientDoctorListByHospitalAdapter(this, doctors);

			listView.setAdapter(adapter);

			listView.setOnRefreshListViewListener(new OutPatientDoctorListRefreshListener(
					this));
			listView.setOnItemClickListener(new OutPatientDoctorListItemClickListener(
					this));

			loadDoctors(hospitalSid);
		}
	}

	/**
	 * Shows the progress dialog, then posts; tags and values match by position, so "hospitalSid"
	 * pairs with the sid and "page" with the page as text, "0" on the first call.
	 */
	final void loadDoctors(String hospitalSid) {
		progressDialog.initDialog();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.ALLHOSPITALDOCTORS);
		String[] requestTag = HttpPostUtil.getInstance().getStrArr(
				"hospitalSid", "page");
		String[] params = HttpPostUtil.getInstance().getStrArr(hospitalSid,
				page + "");
		HttpPostUtil.getInstance().PostData(this, url, requestTag, params,
				new OutPatientDoctorListResponseCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.activity_outpatient_list_layout1:
			Intent intent = new Intent();
			intent.setClass(OutPatientDoctorListByHospitalActivity.this,
					HospitalLocationActivity.class);
			// Concatenating with "" sends the string "null" if the sid extra was missing.
			intent.putExtra("drugshop", hospitalSid + "");
			intent.putExtra("flag", 1);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_outpatient_docunit_list);
		MyActivityUtils.getInstance().addActivity(this);

		initViews();
	}
}
