/*
 * Shows a doctor's avatar and name from the launching intent and asks the server for that doctor's
 * outpatient clinics by doctorId. onCreate fills the header from the extras, finds the list
 * container and empty view, opens the progress dialog and only then sends the request.
 * OutpatientListCallback receives the reply together with this activity, so the package-private
 * fields are within its reach. The action bar's back button closes the screen.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.OutPatientInfo2_0;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * Book an outpatient clinic from the doctor's home page: the doctor's clinics, grouped per hospital;
 * a clinic time leads to payment, a hospital to its location.
 */
public class SendOutOrderActivity extends Activity implements View.OnClickListener {
	private MyNormalActionBar actionBar;
	MyProgressDialog progressDialog;
	View listLayout;
	LinearLayout listContainer;
	View emptyView;
	/**
	 * The outer list holds one inner list per group of clinics; it starts empty, not null, so
	 * anything reading it before a reply sees zero groups.
	 */
	List<List<OutPatientInfo2_0>> outpatientList = new ArrayList<List<OutPatientInfo2_0>>();
	String doctorId = "", doctorIcon = "", doctorName = "", doctorPosition = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_out_order);
		MyActivityUtils.getInstance().addActivity(this);

		// getStringExtra returns null for an absent extra, so these calls replace the empty-string
		// defaults even when the intent lacks a key.
		doctorId = getIntent().getStringExtra("doctorId");
		doctorIcon = getIntent().getStringExtra("doctorIcon");
		doctorName = getIntent().getStringExtra("doctorName");
		doctorPosition = getIntent().getStringExtra("doctorPosition");

		actionBar = (MyNormalActionBar) findViewById(R.id.send_out_order_actionbar);
		actionBar.setCenterStr("名医出诊");
		actionBar.setLeftRes(R.drawable.back_img);
		// onClick acts only on a view whose id is left_button; any other click is ignored.
		actionBar.setOnClickListener(this);

		MyHeadView headView = (MyHeadView) findViewById(R.id.send_out_order_head);
		headView.setOutColor(0xffe2caab);
		// The avatar URL is the image server prefix joined directly to the icon path, with no
		// separator added here.
		headView.setImageUrl(SendConfig.IMAGE_OSS + doctorIcon);
		((TextView) findViewById(R.id.send_out_order_name)).setText(doctorName);

		listLayout = findViewById(R.id.send_out_order_list_layout);
		listContainer = (LinearLayout) findViewById(R.id.send_out_order_list);
		emptyView = findViewById(R.id.send_out_order_empty);

		progressDialog = new MyProgressDialog(this);
		// The dialog is started before the request goes out, so it is showing while the reply is
		// pending.
		progressDialog.initDialog();
		loadOutpatients(doctorId);
	}

	/**
	 * Sends the single pair doctorId through the shared HttpPostUtil instance; keys and values are
	 * matched by position in the two arrays.
	 */
	private void loadOutpatients(String doctorId) {
		HttpPostUtil http = HttpPostUtil.getInstance();
		String url = http.getUrl(SendConfig.GETOUTPATIENTLISTBYDOCTORID);
		http.PostData(this, url, http.getStrArr("doctorId"), http.getStrArr(doctorId),
				new OutpatientListCallback(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_button) {
			finish();
		}
	}
}
