/*
 * Screen listing all doctors. initViews switches off both pull gestures, sends item taps to
 * MoreDoctorItemClickListener and calls loadDoctors. loadDoctors shows the progress dialog and
 * posts a request with no parameters to GETALLDOCTOR4_0, with MoreDoctorCallback given this
 * activity. That single request from onCreate is the only load started in this class. The back
 * arrow finishes the activity.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.DoctorListAdapter4_0;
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
 * @description 更多医生界面
 */
public class MoreDoctor4_0Activity extends Activity implements OnClickListener {
	private MyNormalActionBar actionBar;
	MyProgressDialog progressDialog;
	RefreshListView listView;
	DoctorListAdapter4_0 adapter;
	/**
	 * Replaced with a new empty list each time loadDoctors runs.
	 */
	List<DoctorInfoBean> doctors = new ArrayList<DoctorInfoBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_doctor4_0);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.customActionBar);
		actionBar.setCenterStr("更多医生");
		actionBar.setLeftRes(R.drawable.navigationbar_back);
		actionBar.setOnClickListener(this);
		listView = (RefreshListView) findViewById(R.id.listView);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(new MoreDoctorItemClickListener(this));
		loadDoctors();
	}

	/**
	 * 请求医生数据
	 */
	private void loadDoctors() {
		// The dialog opens before the request is posted. Nothing in this class closes it.
		progressDialog.initDialog();
		doctors = new ArrayList<DoctorInfoBean>();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETALLDOCTOR4_0);
		// The request carries no parameters, so both arrays stay empty and equal in length.
		String[] keys = {};
		String[] values = {};
		HttpPostUtil.getInstance().PostData(this, url, keys, values,
				new MoreDoctorCallback(this));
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
