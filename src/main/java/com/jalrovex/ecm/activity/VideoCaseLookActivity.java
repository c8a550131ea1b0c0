/*
 * Shows one case's patient details, illness, drugs and photos, fetched from the server by the
 * caseSid extra. onCreate finds every view, attaches VideoCaseItemClickListener to the photo grid,
 * starts the progress dialog and posts caseSid. VideoCaseCallback receives the reply with this
 * activity, and the view, path and adapter fields are package-private, so classes in the same
 * package holding this activity can reach them. The back button closes the screen.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.ImageScanAdapter;
import com.jalrovex.ecm.bean.VideoOrderCaseBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyGridView;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * The case attached to a video consultation: patient, illness, drugs taken and photos; a photo opens
 * full screen.
 */
public class VideoCaseLookActivity extends Activity implements View.OnClickListener {
	private MyNormalActionBar actionBar;
	MyProgressDialog progressDialog;
	VideoOrderCaseBean caseBean;
	MyHeadView avatarImage;
	TextView nameText, sexText, ageText, caseInfoText, drugInfoText;
	MyGridView picGridView;
	/**
	 * Starts empty, not null.
	 */
	List<String> picPaths = new ArrayList<String>();
	ImageScanAdapter imageScanAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_case_look);
		MyActivityUtils.getInstance().addActivity(this);

		actionBar = (MyNormalActionBar) findViewById(R.id.video_case_actionbar);
		actionBar.setCenterStr("病历详情");
		actionBar.setLeftRes(R.drawable.back_img);
		actionBar.setOnClickListener(this);

		avatarImage = (MyHeadView) findViewById(R.id.video_case_avatar);
		nameText = (TextView) findViewById(R.id.video_case_name);
		sexText = (TextView) findViewById(R.id.video_case_sex);
		ageText = (TextView) findViewById(R.id.video_case_age);
		caseInfoText = (TextView) findViewById(R.id.video_case_info);
		drugInfoText = (TextView) findViewById(R.id.video_case_drug);
		picGridView = (MyGridView) findViewById(R.id.video_case_pics);
		// The listener is attached before any data arrives, so it is already in place when the
		// grid is filled later.
		picGridView.setOnItemClickListener(new VideoCaseItemClickListener(this));

		progressDialog = new MyProgressDialog(this);
		progressDialog.initDialog();
		HttpPostUtil http = HttpPostUtil.getInstance();
		String url = http.getUrl(SendConfig.GETVIDEOCASEINFO);
		// caseSid goes from the intent into the request unchanged; the dialog started above stays
		// up while the request is pending.
		http.PostData(this, url, http.getStrArr("caseSid"),
				http.getStrArr(getIntent().getStringExtra("caseSid")), new VideoCaseCallback(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_button) {
			finish();
		}
	}
}
