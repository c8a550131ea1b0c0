/*
 * Lists the user's subsidy claims. onCreate sets up the action bar and a pull-to-refresh list,
 * opens the progress dialog and calls loadBXOrders. That method posts the stored user id to
 * MYBXORDERLIST, with MyBXOrderCallback as the receiver. The callback, refresh and item click
 * listeners all take this activity, reaching listView, emptyView, adapter, bxOrders and
 * progressDialog through package access. loadBXOrders is not private, so other classes in this
 * package can call it.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.MyBXOrderItemAdapter;
import com.jalrovex.ecm.bean.BXOrderBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * My drug-purchase subsidy claims; pull to refresh, tap one to see its status.
 */
public class MyBXOrderActivity extends Activity implements View.OnClickListener {
	private MyNormalActionBar actionBar;
	RefreshListView listView;
	View emptyView;
	MyBXOrderItemAdapter adapter;
	List<BXOrderBean> bxOrders = new ArrayList<BXOrderBean>();
	MyProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_bx_order);
		MyActivityUtils.getInstance().addActivity(this);

		actionBar = (MyNormalActionBar) findViewById(R.id.my_bx_order_actionbar);
		actionBar.setCenterStr("我的报销");
		actionBar.setLeftRes(R.drawable.back_img);
		actionBar.setOnClickListener(this);

		listView = (RefreshListView) findViewById(R.id.my_bx_order_list);
		// Paging is off and refresh is on; the request sends no page, so one call returns the
		// whole list.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setOnItemClickListener(new MyBXOrderItemClickListener(this));
		listView.setOnRefreshListViewListener(new MyBXOrderRefreshListener(this));
		emptyView = findViewById(R.id.my_bx_order_empty);

		progressDialog = new MyProgressDialog(this);
		// The dialog is opened before the first load starts.
		progressDialog.initDialog();
		loadBXOrders();
	}

	void loadBXOrders() {
		// An empty string is sent when no user id is stored.
		String userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");
		HttpPostUtil http = HttpPostUtil.getInstance();
		String url = http.getUrl(SendConfig.MYBXORDERLIST);
		http.PostData(this, url, http.getStrArr("userId"), http.getStrArr(userId),
				new MyBXOrderCallback(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_button) {
			finish();
		}
	}
}
