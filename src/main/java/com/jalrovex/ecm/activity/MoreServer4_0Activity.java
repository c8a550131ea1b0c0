/*
 * Screen listing all services. initViews switches off both pull gestures, sends item taps to
 * MoreServer4_0ItemClickListener and calls loadServers. loadServers shows the progress dialog and
 * posts an empty parameter set to GETALLSERVERLIST, with MoreServerCallback given this activity.
 * That one request from onCreate is the only load started here. The back arrow finishes the
 * activity.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.MoreServerAdapter;
import com.jalrovex.ecm.bean.MoreServerBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 更多服务界面
 */
public class MoreServer4_0Activity extends Activity implements OnClickListener {
	private MyNormalActionBar actionBar;
	MyProgressDialog progressDialog;
	RefreshListView listView;
	MoreServerAdapter adapter;
	/**
	 * Reset to a new empty list each time loadServers runs.
	 */
	List<MoreServerBean> servers = new ArrayList<MoreServerBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_server4_0);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.customActionBar);
		actionBar.setCenterStr("更多服务");
		actionBar.setLeftRes(R.drawable.navigationbar_back);
		actionBar.setOnClickListener(this);
		listView = (RefreshListView) findViewById(R.id.serverListView);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(new MoreServer4_0ItemClickListener(this));
		loadServers();
	}

	/**
	 * 请求服务数据
	 */
	private void loadServers() {
		// The dialog opens before the request. Nothing in this class closes it.
		progressDialog.initDialog();
		servers = new ArrayList<MoreServerBean>();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETALLSERVERLIST);
		// No parameters are sent; both arrays have length zero.
		String[] keys = {};
		String[] values = {};
		HttpPostUtil.getInstance().PostData(this, url, keys, values,
				new MoreServerCallback(this));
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
