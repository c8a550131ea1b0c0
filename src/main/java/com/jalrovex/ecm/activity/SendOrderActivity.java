/*
 * Order confirmation and payment screen for the three consult types. initView reads the type, ids,
 * price and back target from the intent, fills the price labels and icons, then requests the
 * doctor's summary. Pressing pay needs a payment method checked. A zero amount skips payment and
 * calls updatePayInfo("100"). Otherwise it starts WeChat Pay through WxPayTask, or requests Alipay
 * parameters from the server. A successful WeChat result reaches refreshWXPay, which calls
 * updatePayInfo("1"). updatePayInfo posts to the endpoint for the consult type, and showPaySuccess
 * finishes the earlier booking screens and shows a confirmation dialog.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.pay.WxPayHelper;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.MyRemindDialog;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;

public class SendOrderActivity extends Activity implements OnClickListener {
	/**
	 * Static self-reference, set in onCreate.
	 */
	public static Activity thisActivity;
	private MyNormalActionBar actionBar;
	MyProgressDialog progressDialog;
	MyHeadView headView;
	// 在线 1、电话 2、门诊 3
	int consultType;
	LinearLayout couponLayout;
	TextView titleText, hospitalText, doctorText, totalText, couponText;
	private TextView typeText, moneyText, countText, totalPriceText;
	private ImageView consultIcon;
	private ImageView typeIcon;
	CheckBox wechatCheck, aliPayCheck;
	private LinearLayout wechatLayout, aliPayLayout;
	private Button payButton;
	private String doctorInfoId = "";
	String askInfoId = "";
	/**
	 * 1 means the screen was opened from the order list, and back then goes to MyOrderActivity.
	 */
	private int backWhere = 0;
	/**
	 * Sent with every pay-status update; empty unless set elsewhere.
	 */
	String couponsSid = "";
	// 支付类型 微信 1 ;优惠劵支付 100
	String payType = "";
	/**
	 * Starts at "0.00" and is never assigned in this class, so as shown, pay takes the zero-amount
	 * branch.
	 */
	String amount = "0.00";

	private void initView() {
		progressDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.action_bar);
		actionBar.setCenterStr("提交订单");
		actionBar.setLeftRes(R.drawable.icon_back);
		actionBar.setOnClickListener(this);
		// A missing extra gives 0, which matches none of the type branches.
		consultType = getIntent().getIntExtra("flag", 0);
		typeIcon = (ImageView) findViewById(R.id.iv_type_icon);
		backWhere = getIntent().getIntExtra("backwhere", 0);
		titleText = (TextView) findViewById(R.id.tv_title);
		hospitalText = (TextView) findViewById(R.id.tv_hospital);
		doctorText = (TextView) findViewById(R.id.tv_doctor);
		typeText = (TextView) findViewById(R.id.tv_type_price);
		moneyText = (TextView) findViewById(R.id.tv_money);
		countText = (TextView) findViewById(R.id.tv_count);
		totalPriceText = (TextView) findViewById(R.id.tv_total);

		payButton = (Button) findViewById(R.id.btn_pay);
		payButton.setOnClickListener(this);

		couponLayout = (LinearLayout) findViewById(R.id.layout_coupon);
		totalText = (TextView) findViewById(R.id.tv_money_total);
		couponText = (TextView) findViewById(R.id.tv_coupon);
		headView = (MyHeadView) findViewById(R.id.iv_head_icon);
		headView.setOutColor(0xffE2CAAB);

		wechatCheck = (CheckBox) findViewById(R.id.cb_wechat);
		aliPayCheck = (CheckBox) findViewById(R.id.cb_ali_pay);
		consultIcon = (ImageView) findViewById(R.id.iv_consult_icon);

		wechatCheck
				.setOnCheckedChangeListener(new WechatCheckedChangeListener(this));
		aliPayCheck
				.setOnCheckedChangeListener(new AliCheckedChangeListener(this));

		wechatLayout = (LinearLayout) findViewById(R.id.layout_wechat);
		aliPayLayout = (LinearLayout) findViewById(R.id.layout_ali_pay);
		wechatLayout.setOnClickListener(this);
		aliPayLayout.setOnClickListener(this);
		doctorInfoId = getIntent().getStringExtra("doctor_info_id");
		askInfoId = getIntent().getStringExtra("ask_info_id");
		// The price string is shown unchanged: "30.00" gives unit price 30.00, "¥30.00*1=" and
		// total "¥30.00".
		payMoney = getIntent().getStringExtra("pay_money");
		orderId = getIntent().getStringExtra("order_id");
		moneyText.setText(payMoney);
		countText.setText("¥" + payMoney + "*1=");
		totalPriceText.setText("¥" + payMoney);

		if (consultType == 1) {
			consultIcon.setImageResource(R.drawable.icon_txwzmhh_ddqr);
			typeIcon.setImageResource(R.drawable.icon_zxtwz_ddqr);
			typeText.setText("图文咨询");
		} else if (consultType == 2) {
			consultIcon.setImageResource(R.drawable.icon_dhmh_ddqr);
			typeIcon.setImageResource(R.drawable.icon_djdd_ddqr);
			typeText.setText("电话咨询");
		} else if (consultType == 3) {
			consultIcon.setImageResource(R.drawable.icon_menzhen_ddqr);
			typeIcon.setImageResource(R.drawable.icon_djdd_ddqr);
			typeText.setText("门诊加号");
		}
		progressDialog.initDialog();
		loadDoctorInfo(doctorInfoId);
	}

	/**
	 * @param toType
	 *            支付类型 微信 1 ;优惠劵支付 100
	 */
	final void updatePayInfo(String toType) {
		if (consultType == 1) {
			progressDialog.initDialog();
			submitPay(SendConfig.UPDATEPAYINFOFORONLINE, askInfoId, toType,
					couponsSid);

		} else if (consultType == 2) {
			progressDialog.initDialog();
			submitPay(SendConfig.UPDATEPAYINFOFORPHONE, askInfoId, toType,
					couponsSid);
		} else if (consultType == 3) {
			progressDialog.initDialog();
			submitPay(SendConfig.UPDATEPAYINFOFORADDTIME, askInfoId, toType,
					couponsSid);
		}
	}

	/**
	 * Created with this activity at construction time.
	 */
	Handler handler = new SendOrderHandler(this);
	String payMoney;
	private String orderId = "";

	/**
	 * Converts the yuan string to whole fen. "12.34" times 100 is 1234.00, giving 1234, and
	 * "0.015" becomes 1.5 and truncates to 1. A non-numeric amount throws NumberFormatException.
	 * orderId is passed in both the second and fourth task parameters.
	 */
	private void startWechatPay(String title, String amount) {
		payHelper = new WxPayHelper();
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		BigDecimal big = new BigDecimal(amount).multiply(new BigDecimal("100"));
		Double fen = Double.valueOf("" + big);
		int price = fen.intValue();
		new WxPayTask(
				this)
				.execute(new String[] { title, orderId,
						price + "", orderId });
	}

	WxPayHelper payHelper;
	IWXAPI wxApi;

	/**
	 * errCode 0 marks the order paid with type "1". Any other code only shows a toast and leaves
	 * the order status unchanged.
	 */
	public void refreshWXPay(int errCode) {
		if (errCode == 0) {
			updatePayInfo("1");
		} else {
			Toast.makeText(SendOrderActivity.this, "支付失败！", Toast.LENGTH_SHORT)
					.show();
			return;
		}
	}

	/**
	 * 查询优惠券
	 */
	final void loadCoupons() {
		String apiUrl = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETCOUPONSTOPAY);
		String phone = SharedPreferencesUtil.getPrefString(
				SendOrderActivity.this, Config.SP_PHONE, "");
		String[] keys = { "phoneNum", "info_type" };
		String[] values = { phone, consultType + "" };
		HttpPostUtil.getInstance().PostData(SendOrderActivity.this, apiUrl,
				keys, values, new CouponsCallback(this));
	}

	/**
	 * 服务器端获取医生的基本信息
	 * 
	 * @param doctorInfoId
	 */
	private void loadDoctorInfo(String doctorInfoId) {
		// 获取医生的简约信息
		String apiUrl = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETDOCTORSIMPLEINFOBYID);
		String[] keys = HttpPostUtil.getInstance().getStrArr("doctor_info_id");
		String[] values = HttpPostUtil.getInstance().getStrArr(doctorInfoId);
		// The key and value arrays are paired by position.
		HttpPostUtil.getInstance().PostData(SendOrderActivity.this, apiUrl,
				keys, values, new DoctorInfoCallback(this));
	}

	/**
	 * 服务器端支付成功后，更改订单状态
	 * 
	 * @param apiUrl
	 */
	private void submitPay(String apiUrl, String askInfoId, String toType,
			String couponsSid2) {
		apiUrl = HttpPostUtil.getInstance().getUrl(apiUrl);
		String[] keys = { "ask_info_id", "payType", "couponsSid" };
		String[] values = { askInfoId, toType, couponsSid2 };
		HttpPostUtil.getInstance().PostData(SendOrderActivity.this, apiUrl,
				keys, values, new PayInfoUpdateCallback(this));
	}

	/**
	 * Finishes each earlier screen in the booking flow whose static reference is set, so back
	 * navigation does not return to them. The endpoint key is passed on to the dialog listener.
	 */
	final void showPaySuccess(String apiUrl) {
		if (OnLineReferActivity.activity != null) {
			OnLineReferActivity.activity.finish();
		}
		if (SureTimeActivity.activity != null) {
			SureTimeActivity.activity.finish();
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
		new MyRemindDialog(SendOrderActivity.this).showDialog("支付成功！",
				"我知道了", "去看看", new PaySuccessDialogListener(this, apiUrl));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_order);
		MyActivityUtils.getInstance().addActivity(this);
		// Set before initView so the reference exists once callbacks arrive.
		thisActivity = this;
		initView();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			// 1 opens the order list; any other value just closes this screen.
			if (backWhere == 1) {// 从订单进入的
				MyCommonUtils.createIntent(this, MyOrderActivity.class, true);
			} else {
				finish();
			}
			break;
		case R.id.layout_wechat:
			// A tapped row checks its own box and clears the other, so at most one method is
			// chosen; the check-change listeners also see these changes.
			wechatCheck.setChecked(true);
			aliPayCheck.setChecked(false);
			break;
		case R.id.layout_ali_pay:
			wechatCheck.setChecked(false);
			aliPayCheck.setChecked(true);
			break;
		case R.id.btn_pay:// 去支付
			// Returns before the progress dialog is shown.
			if (!wechatCheck.isChecked() && !aliPayCheck.isChecked()) {
				Toast.makeText(this, "请选择支付方式！", Toast.LENGTH_SHORT).show();
				return;
			}
			String title = "";
			String aliTitle = "";
			if (consultType == 1) {
				title = "E中医在线咨询服务";
				aliTitle = "在线图文语音咨询";
			} else if (consultType == 2) {
				title = "E中医电话咨询服务";
				aliTitle = "一刻钟专属电话咨询";
			} else if (consultType == 3) {
				title = "E中医门诊预约服务";
				aliTitle = "门诊加号绿色通道";
			}
			progressDialog.initDialog();
			MyLog.e("DDDDDDDDDDDDDDDDDDDDDDDDDD", amount);
			// 微信
			if (wechatCheck.isChecked()) {
				// The zero test compares strings exactly: "0.00" and "0" take the coupon route,
				// but "0.0" would go on to WeChat Pay.
				if (amount.equals("0.00") || amount.equals("0")) {
					updatePayInfo("100");
				} else {
					startWechatPay(title, amount);
				}
			} else {// 支付宝
				if (amount.equals("0.00") || amount.equals("0")) {
					updatePayInfo("100");
				} else {
					// The amount is passed as a string, with the Alipay title used as the content.
					requestAliPayParams(title, aliTitle, amount + "", orderId);
				}
			}

			break;

		default:
			break;
		}
	}

	/**
	 * 服务器端去支付宝拿支付信息
	 * 
	 * @param title
	 * @param content
	 * @param money
	 * @param orderId
	 */
	private void requestAliPayParams(String title, String content,
			String money, String orderId) {
		// Posts title, content, money and orderId to the server; AliPayParamCallback receives the
		// parameters it returns.
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETZFBPAYPARAM);
		String[] keys = HttpPostUtil.getInstance().getStrArr("title",
				"content", "money", "orderId");
		String[] values = HttpPostUtil.getInstance().getStrArr(title, content,
				money, orderId);
		HttpPostUtil.getInstance().PostData(SendOrderActivity.this, url, keys,
				values, new AliPayParamCallback(this));
	}
}
