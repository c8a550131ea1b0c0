/*
 * Books a paid video consultation with a doctor whose sid, name, icon and price arrive as Intent
 * extras. Every tap goes through onClick. The time row calls loadVideoDates, and showTimeDialog
 * lists doctorVideos and writes the chosen slot's date, time, price and sid into the views and
 * into videoMoney and videoSid. The hospital row opens a picker whose answer lands in
 * onActivityResult. Submitting posts the user, hospital, price and slot sid once both a time and a
 * hospital are shown, while refreshWXPay turns a WeChat result code into a payment state that
 * updateOrderState posts for the orderId field.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.SelectSingleAdapter;
import com.jalrovex.ecm.bean.DoctorVideoBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.pay.WxPayHelper;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.utils.ToastUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.MySelectDialog;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SendVideoOrderActivity extends Activity implements
		OnClickListener {
	private String doctorSid;// 预约医生sid
	private String doctorIcon;// 预约医生icon
	private String doctorName;// 预约医生姓名
	/**
	 * Shared by every network call here: each request method opens it with initDialog before
	 * posting.
	 */
	MyProgressDialog progressDialog;
	/**
	 * Starts empty; refreshWXPay sends whatever value this holds at the moment a WeChat result
	 * arrives.
	 */
	String orderId = "";

	private MyNormalActionBar actionBar;
	private TextView submitButton;// 确认预约按钮

	private MyHeadView doctorHeadView;// 医生头像
	private TextView doctorNameView;// 医生姓名
	private TextView moneyView;// 支付金额

	private RelativeLayout timeLayout;// 选择时间
	private RelativeLayout hospitalLayout;// 就诊医院
	private ImageView wechatCheck;
	private ImageView alipayCheck;// 支付方式选择
	private RelativeLayout wechatLayout;
	private RelativeLayout alipayLayout;
	SimpleDateFormat dateFormat;
	TextView dateText;// 选择时间
	TextView timeText;// 选择时间
	private TextView hospitalText;// 选择医院

	/**
	 * Set only in onActivityResult; hospitalSid is the value submitted as toHospitalSid,
	 * hospitalName only mirrors the label.
	 */
	private String hospitalName, hospitalSid;// 已选择医院
	/**
	 * Must match the code checked in onActivityResult, otherwise the picked hospital is ignored.
	 */
	private final int hospitalRequestCode = 9999;
	/**
	 * Seeded from the Intent extras and overwritten when a slot is picked in showTimeDialog, so
	 * the order always carries the last slot chosen.
	 */
	String videoMoney, videoSid;
	private String videoDate;
	int payType = 0;// 0：微信；1：支付宝
	/**
	 * Static handle to the most recently created instance, assigned in onCreate.
	 */
	public static Activity thisActivity;
	WxPayHelper payHelper;
	IWXAPI wxApi;
	/**
	 * showTimeDialog builds its rows from this list in order, so a dialog position indexes
	 * straight back into it; an empty list gives an empty dialog.
	 */
	List<DoctorVideoBean> doctorVideos = new ArrayList<DoctorVideoBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_order_video);
		initView();
		MyActivityUtils.getInstance().addActivity(this);
		thisActivity = this;
	}

	private void initView() {
		// One formatter serves both the dialog rows and dateText, so the row and the field show
		// the same day format.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		progressDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.action_bar);
		actionBar.setLeftRes(R.drawable.modify_black_ic);
		actionBar.setCenterStr("视频问诊");
		actionBar.setOnClickListener(this);
		// Any missing extra comes back as null; the videoSid check below treats null, empty and
		// the literal "null" alike as "no slot preselected".
		doctorSid = getIntent().getStringExtra("doctorSid");
		doctorIcon = getIntent().getStringExtra("doctorIcon");
		doctorName = getIntent().getStringExtra("doctorName");
		videoMoney = getIntent().getStringExtra("videoMoney");
		videoSid = getIntent().getStringExtra("videoSid");
		videoDate = getIntent().getStringExtra("videoDate");

		submitButton = (TextView) findViewById(R.id.submit_order);
		submitButton.setOnClickListener(this);

		doctorHeadView = (MyHeadView) findViewById(R.id.doctor_head);
		doctorNameView = (TextView) findViewById(R.id.doctor_name);
		moneyView = (TextView) findViewById(R.id.pay_money);
		doctorHeadView.setOutColor(0xffe2c9ab);
		// The image URL is the SendConfig.IMAGE_OSS prefix followed directly by the icon path.
		doctorHeadView.setImageUrl(SendConfig.IMAGE_OSS + doctorIcon);
		doctorNameView.setText(doctorName + "医生");
		moneyView.setText("¥" + videoMoney + "元/次");

		timeLayout = (RelativeLayout) findViewById(R.id.time_layout);
		hospitalLayout = (RelativeLayout) findViewById(R.id.hospital_layout);
		timeLayout.setOnClickListener(this);
		hospitalLayout.setOnClickListener(this);

		wechatCheck = (ImageView) findViewById(R.id.wechat_check);
		alipayCheck = (ImageView) findViewById(R.id.alipay_check);
		wechatLayout = (RelativeLayout) findViewById(R.id.wechat_layout);
		alipayLayout = (RelativeLayout) findViewById(R.id.alipay_layout);
		wechatLayout.setOnClickListener(this);
		alipayLayout.setOnClickListener(this);

		dateText = (TextView) findViewById(R.id.date_text);
		timeText = (TextView) findViewById(R.id.time_text);
		hospitalText = (TextView) findViewById(R.id.hospital_text);
		hospitalText.setHint("请选择医院");
		// With a preselected slot only its date is filled and the time is left as a hint. Either
		// way timeText holds no real text yet, and getText returns text, not hint, so submit stays
		// blocked until a slot is picked from the dialog.
		if (videoSid != null && !videoSid.equals("")
				&& !videoSid.equals("null")) {
			dateText.setText(videoDate);
			timeText.setHint("请选择问诊时间");
		} else {
			dateText.setHint("请选择问诊时间");
			timeText.setText("");
		}
		// WeChat is the default payment method.
		selectPayType(0);
	}

	/**
	 * Clears both radios first so exactly one ends up checked; any flag other than 0 counts as
	 * Alipay, e.g. selectPayType(5) sets payType to 1.
	 */
	private void selectPayType(int flag) {
		wechatCheck.setImageResource(R.drawable.select_non_radio_ic);
		alipayCheck.setImageResource(R.drawable.select_non_radio_ic);
		if (flag == 0) {
			wechatCheck.setImageResource(R.drawable.select_radio_ic);
			payType = 0;
		} else {
			alipayCheck.setImageResource(R.drawable.select_radio_ic);
			payType = 1;
		}
	}

	/**
	 * 就诊时间选择弹出框
	 */
	final void showTimeDialog() {
		// Row i reads "<yyyy-MM-dd> <timeInfo>" for doctorVideos entry i, keeping row positions
		// aligned with list indexes.
		final List<String> strs = new ArrayList<String>();
		for (int i = 0; i < doctorVideos.size(); i++) {
			strs.add(dateFormat.format(doctorVideos.get(i).getVideoDate())
					+ " " + doctorVideos.get(i).getTimeInfo());
		}

		SelectSingleAdapter adapter = new SelectSingleAdapter(this, strs, 0);
		MySelectDialog dialog = new MySelectDialog(this);
		dialog.show("请选择就诊时间", adapter, new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Taking the slot's price and sid replaces the ones carried in from the Intent,
				// and moneyView is refreshed to match.
				dateText.setText(dateFormat.format(doctorVideos.get(position)
						.getVideoDate()));
				timeText.setText(doctorVideos.get(position).getTimeInfo());
				videoMoney = doctorVideos.get(position).getMoney() + "";
				videoSid = doctorVideos.get(position).getSid();

				moneyView.setText("¥" + videoMoney + "元/次");
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Accepts the result only when it carries a non-empty hospital name; a cancelled picker
		// delivers null data and keeps the previous choice. resultCode is not consulted.
		if (requestCode == hospitalRequestCode && data != null
				&& data.getStringExtra("hospitalName") != null
				&& !data.getStringExtra("hospitalName").equals("")) {
			hospitalName = data.getStringExtra("hospitalName");
			hospitalSid = data.getStringExtra("hospitalSid");
			hospitalText.setText(data.getStringExtra("hospitalName"));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.submit_order:
			// Validates the visible text instead of a field, so a slot counts as chosen only once
			// the dialog has written timeText.
			if (timeText.getText() == null || timeText.getText().toString().equals("")) {
				ToastUtil.getShortToastByString(this, "请选择就诊时间");
			} else if (hospitalText.getText() == null
					|| hospitalText.getText().toString().equals("")) {
				ToastUtil.getShortToastByString(this, "请选择就诊医院");
			} else {
				 // userId falls back to an empty string when none is stored; payType is not part
				 // of this request.
				 sendVideoOrder(SharedPreferencesUtil.getPrefString(this,
				 Config.SP_USERID, ""), hospitalSid, videoMoney, videoSid);
			}
			break;
		case R.id.wechat_layout:
			selectPayType(0);
			break;
		case R.id.alipay_layout:
			selectPayType(1);
			break;
		case R.id.time_layout:
			loadVideoDates();
			break;
		case R.id.hospital_layout:
			Intent intent = new Intent();
			intent.setClass(this, VideoSelectHospitalActivity.class);
			// The picker is opened with flag 1, and its reply is matched through
			// hospitalRequestCode.
			intent.putExtra("flag", 1);
			startActivityForResult(intent, hospitalRequestCode);
			break;
		default:
			break;
		}

	}
	final void startWxPay(String title, String wxMoney, String hospitalPayOrder) {
		payHelper = new WxPayHelper();
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		wxApi.registerApp("YOUR_WX_APP_ID");
		// Converts yuan to fen with exact BigDecimal multiplication, then truncates: "50" gives
		// 5000, "0.015" gives 1.5 and then 1.
		Double d = new BigDecimal(wxMoney).multiply(new BigDecimal("100"))
				.doubleValue();
		d = Double.valueOf("" + d);
		int total_fee = d.intValue();
		WechatPrepayTask wtask = new WechatPrepayTask(this);
		// The order number is passed as both the second and the fourth argument.
		wtask.execute(title, hospitalPayOrder, total_fee + "",
				hospitalPayOrder);
	}

	/**
	 * The payType parameter shadows the field of the same name. The callback receives state so
	 * that it can react to the outcome that was sent.
	 */
	final void updateOrderState(String orderId, String state, String payType) {
		progressDialog.initDialog();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.UPDATEVIDEOORDERSTATE);
		String[] p1 = HttpPostUtil.getInstance().getStrArr("orderId",
				"payState", "payType");
		String[] p2 = HttpPostUtil.getInstance().getStrArr(orderId, state,
				payType);
		HttpPostUtil.getInstance().PostData(this, url, p1, p2,
				new VideoPayResultCallback(this,state));
	}

	// 获取医生排班
	private void loadVideoDates() {
		// Only doctorSid is sent; VideoOrderCallback handles the reply.
		progressDialog.initDialog();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.DOCTORVIDEODATELIST);

		HttpPostUtil.getInstance().PostData(this, url,
				new String[] { "doctorSid" },
				new String[] { doctorSid }, new VideoOrderCallback(this));
	}

	// 提交预约信息
	private void sendVideoOrder(String userId, String hospitalSid,
			String video_money, String video_sid) {

		// Parameter order in the two arrays must line up: userId, toHospitalSid, money, videoSid.
		progressDialog.initDialog();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.SENDVIDEOORDER);

		HttpPostUtil.getInstance().PostData(
				this,
				url,
				new String[] { "userId", "toHospitalSid", "money", "videoSid" },
				new String[] { userId, hospitalSid, video_money, video_sid },
				new SendVideoOrderCallback(this));
	}
	
	/**
	 * Renames its arguments to the server keys title, content, money and orderId; unlike the other
	 * requests it opens no progress dialog.
	 */
	final void requestAlipayParam(String subject,String body,String total_fee,String preInHospitalSid){
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETZFBPAYPARAM);
		String[] p1 = HttpPostUtil
				.getInstance().getStrArr("title","content","money","orderId");
		String[] p2 = HttpPostUtil
				.getInstance().getStrArr(subject,body,total_fee,preInHospitalSid);
		HttpPostUtil.getInstance().PostData(this, url, p1, p2,
				new VideoAlipayParamCallback(this));
	}
	
	
	public void refreshWXPay(int state) {
		// WeChat code 0 maps to state "1", -2 (cancelled) to "2", and every other code to "3".
		// This path always reports payType "1".
		if (state == 0) {// 支付成功
			updateOrderState(orderId, "1", "1");
		} else if (state == -2) {// 交易取消
			updateOrderState(orderId, "2", "1");
			Toast.makeText(this, "支付失败！", Toast.LENGTH_SHORT).show();
		} else {// 支付失败
			updateOrderState(orderId, "3", "1");
			Toast.makeText(this, "支付失败！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Created by the field initializer, so it exists before onCreate runs.
	 */
	Handler handler = new VideoPayHandler(this);
}
