package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.ImageScanAdapter;
import com.jalrovex.ecm.bean.VideoOrderCaseBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyGridView;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The case written for a video consultation ("caseSid"): patient, case text, drugs and photos; a photo
 * opens full screen.
 */
public class VideoCaseLookActivity extends Activity implements OnClickListener {

	private MyNormalActionBar actionBar;
	MyProgressDialog progressDialog;
	MyHeadView avatarImage;
	TextView nameText, sexText, ageText, caseInfoText, drugInfoText;
	MyGridView picGridView;
	ImageScanAdapter imageScanAdapter;
	VideoOrderCaseBean caseBean;
	List<String> picPaths = new ArrayList<String>();
	List<String> imageUrls = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_case_look);
		MyActivityUtils.getInstance().addActivity(this);
		progressDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.action_bar);
		actionBar.setCenterStr("病历详情");
		actionBar.setLeftRes(R.drawable.ic_back_round);
		actionBar.setOnClickListener(this);
		avatarImage = (MyHeadView) findViewById(R.id.video_case_avatar);
		nameText = (TextView) findViewById(R.id.video_case_name);
		sexText = (TextView) findViewById(R.id.video_case_sex);
		ageText = (TextView) findViewById(R.id.video_case_age);
		caseInfoText = (TextView) findViewById(R.id.video_case_info);
		drugInfoText = (TextView) findViewById(R.id.video_case_drug_info);
		picGridView = (MyGridView) findViewById(R.id.video_case_pic_grid);
		picGridView.setOnItemClickListener(new VideoCaseItemClickListener(this));
		loadCase(getIntent().getStringExtra("caseSid"));
	}

	private void loadCase(String caseSid) {
		progressDialog.initDialog();
		final VideoCaseCallback callback = new VideoCaseCallback(this);
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETVIDEOCASEINFO);
		String[] keys = HttpPostUtil.getInstance().getStrArr("caseSid");
		String[] values = HttpPostUtil.getInstance().getStrArr(caseSid);
		HttpPostUtil.getInstance().PostData(this, url, keys, values, new ResultCallback() {
			@Override
			public void Success(String result) {
				callback.Success(result);
				imageUrls = picPaths;
			}

			@Override
			public void Error(String error) {
				callback.Error(error);
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_button) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
