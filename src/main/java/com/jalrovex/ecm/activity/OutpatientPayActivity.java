/*
 * Confirms and pays for an outpatient booking whose details arrive as string extras from
 * OutpatientDetailedActivity. Tapping one of three pay rows calls selectPayType, which stores
 * payType 1 to 3. The pay button requires a logged-in user and a checked agreement box. For
 * payType 1 or 2 it calls insertOrder, whose PayOrderCallback receives the platform code; payType
 * 3 first asks for confirmation in a dialog. payWithWeChat, requestAlipayParam and updatePayState
 * are package-visible steps. refreshWXPay maps a WeChat result code to a pay state and reports it
 * for the orderId field, which is not assigned inside this class.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.pay.WxPayHelper;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.MyRemindDialog;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

public class OutpatientPayActivity extends Activity implements View.OnClickListener {
	private RelativeLayout payRowThird;

	private ImageView payIconThird;

	private MyNormalActionBar actionBar;

	private Button payButton;

	private ImageView payIconSecond;

	private ImageView payIconFirst;

	private RelativeLayout payRowSecond;

	private RelativeLayout payRowFirst;

	private MyHeadView doctorHeadView;

	private TextView doctorNameText, doctorPositionText, outTimeText,
			outAddressText, priceText;

	private LinearLayout payTypeRow;

	private LinearLayout agreementRow;

	private CheckBox agreeCheckBox;

	private TextView agreementLink;

	MyProgressDialog loadingDialog;// 数据加载时转圈的控件

	/**
	 * 0 means no method chosen; otherwise it is the chosen row index plus one.
	 */
	int payType = 0;

	private String doctorName = "", doctorIcon = "", doctorPosition = "",
			outTime = "", outAddress = "";
	String money = "";
	String outpatientSid = "";

	// 微信支付
	WxPayHelper payUtil; // 微信支付帮助类
	IWXAPI wxApi;
	
