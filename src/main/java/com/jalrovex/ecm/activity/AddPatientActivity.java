/*
 * Collects a new patient's name, sex and age on a form and posts them, together with the stored
 * user id, to the server. onCreate sets the layout, registers the activity with the activity
 * tracker and builds the views. The action bar's left button and the back key both open a
 * discard-confirmation dialog. Its right button checks the name and the network, then calls
 * postAddPatient. Sex and age are fields preset in initViews and read when the request is built.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.MyRemindDialog;
import com.jalrovex.ecm.view.emoji.ContainsEmojiEditText;
import com.jalrovex.ecm.view.wheelageview.WheelAgeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加就诊人页面
 */
public class AddPatientActivity extends Activity implements View.OnClickListener {
	private MyNormalActionBar actionBar;
	private RadioButton maleButton, femaleButton;
	private WheelAgeView wheelAgeView;
	private ContainsEmojiEditText nameEditText;
	MyProgressDialog progressDialog;
	private List<String> ageList = new ArrayList<String>();
	/**
	 * These are the values sent as "sex" and "age". They are package-private, so other classes in
	 * this package can update them, and initViews gives both a default before any send.
	 */
	String age = "", sex = "";// 性别

	private void initViews() {
		progressDialog = new MyProgressDialog(this);

		actionBar = (MyNormalActionBar) findViewById(R.id.actionbar);
		actionBar.setCenterStr("添加患者信息");
		actionBar.setRightStr("完成");
		actionBar.setLeftRes(R.drawable.back_red);
		actionBar.setOnClickListener(this);

		femaleButton = (RadioButton) findViewById(R.id.addpatient_female);
		maleButton = (RadioButton) findViewById(R.id.addpatient_male);
		nameEditText = (ContainsEmojiEditText) findViewById(R.id.addpatient_name);
		// Male is preselected, so a send without touching the radio buttons still carries a sex.
		sex = "男";
		maleButton.setOnCheckedChangeListener(new AddPatientGenderListener(AddPatientActivity.this));
		femaleButton.setOnCheckedChangeListener(new AddPatientSexCheckedListener(AddPatientActivity.this));

		// 选择年龄
		wheelAgeView = (WheelAgeView) findViewById(R.id.patient_wheelage);
		ageList = new ArrayList<String>();
		// Builds 50 labels for ages 22 through 71, each with the years suffix appended.
		for (int i = 0; i < 50; i++) {
			ageList.add(String.valueOf(i + 22) + "岁");
		}
		// The default age is the middle entry: index 50/2 = 25 is the label for 47, which is
		// stripped of its suffix to "47". The wheel selects the same index, so the screen and the
		// field agree.
		age = ageList.get(ageList.size() / 2).replaceAll("岁", "");
		wheelAgeView.setItems(ageList);
		wheelAgeView.setSeletion(ageList.size() / 2);
		wheelAgeView.setOffset(1);
		wheelAgeView.setOnWheelViewListener(new AddPatientAgeWheelListener(AddPatientActivity.this));
	}

	private void postAddPatient(String userId) {
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.INSERTUSERRELATIONINFO);
		// Parameter names and values are parallel arrays matched by position, so both orders must
		// stay the same.
		String[] param = HttpPostUtil.getInstance().getStrArr("user_info_id", "name", "sex", "age");
		String[] values = HttpPostUtil.getInstance().getStrArr(userId,
				nameEditText.getText().toString(), sex, age);
		HttpPostUtil.getInstance().PostData(this, url, param, values, new AddPatientCallback(AddPatientActivity.this));
	}

	private void showGiveUpDialog() {
		new MyRemindDialog(AddPatientActivity.this).showDialog("是否放弃此次添加患者？", "取消", "放弃",
				new AddPatientDialogListener(AddPatientActivity.this));
	}

	@Override
	public void onBackPressed() {
		// The back key asks through the discard dialog instead of finishing directly.
		showGiveUpDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			showGiveUpDialog();
			break;
		case R.id.right_button:
			String userId = SharedPreferencesUtil.getPrefString(AddPatientActivity.this, Config.SP_USERID, "");
			String name = nameEditText.getText().toString().trim();
			// trim() never returns null, so only the empty check matters here. A blank or
			// whitespace-only name stops with a toast, and no dialog opens and no request is sent.
			if (name == null || name.equals("")) {
				Toast.makeText(this, "请正确输入名称！", Toast.LENGTH_SHORT).show();
				return;
			}
			// The progress dialog opens before the network check and is closed straight away when
			// the device is offline.
			progressDialog.initDialog();
			if (MyCommonUtils.isNetworkAvailable(AddPatientActivity.this)) {
				postAddPatient(userId);
			} else {
				progressDialog.closeDialog();
				Toast.makeText(getApplicationContext(), "请检查您的网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addpatient_layout);
		// Registers this screen with the shared activity tracker before the views are built.
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The analytics pause and resume calls pair up to time this screen.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
