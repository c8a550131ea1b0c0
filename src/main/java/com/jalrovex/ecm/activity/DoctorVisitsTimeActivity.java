/*
 * Loads a doctor's outpatient visit times. onCreate sets the layout, registers the activity with
 * MyActivityUtils, and calls initViews. initViews reads the doctorId extra, sets up an action bar
 * titled "门诊信息" whose left button finishes the screen, finds the list container and the
 * empty-state layout, and starts the progress dialog. It then posts the request, with a
 * DoctorVisitsTimeCallback holding this activity receiving the reply.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.DoctorVisitsTimePojo;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;

import java.util.ArrayList;
import java.util.List;

public class DoctorVisitsTimeActivity extends Activity implements View.OnClickListener{
	
	private MyNormalActionBar actionBar;
	LinearLayout visitsContainer;
	MyProgressDialog progressDialog;
	LinearLayout emptyLayout;
	
	List<DoctorVisitsTimePojo> visitsList = new ArrayList<DoctorVisitsTimePojo>();
	
	/**
	 * Replaced by the intent extra in initViews, which may be null if the extra is absent.
	 */
	private String doctorId = "";
	
	private void initViews(){
		progressDialog = new MyProgressDialog(this);
		doctorId = getIntent().getStringExtra("doctorId");
		actionBar = (MyNormalActionBar) findViewById(R.id.mna_action_bar);
		actionBar.setCenterStr("门诊信息");
		actionBar.setLeftRes(R.drawable.back_selector);
		actionBar.setOnClickListener(this);
		visitsContainer = (LinearLayout) findViewById(R.id.ll_container_visits_time);
		emptyLayout = (LinearLayout) findViewById(R.id.ll_check_empty);
		// The dialog is initialised just before the request that it covers is sent.
		progressDialog.initDialog();
		loadVisitsTime(doctorId);
	}
	
	private void loadVisitsTime(String doctorId){
		// Each load starts from a new empty list, so no entries carry over from an earlier load.
		visitsList = new ArrayList<DoctorVisitsTimePojo>();
		// The URL is built with HttpPostUtil.getUrl, and the request carries the single pair
		// doctorId.
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.DOCTORVISITSTIME);
		String[] keys = HttpPostUtil.getInstance().getStrArr("doctorId");
		String[] values = HttpPostUtil.getInstance().getStrArr(doctorId);
		HttpPostUtil.getInstance().PostData(DoctorVisitsTimeActivity.this, url, keys, values, new DoctorVisitsTimeCallback(DoctorVisitsTimeActivity.this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_visits_time);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;

		default:
			break;
		}
	}
}