public	static  Activity thisActivity;
	
	// 支付结果处理
		  Handler handler= new PayResultHandler(this);
			/**
			 * Read by refreshWXPay; it stays empty unless code outside this class sets it.
			 */
			String orderId="";

	// 获取控件
	private void initViews() {
		actionBar = (MyNormalActionBar) findViewById(R.id.myNormal);// 标题栏
		actionBar.setCenterStr("支付");// 中间标题
		actionBar.setLeftRes(R.drawable.back_img);// 左边键的显示图片
		actionBar.setOnClickListener(this);
		loadingDialog = new MyProgressDialog(this);
		// 获取传入的数据
		doctorName = getIntent().getStringExtra("doctor_name");
		doctorIcon = getIntent().getStringExtra("doctor_icon");
		doctorPosition = getIntent().getStringExtra("doctor_position");
		outTime = getIntent().getStringExtra("out_time");
		outAddress = getIntent().getStringExtra("out_address");
		money = getIntent().getStringExtra("money");
		outpatientSid = getIntent().getStringExtra("sid");
		// 支付方式
		payButton = (Button) findViewById(R.id.book_btn);
		payIconSecond = (ImageView) findViewById(R.id.pay_icon_2);
		payIconFirst = (ImageView) findViewById(R.id.pay_icon_1);
		payIconThird = (ImageView) findViewById(R.id.pay_icon_3);
		payRowFirst = (RelativeLayout) findViewById(R.id.pay_row_1);
		payRowSecond = (RelativeLayout) findViewById(R.id.pay_row_2);
		payRowThird = (RelativeLayout) findViewById(R.id.pay_row_3);
		payButton.setOnClickListener(this);
		payRowFirst.setOnClickListener(this);
		payRowSecond.setOnClickListener(this);
		payRowThird.setOnClickListener(this);
		payTypeRow = (LinearLayout) findViewById(R.id.pay_type_row);
		payTypeRow.setOnClickListener(this);
		agreementRow = (LinearLayout) findViewById(R.id.agreement_row);
		agreeCheckBox = (CheckBox) findViewById(R.id.agree_checkbox);
		// Checked by default, so the agreement check passes unless the user unchecks the box.
		agreeCheckBox.setChecked(true);
		agreementRow.setOnClickListener(this);
		agreementLink = (TextView) findViewById(R.id.agreement_link);
		// setFlags replaces the paint flags with the underline flag alone.
		agreementLink.getPaint().setFlags(
				agreementLink.getPaint().UNDERLINE_TEXT_FLAG);
		// 医生信息
		doctorHeadView = (MyHeadView) findViewById(R.id.head_img);// 头像
		doctorNameText = (TextView) findViewById(R.id.doctor_name_text);
		doctorPositionText = (TextView) findViewById(R.id.doctor_job_text);
		outTimeText = (TextView) findViewById(R.id.out_time_text);
		outAddressText = (TextView) findViewById(R.id.out_address_text);
		priceText = (TextView) findViewById(R.id.price_text);

		doctorHeadView.setOutColor(0xffe2caab);// 头像外圈颜色
		doctorHeadView.setImageUrl(SendConfig.IMAGE_OSS + doctorIcon);// 名医头像路径
		doctorNameText.setText(doctorName);
		doctorPositionText.setText(doctorPosition);
		outAddressText.setText(outAddress);
		outTimeText.setText(outTime);
		priceText.setText("￥" + money);
	}

	// 选择支付方式
	private void selectPayType(int type) {
		// All three icons are reset before one is highlighted, so at most one shows as selected. A
		// type outside 0–2 leaves none highlighted and payType unchanged.
		payIconFirst.setImageResource(R.drawable.ic_launcher2);// 清掉原有图标
		payIconSecond.setImageResource(R.drawable.ic_launcher2);
		payIconThird.setImageResource(R.drawable.ic_launcher2);
		if (type == 0) {
			payIconFirst.setImageResource(R.drawable.ic_launcher);
			payType = 1;
		}
		if (type == 1) {
			payIconSecond.setImageResource(R.drawable.ic_launcher);
			payType = 2;
		}
		if (type == 2) {
			payIconThird.setImageResource(R.drawable.ic_launcher);
			payType = 3;
		}
	}

	/**
	 * Shows the loading dialog and posts orderId with pay_state; PayResultCallback receives both
	 * values as well.
	 */
	final void updatePayState(String orderId, String payState) {
		loadingDialog.initDialog();// 数据加载转圈的创建
		HttpPostUtil http = HttpPostUtil.getInstance();
		String url = http.getUrl(SendConfig.UPDATEOUTPATIENTPAYSTATE);
		String[] key = http.getStrArr("orderId", "pay_state");
		String[] value = http.getStrArr(orderId, payState);
		http.PostData(this, url, key, value,
				new PayResultCallback(this, payState, orderId));
	}



	/**
	 * 微信支付
	 * 
	 * @param orderId
	 * @param amount
	 */
	final void payWithWeChat(final String orderId, String amount, String title) {
		payUtil = new WxPayHelper();
		// The same app id string is given to createWXAPI and registerApp.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.registerApp("YOUR_WECHAT_APP_ID"); // 将该app注册到微信
		// Converts yuan to fen: "12.5" becomes 1250. The cast truncates, so "12.345" gives 1234. A
		// non-numeric amount makes new BigDecimal throw NumberFormatException.
		BigDecimal totalAmount=new BigDecimal(amount).multiply(new BigDecimal("100"));
		int realAmount=(int)Double.valueOf(totalAmount+"").doubleValue();
		// Arguments in order: orderId, title, amount in fen as a string, and title again.
		new WeixinPrepayTask(this).execute(
				orderId, title, realAmount+"",title
		);
	}

	/**
	 * 支付宝支付
	 */
	final void requestAlipayParam(String title, String content, String amount,
			String orderId) {
		HttpPostUtil http2 = HttpPostUtil.getInstance();
		String url = http2.getUrl(SendConfig.GETZFBPAYPARAM);
		// Four parallel pairs (title, content, money, orderId) are sent; the reply goes to
		// PrepayCallback.
		String[] keys = http2.getStrArr("title", "content", "money", "orderId");
		String[] values = http2.getStrArr(title, content, amount, orderId);
		http2.PostData(this, url, keys, values, new PrepayCallback(this));
	}

	/**
	 * 生成订单
	 */
	final void insertOrder(String userId, String outpatient_sid,
			String payPlatform) {
		HttpPostUtil http = HttpPostUtil.getInstance();
		String url = http.getUrl(SendConfig.INSERTOUTPATIENTORDER);
		String[] key = http.getStrArr("userId", "outpatient_sid",
				"pay_platform", "money");
		// The money sent is the amount field taken from the intent, not a parameter; payPlatform
		// is also handed to PayOrderCallback.
		String[] value = http.getStrArr(userId, outpatient_sid, payPlatform,
				money);
		http.PostData(this, url, key, value, new PayOrderCallback(this,
				payPlatform));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.book_btn:
			String userId = SharedPreferencesUtil.getPrefString(this,
					Config.SP_USERID, "");
			// With no stored user id, the else branch opens LoginActivity instead.
			if (userId != null && !userId.equals("")) {
				// The agreement is checked before the pay type, so an unchecked box takes priority
				// over a missing choice.
				if (!agreeCheckBox.isChecked()) {
					Toast.makeText(this, "请同意用户协议！", Toast.LENGTH_SHORT).show();
				} else {
					if (payType == 0) { // 未选择
						Toast.makeText(this, "请选择支付方式！", Toast.LENGTH_SHORT)
								.show();
					} else if (payType == 1) {
						// The loading dialog is shown before insertOrder posts the order request.
						loadingDialog.initDialog();
						insertOrder(userId, outpatientSid, "1");
					} else if (payType == 2) {
						loadingDialog.initDialog();
						insertOrder(userId, outpatientSid, "2");
									
						} else {
						// Pay type 3 creates no order here; PayDialogListener handles the user's
						// answer to this confirmation dialog.
						MyRemindDialog remindDialog = new MyRemindDialog(this);
						remindDialog
								.showDialog(
										"您确定进行预约吗？如预约成功后，临时不能赴约，需通过拨打400-000-0000，向客服取消订单，无故爽约超过2次，该账号将不予受理预约申请",
										"取消", "确定", new PayDialogListener(this));
					}
				}
			} else {
				MyCommonUtils.createIntent(this, LoginActivity.class, false);
			}

			break;
		case R.id.pay_row_1:
			selectPayType(0);
			break;
		case R.id.pay_row_2:
			selectPayType(1);
			break;
		case R.id.pay_row_3:
			selectPayType(2);
			break;
		case R.id.agreement_row:
			Intent intent2=new Intent();
			intent2.setClass(this,UserAgreementActivity.class);
			// Opens the user agreement screen with flag 1.
			intent2.putExtra("flag", 1);
			startActivity(intent2);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_outpatient_pay);

		initViews();
		MyActivityUtils.getInstance().addActivity(this);

		thisActivity = this;
	}

	/**
	 * Maps WeChat result codes to pay_state: 0 gives "1", -2 (user cancel) gives "2", and anything
	 * else (e.g. -1) gives "3". Both failure cases also show a failure toast. Each case reports
	 * the current orderId.
	 */
	public void refreshWXPay(int errCode) {
		// 支付结果 ,0成功
		if (errCode == 0) {
			// 支付成功
			updatePayState(orderId, "1");
		} else if (errCode == -2) {
			updatePayState(orderId, "2");
			Toast.makeText(this, "支付失败！", Toast.LENGTH_SHORT).show();
		} else {
			updatePayState(orderId, "3");
			Toast.makeText(this, "支付失败！", Toast.LENGTH_SHORT).show();
		}
	}
}
