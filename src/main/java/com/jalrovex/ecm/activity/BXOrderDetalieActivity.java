/*
 * Shows the full detail of one subsidy order, named by the bxSid extra, with two image grids.
 * initView binds the bar, the total text and both grids, gives each grid its own item click
 * listener, then calls loadDetail. loadDetail posts the user id and bxSid to BXDETAILE, and
 * BXOrderDetailCallback, built with this activity, receives the reply.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.ImageScanAdapter;
import com.jalrovex.ecm.bean.BXOrderBean;
import com.jalrovex.ecm.bean.BXPicBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyGridView;
import com.jalrovex.ecm.view.MyNormalActionBar;

import java.util.ArrayList;
import java.util.List;

public class BXOrderDetalieActivity extends Activity implements View.OnClickListener {
	private MyNormalActionBar actionBar;
	MyProgressDialog progressDialog;

	/**
	 * Comes from the "bxSid" extra that the subsidy screen's right button puts in; it is null if
	 * the extra is absent.
	 */
	private String bxSid = "";
	TextView totalText;
	BXOrderBean order;
	MyGridView picGrid;
	MyGridView receiptGrid;
	ImageScanAdapter picAdapter;
	ImageScanAdapter receiptAdapter;
	/**
	 * These lists are package-visible, so the callback and the listeners built with this activity
	 * can reach them. The two URL lists are kept apart, one for the photo grid and one for the
	 * receipt grid.
	 */
	List<BXPicBean> pics = new ArrayList<BXPicBean>();
	List<String> picUrls = new ArrayList<String>();
	List<String> receiptUrls = new ArrayList<String>();

	private void initView() {
		progressDialog = new MyProgressDialog(this);
		Intent intent = getIntent();
		bxSid = intent.getStringExtra("bxSid");
		actionBar = (MyNormalActionBar) findViewById(R.id.actionBar);
		actionBar.setCenterStr("报销详情");
		actionBar.setLeftRes(R.drawable.back_btn_selector);
		actionBar.setOnClickListener(this);
		totalText = (TextView) findViewById(R.id.totalText);
		picGrid = (MyGridView) findViewById(R.id.picGrid);
		receiptGrid = (MyGridView) findViewById(R.id.receiptGrid);
		// Each grid has its own listener, so taps on photos and taps on receipts are told apart
		// without checking which grid fired.
		picGrid.setOnItemClickListener(new BXOrderFirstPhotoClickListener(this));
		receiptGrid
				.setOnItemClickListener(new BXOrderSecondPhotoClickListener(
						this));
		loadDetail();
	}

	/**
	 * 获取补贴信息
	 */
	private void loadDetail() {
		// The dialog is opened before the request.
		progressDialog.initDialog();
		String userId = SharedPreferencesUtil.getPrefString(this,
				Config.SP_USERID, "");
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.BXDETAILE);
		HttpPostUtil.getInstance().PostData(this, url,
				new String[] { "userId", "bxSid" },
				new String[] { userId, bxSid }, new BXOrderDetailCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bx_order);
		MyActivityUtils.getInstance().addActivity(this);
		initView();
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
