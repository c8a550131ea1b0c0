/*
 * Shows one pending subsidy booking, identified by the "sid" intent extra, and lets the user
 * either go on to uploading or cancel the booking. onCreate registers the activity and calls
 * initViews, which reads the sid, wires the action bar and upload button, and requests the booking
 * detail with WaitBXStateCallback. The upload button opens UploadBaoXiaoActivity only while
 * canUpload is true, passing the hospital from subscribeBean and the booking sid, then closes this
 * screen. The right action-bar button opens a MyRemindDialog with WaitBXDialogListener, and
 * cancelSubscribe posts the same sid to the cancel endpoint with CancelBookingCallback.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.BXSubscribeBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.MyRemindDialog;

public class WaitBXActivity extends Activity implements View.OnClickListener {
	MyProgressDialog progressDialog;
	private MyNormalActionBar actionBar;
	TextView hospitalNameText, subscribeStatusText;
	Button uploadButton;
	BXSubscribeBean subscribeBean;
	/**
	 * Replaced in initViews by the "sid" extra, which is null when the intent lacks it. Both
	 * requests send this value as bxSubscribeSid.
	 */
	private String subscribeSid = "";
	/**
	 * While false, taps on the upload button do nothing.
	 */
	boolean canUpload = false;

	private void initViews() {
		progressDialog = new MyProgressDialog(WaitBXActivity.this);
		subscribeSid = getIntent().getStringExtra("sid");
		actionBar = (MyNormalActionBar) findViewById(R.id.actionbar);
		actionBar.setCenterStr("购药补贴");
		actionBar.setLeftRes(R.drawable.back);
		actionBar.setRightStr("取消预约");
		actionBar.setOnClickListener(WaitBXActivity.this);
		uploadButton = (Button) findViewById(R.id.next_step_btn);
		uploadButton.setOnClickListener(WaitBXActivity.this);
		hospitalNameText = (TextView) findViewById(R.id.hospital_name_text);
		subscribeStatusText = (TextView) findViewById(R.id.subscribe_status_text);
		loadSubscribeDetail();
	}

	private void loadSubscribeDetail() {
		// A fresh bean is set before the request, so onClick reads a non-null bean even before the
		// reply arrives.
		subscribeBean = new BXSubscribeBean();
		progressDialog.initDialog();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.BXSUBSCRIBEDETAILE);
		String[] keys = { "bxSubscribeSid" };
		String[] values = { subscribeSid };
		HttpPostUtil.getInstance().PostData(WaitBXActivity.this, url, keys,
				values, new WaitBXStateCallback(WaitBXActivity.this));
	}

	/**
	 * 取消预约
	 */
	final void cancelSubscribe() {
		progressDialog.initDialog();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.CANCLEBXSUBSCRIBE);
		String[] keys = { "bxSubscribeSid" };
		String[] values = { subscribeSid };
		HttpPostUtil.getInstance().PostData(WaitBXActivity.this, url, keys,
				values, new CancelBookingCallback(WaitBXActivity.this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.next_step_btn:
			if (canUpload) {
				Intent intent = new Intent();
				intent.setClass(WaitBXActivity.this, UploadBaoXiaoActivity.class);
				intent.putExtra("hospitalName", subscribeBean.getHospitalName());
				intent.putExtra("hospitalSid",
						subscribeBean.getHospitalSid() + "");
				intent.putExtra("bxsubscribeSid", subscribeSid);
				startActivity(intent);
				finish();
			}
			break;
		case R.id.left_button:
			finish();
			break;
		case R.id.right_button:
			new MyRemindDialog(WaitBXActivity.this)
					.showDialog("是否取消此次预约？取消之后您将不能申请此次购药补贴！", "返回",
							"确认取消", new WaitBXDialogListener(WaitBXActivity.this));
			break;
		default:
			break;
		}
	}

	/**
	 * setContentView must run before initViews, because every findViewById there needs the layout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wait_bxsq);
		MyActivityUtils.getInstance().addActivity(WaitBXActivity.this);
		initViews();
	}

}
