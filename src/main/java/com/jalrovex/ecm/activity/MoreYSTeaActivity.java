/*
 * Screen listing the tea drinks. initViews switches off both pull gestures, sends item taps to
 * MoreYSTeaItemClickListener and calls loadTeas. loadTeas shows the progress dialog and posts an
 * empty parameter set to GETYSTEA, with MoreYSTeaCallback given this activity. That single request
 * from onCreate is the only load started here. The back arrow finishes the activity.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.MoreYSTeaAdapter;
import com.jalrovex.ecm.bean.YSTeaBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.refreshlv.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 更多养身茶饮页面
 */
public class MoreYSTeaActivity extends Activity implements OnClickListener {
	private MyNormalActionBar actionBar;
	MyProgressDialog progressDialog;
	RefreshListView listView;
	MoreYSTeaAdapter adapter;
	/**
	 * Reset to a new empty list each time loadTeas runs.
	 */
	List<YSTeaBean> teas = new ArrayList<YSTeaBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_ystea);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.customActionBar);
		actionBar.setCenterStr("养身茶饮");
		actionBar.setLeftRes(R.drawable.navigationbar_back);
		actionBar.setOnClickListener(this);
		listView = (RefreshListView) findViewById(R.id.teaListView);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(new MoreYSTeaItemClickListener(this));
		loadTeas();
	}

	/**
	 * 请求养身茶饮数据
	 */
	private void loadTeas() {
		// The dialog opens before the request. Nothing in this class closes it.
		progressDialog.initDialog();
		teas = new ArrayList<YSTeaBean>();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETYSTEA);
		// No parameters are sent; both arrays have length zero.
		String[] keys = {};
		String[] values = {};
		HttpPostUtil.getInstance().PostData(this, url, keys, values,
				new MoreYSTeaCallback(this));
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
