/*
 * Confirmation screen for a consultation order in one of three modes picked by the intent's "flag"
 * extra: 0 text-and-picture, 1 phone, 2 add-time. initView reads the mode's bean from the "detail"
 * extra, fills the service, time and price views, and requests the doctor's brief info. Submit
 * posts the bean's fields, and the attached files when "ishaveres" is "1", through HttpPostUtil
 * with a callback object. openSendOrder then opens SendOrderActivity with the new order and ask
 * ids and closes the earlier screens of the flow. The flag field selects the branch in every
 * method.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.OnAddTimeAskInfoBean;
import com.jalrovex.ecm.bean.OnLineAskInfoBean;
import com.jalrovex.ecm.bean.OnPhoneAskInfoBean;
import com.jalrovex.ecm.bean.SerializableMap;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class SureTimeActivity extends Activity implements View.OnClickListener{
	MyProgressDialog progressDialog;
	private MyNormalActionBar actionBar;
	private Button submitButton;
	private ImageView iconImage,typeImage;
	private LinearLayout agreementLayout;
	private CheckBox agreeCheckBox;
	private TextView agreementText;
	
	MyHeadView headView;
	TextView headNameText,headDetailText,headTitleText;
	
	/**
	 * Static and set to the current instance in initView, so any code in the app can reach this
	 * screen while it is alive.
	 */
	public static Activity activity;
	private OnLineAskInfoBean onlineAskInfo;
	private OnPhoneAskInfoBean phoneAskInfo;
	private OnAddTimeAskInfoBean addTimeAskInfo;
	private String haveRes="";
	private String doctorInfoId="";
	private SerializableMap pictureMap;
	
	/**
	 * Stays 0 when the extra is absent. Values other than 0, 1 and 2 fill no bean, and submit then
	 * does nothing.
	 */
	private int flag=0;
	/* 0代表图文 */
	
	private TextView typeText,moneyText,priceText,totalText,timeText;
	private TextView serviceTimeLabel;
	
	/**
	 * Paths from the intent extras image1 to image3 and voice, sent as plain form values by the
	 * text and phone branches.
	 */
	private String imagePath1="",imagePath2="",imagePath3="",voicePath="";
	private void initView() {
		activity =this;
		progressDialog = new MyProgressDialog(SureTimeActivity.this);
		// Only the exact string "1" counts as having attachments. The same check later chooses the
		// multi-file upload over the plain post.
		haveRes = getIntent().getStringExtra("ishaveres");
		flag = getIntent().getIntExtra("flag", 0);
		
		imagePath1 = getIntent().getStringExtra("image1");
		imagePath2 = getIntent().getStringExtra("image2");
		imagePath3 = getIntent().getStringExtra("image3");
		voicePath = getIntent().getStringExtra("voice");
		// The picture map is read only in this case; otherwise it stays null and is never passed
		// on.
		if (haveRes.equals("1")) {
			pictureMap = (SerializableMap) getIntent().getSerializableExtra(
					"res");
		}
		actionBar = (MyNormalActionBar) findViewById(R.id.actionbar);
		actionBar.setCenterStr("确认订单");
		actionBar.setLeftRes(R.drawable.back);
		// Clicks from the action bar reach onClick, where the left_button id closes the screen.
		actionBar.setOnClickListener(this);

		serviceTimeLabel = (TextView) findViewById(R.id.localtimetext);
		timeText = (TextView) findViewById(R.id.selecttimetext);
		
		headView = (MyHeadView) findViewById(R.id.head);
		headView.setOutColor(0xffe2cbab);
		headNameText = (TextView) findViewById(R.id.name);
		headDetailText = (TextView) findViewById(R.id.hospital);
		headTitleText = (TextView) findViewById(R.id.position);
		
		typeText = (TextView) findViewById(R.id.servicetype);
		moneyText = (TextView) findViewById(R.id.servicename);
		priceText = (TextView) findViewById(R.id.singleprice);
		totalText = (TextView) findViewById(R.id.totalmoney);
		
		submitButton = (Button) findViewById(R.id.submit);
		typeImage = (ImageView) findViewById(R.id.servicepic);
		submitButton.setOnClickListener(this);

		iconImage = (ImageView) findViewById(R.id.addtimetexticon);
		
		// Only the text mode sets this icon; the other modes keep the layout's default image.
		if(flag==0){
			iconImage.setImageResource(R.drawable.onlinetext_icon);
		}
		
		agreementLayout = (LinearLayout) findViewById(R.id.agreement_layout);
		agreeCheckBox = (CheckBox) findViewById(R.id.agree);
		// Pre-checked, so submit goes ahead unless the user unchecks the agreement box.
		agreeCheckBox.setChecked(true);
		
		agreementLayout.setOnClickListener(this);
		agreementText = (TextView) findViewById(R.id.textview_agreement);
		// setFlags replaces the paint's whole flag set with underline alone, which draws the
		// agreement text as a link.
		agreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		
		// 获取类型
		if (flag == 1) {
			typeImage.setImageResource(R.drawable.servicepic2);
			phoneAskInfo = (OnPhoneAskInfoBean) getIntent()
					.getSerializableExtra("detail");
			timeText.setText("服务时间："+phoneAskInfo.getOnphone_week()+"  "+phoneAskInfo.getOnphone_date()+"   "+getIntent().getStringExtra("timeinfo"));
			doctorInfoId = phoneAskInfo.getOnphone_doctor_info_id();
			moneyText.setText(phoneAskInfo.getOnphone_money());
			typeText.setText("电话咨询");
			priceText.setText("¥ "+phoneAskInfo.getOnphone_money()+"*1=");
			totalText.setText("¥ "+phoneAskInfo.getOnphone_money());
		} else if (flag == 2) {
			typeImage.setImageResource(R.drawable.servicepic5);
			addTimeAskInfo = (OnAddTimeAskInfoBean) getIntent()
					.getSerializableExtra("detail");
			timeText.setText("服务时间："+addTimeAskInfo.getAddtime_week()+"  "+addTimeAskInfo.getAddtime_date()+"   "+getIntent().getStringExtra("timeinfo"));
			doctorInfoId = addTimeAskInfo.getAddtime_doctor_info_id();
			moneyText.setText(addTimeAskInfo.getAddtime_money());
			typeText.setText("门诊加号");
			priceText.setText("¥ "+addTimeAskInfo.getAddtime_money()+"*1=");
			totalText.setText("¥ "+addTimeAskInfo.getAddtime_money());
		}else if(flag==0){
			typeImage.setImageResource(R.drawable.servicepic3);
			serviceTimeLabel.setVisibility(View.GONE);
			onlineAskInfo = (OnLineAskInfoBean) getIntent()
					.getSerializableExtra("detail");
			timeText.setVisibility(View.GONE);
			doctorInfoId =  onlineAskInfo.getOnline_doctor_info_id();
			moneyText.setText(onlineAskInfo.getOnline_money());
			typeText.setText("图文咨询");
			priceText.setText("¥ "+onlineAskInfo.getOnline_money()+"*1=");
			totalText.setText("¥ "+onlineAskInfo.getOnline_money());
		}
		// The dialog opens before the doctor-info request. Nothing in this class closes it.
		progressDialog.initDialog();
		// doctorInfoId keeps its initial empty string if no mode branch ran.
		loadDoctorInfo(doctorInfoId);
	}

	
	/**
	 * 获取医生简要信息
	 */
	private void loadDoctorInfo(String doctorInfoId){
		// Sends a single pair, doctor_info_id, and leaves the reply to SureTimeDoctorCallback.
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETDOCTORSIMPLEINFOBYID);
		String[] keys = HttpPostUtil.getInstance().getStrArr("doctor_info_id");
		String[] values = HttpPostUtil.getInstance().getStrArr(doctorInfoId);
		HttpPostUtil.getInstance().PostData(this, url, keys, values, new SureTimeDoctorCallback(this));
	}
	/**
	 * 提交订单
	 */
	private void postAskInfo(String urlName,Object object){
		String url = HttpPostUtil.getInstance().getUrl(urlName);
		// Empty defaults mean an unknown flag still posts, but with no parameters.
		String[] keys = new String[]{};
		String[] values = new String[]{};
		if (flag == 0) {
			OnLineAskInfoBean item = (OnLineAskInfoBean) object;
			keys = HttpPostUtil.getInstance().getStrArr("user_info_id",
					"user_relation_id", "ask_content", "doctor_info_id",
					"money", "pay_type", "clinic_hospital", "drug_treatment",
					"other_treatment","image1","image2","image3","voice");
			values = HttpPostUtil.getInstance().getStrArr(
					item.getOnline_user_info_id(),
					item.getOnline_user_relation_id(),
					item.getOnline_ask_info_content(),
					item.getOnline_doctor_info_id(), item.getOnline_money(),
					"", item.getClinic_hospital(), item.getDrug_treatment(),
					item.getOther_treatment(),imagePath1,imagePath2,imagePath3,voicePath);
		} else if (flag == 1) {
			// The key "onPoneWeek" is sent as spelled here. It must match what the server reads.
			OnPhoneAskInfoBean item = (OnPhoneAskInfoBean) object;
			keys = HttpPostUtil.getInstance().getStrArr("user_info_id",
					"user_relation_id", "ask_content", "doctor_info_id",
					"money", "pay_type", "onPoneWeek", "onPhoneTimeOrder",
					"onPhoneDate", "clinic_hospital", "drug_treatment",
					"other_treatment","image1","image2","image3","voice");
			values = HttpPostUtil.getInstance().getStrArr(
					item.getOnphone_user_info_id(),
					item.getOnphone_user_relation_id(),
					item.getOnphone_ask_info_content(),
					item.getOnphone_doctor_info_id(), item.getOnphone_money(),
					"", item.getOnphone_week(), item.getOnphone_time_order(),
					item.getOnphone_date(), item.getClinic_hospital(),
					item.getDrug_treatment(), item.getOther_treatment(),imagePath1,imagePath2,imagePath3,voicePath);
		} else if (flag == 2) {
			OnAddTimeAskInfoBean item = (OnAddTimeAskInfoBean) object;
			keys = HttpPostUtil.getInstance().getStrArr("user_info_id",
					"user_relation_id", "ask_content", "doctor_info_id",
					"money", "pay_type", "addTimeWeek", "addTimeDate",
					"addTimeInfo");
			values = HttpPostUtil.getInstance().getStrArr(
					item.getAddtime_user_info_id(),
					item.getAddtime_user_relation_id(),
					item.getAddtime_ask_info_content(),
					item.getAddtime_doctor_info_id(),
					item.getAddtime_money(), "", item.getAddtime_week(),
					item.getAddtime_date(), item.getAddtime_time_info());
		}
		// The reply goes to SureTimeSubmitCallback, which receives this activity.
		HttpPostUtil.getInstance().PostData(this, url, keys, values, new SureTimeSubmitCallback(this));
	}
	
	/**
	 * Package-private, so code in this package can call it with the server's order id and ask id.
	 * The mode is renumbered for the next screen: 0 becomes 1, 1 becomes 2 and 2 becomes 3. The
	 * picture map is forwarded only when attachments exist.
	 */
	void openSendOrder(String orderId,String askInfo){
		Intent i = new Intent();
		if (haveRes.equals("1")) {
			i.putExtra("ishaveres", "1");
			Bundle mapbundle = new Bundle();
			mapbundle.putSerializable("res", pictureMap);
			i.putExtras(mapbundle);
		} else {
			i.putExtra("ishaveres", "0");
		}
		if (flag == 1) {
			i.putExtra("flag", 2);
		} else if (flag == 2) {
			i.putExtra("flag", 3);
		} else if (flag == 0) {
			i.putExtra("flag", 1);
		}
		// Besides passing the ids on, each branch stores the ask id back into its bean.
		if (flag == 1) {
			i.putExtra("doctor_info_id",
					phoneAskInfo.getOnphone_doctor_info_id());
			i.putExtra("ask_info_id", askInfo);
			i.putExtra("pay_money", phoneAskInfo.getOnphone_money());
			i.putExtra("order_id", orderId);
			phoneAskInfo.setOnphone_ask_info_id(askInfo);
		} else if (flag == 2) {
			i.putExtra("doctor_info_id",
					addTimeAskInfo.getAddtime_doctor_info_id());
			i.putExtra("ask_info_id", askInfo);
			i.putExtra("order_id", orderId);
			i.putExtra("pay_money", addTimeAskInfo.getAddtime_money());
			addTimeAskInfo.setAddtime_ask_info_id(askInfo);
		} else if (flag == 0) {
			i.putExtra("doctor_info_id",
					onlineAskInfo.getOnline_doctor_info_id());
			i.putExtra("ask_info_id", askInfo);
			i.putExtra("order_id", orderId);
			i.putExtra("pay_money", onlineAskInfo.getOnline_money());
			onlineAskInfo.setOnline_ask_info_id(askInfo);
		}
		// Sends a fixed 1 as "backwhere" to SendOrderActivity.
		i.putExtra("backwhere", 1);
		i.setClass(SureTimeActivity.this, SendOrderActivity.class);
		startActivity(i);
		// After finishing itself, it finishes each earlier screen of the ordering flow whose
		// static reference is still set. Null checks skip screens that were never opened.
		finish();
		if (OnLineReferActivity.activity != null) {
			OnLineReferActivity.activity.finish();
		}
		if (SelectPhoneTimeActivity.activity != null) {
			SelectPhoneTimeActivity.activity.finish();
		}
		if (SelectRegistrationTimeActivity.activity != null) {
			SelectRegistrationTimeActivity.activity.finish();
		}
		if (OnPoneReferActivity.activity != null) {
			OnPoneReferActivity.activity.finish();
		}
		if (OnRegistrationReferActivity.activity != null) {
			OnRegistrationReferActivity.activity.finish();
		}
		if (OnLineRefer2Activity.activity != null) {
			OnLineRefer2Activity.activity.finish();
		}
		if (OnPoneRefer2Activity.activity != null) {
			OnPoneRefer2Activity.activity.finish();
		}
	}
	/**
	 * 提交问题和图片
	 * @param map
	 */
	private void postAskInfoWithPics(HashMap<String, List<String>> map,String urlName,Object object){
		String url = HttpPostUtil.getInstance().getUrl(urlName);
		String[] keys = new String[]{};
		String[] values = new String[]{};
		if (flag == 0) {
			OnLineAskInfoBean item = (OnLineAskInfoBean) object;
			keys = HttpPostUtil.getInstance().getStrArr("user_info_id",
					"user_relation_id", "ask_content", "doctor_info_id",
					"money", "pay_type", "clinic_hospital", "drug_treatment",
					"other_treatment","image1","image2","image3","voice");
			values = HttpPostUtil.getInstance().getStrArr(
					item.getOnline_user_info_id(),
					item.getOnline_user_relation_id(),
					item.getOnline_ask_info_content(),
					item.getOnline_doctor_info_id(), item.getOnline_money(),
					"", item.getClinic_hospital(), item.getDrug_treatment(),
					item.getOther_treatment(),imagePath1,imagePath2,imagePath3,voicePath);
		} else if (flag == 1) {
			OnPhoneAskInfoBean item = (OnPhoneAskInfoBean) object;
			keys = HttpPostUtil.getInstance().getStrArr("user_info_id",
					"user_relation_id", "ask_content", "doctor_info_id",
					"money", "pay_type", "onPoneWeek", "onPhoneTimeOrder",
					"onPhoneDate", "clinic_hospital", "drug_treatment",
					"other_treatment","image1","image2","image3","voice");
			values = HttpPostUtil.getInstance().getStrArr(
					item.getOnphone_user_info_id(),
					item.getOnphone_user_relation_id(),
					item.getOnphone_ask_info_content(),
					item.getOnphone_doctor_info_id(), item.getOnphone_money(),
					"", item.getOnphone_week(), item.getOnphone_time_order(),
					item.getOnphone_date(), item.getClinic_hospital(),
					item.getDrug_treatment(), item.getOther_treatment(),imagePath1,imagePath2,imagePath3,voicePath);
		} else if (flag == 2) {
			OnAddTimeAskInfoBean item = (OnAddTimeAskInfoBean) object;
			keys = HttpPostUtil.getInstance().getStrArr("user_info_id",
					"user_relation_id", "ask_content", "doctor_info_id",
					"money", "pay_type", "addTimeWeek", "addTimeDate",
					"addTimeInfo");
			values = HttpPostUtil.getInstance().getStrArr(
					item.getAddtime_user_info_id(),
					item.getAddtime_user_relation_id(),
					item.getAddtime_ask_info_content(),
					item.getAddtime_doctor_info_id(),
					item.getAddtime_money(), "", item.getAddtime_week(),
					item.getAddtime_date(), item.getAddtime_time_info());
		}
		HttpPostUtil.getInstance().PostMoreFile(this, url, keys, values, map, new SureTimeCallback(this));
		
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.agreement_layout:
			Intent aggreementIntent = new Intent();
			aggreementIntent.setClass(this, UserAgreementActivity.class);
			// The agreement screen uses its own numbering: 0 becomes 2, 1 becomes 3 and 2 becomes
			// 4.
			if (flag == 0) {
				aggreementIntent.putExtra("flag", 2);
			} else if (flag == 1) {
				aggreementIntent.putExtra("flag", 3);
			} else if (flag == 2) {
				aggreementIntent.putExtra("flag", 4);
			}
			startActivity(aggreementIntent);
			break;
		case R.id.submit:
			// An unchecked box only shows a toast, and no request is made.
			if (agreeCheckBox.isChecked()) {
				if (flag == 0) {
					progressDialog.initDialog();
					// Each mode has its own endpoint pair: the attachment variant when haveRes is
					// "1", the plain post otherwise.
					if (haveRes.equals("1")) {
						postAskInfoWithPics(pictureMap.getMap(),SendConfig.INSERTONLINEASKINFOPICNEW,onlineAskInfo);
					} else {
						postAskInfo(
								SendConfig.INSERTONLINEASKINFO,
								onlineAskInfo);
					}
				} else if (flag == 1) {
					progressDialog.initDialog();
					if (haveRes.equals("1")) {
						postAskInfoWithPics(pictureMap.getMap(),SendConfig.INSERTONPHONEASKINFOPICNEW,phoneAskInfo);
					} else {
						postAskInfo(
								SendConfig.INSERTONPHONEASKINFO,
								phoneAskInfo);
					}
				} else if (flag == 2) {
					// Only the add-time branch sets a pay type on its bean before posting.
					addTimeAskInfo.setAddtime_pay_type("3");
					progressDialog.initDialog();
					if (haveRes.equals("1")) {
						postAskInfoWithPics(pictureMap.getMap(),SendConfig.INSERTONADDTIMEASKINFOPIC,addTimeAskInfo);
					} else {
						postAskInfo(
								SendConfig.INSERTONADDTIMEASKINFO,
								addTimeAskInfo);
					}
				}
			} else {
				Toast.makeText(this, "请同意用户协议！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, because every findViewById there depends on it.
		setContentView(R.layout.activity_suretime);
		// Registers this instance with the app's MyActivityUtils before the views are built.
		MyActivityUtils.getInstance().addActivity(this);
		initView();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng's MobclickAgent needs onPause and onResume in pairs to measure session time on
		// this screen.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	

}
