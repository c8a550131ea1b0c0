/*
 * Screen listing all drugs. initViews switches off both pull gestures, sends item taps to
 * MoreDrugItemClickListener and calls loadDrugs. loadDrugs shows the progress dialog and posts an
 * empty parameter set to GETALLDRUGLIST, with MoreDrugCallback given this activity. That one
 * request from onCreate is the only load started here. The back arrow finishes the activity.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.HospitalDrugAdapter;
import com.jalrovex.ecm.bean.HospitalDrugBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 更多药品界面
 */
public class MoreDrug4_0Activity extends Activity implements OnClickListener {
	private MyNormalActionBar actionBar;
	MyProgressDialog progressDialog;
	RefreshListView listView;
	HospitalDrugAdapter adapter;
	/**
	 * Reset to a new empty list each time loadDrugs runs.
	 */
	List<HospitalDrugBean> drugs = new ArrayList<HospitalDrugBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_drug4_0);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.customActionBar);
		actionBar.setCenterStr("更多药品");
		actionBar.setLeftRes(R.drawable.navigationbar_back);
		actionBar.setOnClickListener(this);
		listView = (RefreshListView) findViewById(R.id.drugListView);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(new MoreDrugItemClickListener(this));
		loadDrugs();
	}

	/**
	 * 请求药品数据
	 */
	private void loadDrugs() {
		// The dialog opens before the request. Nothing in this class closes it.
		progressDialog.initDialog();
		drugs = new ArrayList<HospitalDrugBean>();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETALLDRUGLIST);
		// No parameters are sent; both arrays have length zero.
		String[] keys = {};
		String[] values = {};
		HttpPostUtil.getInstance().PostData(this, url, keys, values,
				new MoreDrugCallback(this));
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
