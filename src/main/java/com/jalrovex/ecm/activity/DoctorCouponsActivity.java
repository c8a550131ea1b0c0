/*
 * Shows a shareable coupon for one doctor and one service type, then drives a WeChat share and a
 * coupon claim. initViews fills in the coupon from intent extras, opens the progress dialog and
 * posts a request that CouponsLoadCallback answers. The share button opens OnekeyShare with two
 * listener objects built with this activity. When the activity comes back to the front, onRestart
 * reads the package-visible shareResult field. It then either posts the claim through
 * receiveCoupon or shows a message and closes the dialog.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.wechat.friends.Wechat;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.onekeyshare.OnekeyShare;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.headicon.CircleImageView;

public class DoctorCouponsActivity extends Activity implements
		android.view.View.OnClickListener {

	private MyNormalActionBar actionBar;

	private RelativeLayout couponLayout;

	private TextView nameText, typeText, couponText, descText;
	
	private CircleImageView avatar;

	private Button shareButton;

	private String userId, doctorName;
	String doctorInfoId;

	private int shareType;

	/**
	 * receiveCode starts empty and is sent as it stands by receiveCoupon.
	 */
	String icon, receiveCode = "";
	
	MyProgressDialog progressDialog;

	/**
	 * 0 means no result has been recorded; onRestart treats 1 as success, 2 as failure, 3 as
	 * cancelled, and any other value, including 0, as a failure.
	 */
	int shareResult = 0;

	private void initViews() {

		progressDialog = new MyProgressDialog(this);

		icon = getIntent().getStringExtra("icon");
		doctorName = getIntent().getStringExtra("name");
		shareType = getIntent().getIntExtra("shareType", 0);// 1：在线咨询，2：电话咨询，3：门诊预约
		doctorInfoId = getIntent().getStringExtra("doctor_info_id");
		// Falls back to an empty string when no user id is stored, and that empty value is then
		// sent in the claim.
		userId = SharedPreferencesUtil.getPrefString(
				DoctorCouponsActivity.this, Config.SP_USERID, "");

		actionBar = (MyNormalActionBar) findViewById(R.id.activity_doctor_coupons_actionbar);
		actionBar.setCenterStr("分享");
		actionBar.setLeftRes(R.drawable.action_back_selector);
		actionBar.setOnClickListener(this);

		couponLayout = (RelativeLayout) findViewById(R.id.activity_doctor_coupons_layout);
		nameText = (TextView) findViewById(R.id.activity_doctor_coupons_name_text);
		typeText = (TextView) findViewById(R.id.activity_doctor_coupons_type_text);
		avatar = (CircleImageView) findViewById(R.id.activity_doctor_coupons_image_avatar);
		avatar.setBorderWidth(4);
		avatar.setBorderColor(Color.WHITE);
		ImageLoader.getInstance().displayImage(SendConfig.IMAGE_OSS + icon, avatar);
		couponText = (TextView) findViewById(R.id.activity_doctor_coupons_coupon_text);
		couponText.setText("【" + doctorName + "】");
		// Each type picks its own label, background and text colour; any other value keeps the
		// layout's defaults and leaves typeText as it was.
		if (shareType == 1) {
			// 在线
			typeText.setText("在线咨询");
			couponLayout
					.setBackgroundResource(R.drawable.shape_coupon_purple_tuwen);
			nameText.setTextColor(0xffb4480f);
			typeText.setTextColor(0xffb4480f);
		} else if (shareType == 2) {
			// 电话
			typeText.setText("电话咨询");
			couponLayout
					.setBackgroundResource(R.drawable.shape_coupon_green_dianhua);
			nameText.setTextColor(0xff8f6a01);
			typeText.setTextColor(0xff8f6a01);
		} else if (shareType == 3) {
			// 门诊
			typeText.setText("门诊预约");
			couponLayout
					.setBackgroundResource(R.drawable.shape_coupon_blue_mengzhen);
			nameText.setTextColor(0xff43616b);
			typeText.setTextColor(0xff43616b);
		}

		descText = (TextView) findViewById(R.id.activity_doctor_coupons_desc_text);
		// This must come after the branch above because it embeds typeText's current label; for
		// example, type 2 gives a sentence offering a free phone consultation.
		descText.setText("        名医体验券，您可以将此体验券分享给您的微信好友，领取此优惠券可以获得"
				+ doctorName
				+ "医生的一次免费"
				+ typeText.getText().toString()
				+ "服务体验机会，赶快点击下方分享给好友，将健康分享给您的好友吧！");
		
		shareButton = (Button) findViewById(R.id.activity_doctor_coupons_share_button);
		shareButton.setOnClickListener(this);

		progressDialog.initDialog();
		loadGuid();
	}

	/**
	 * Posts with empty key and value arrays; CouponsLoadCallback handles the reply.
	 */
	private void loadGuid() {
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETGUID);
		HttpPostUtil.getInstance().PostData(DoctorCouponsActivity.this, url,
				new String[] {}, new String[] {},
				new CouponsLoadCallback(DoctorCouponsActivity.this));
	}

	/**
	 * Claims the coupon for the stored user and this doctor, sending shareType as a decimal
	 * string, so 3 becomes "3".
	 */
	private void receiveCoupon() {
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.UPDATEUSERCOUPONSFORDOCTOR);
		String[] keyArr = HttpPostUtil
				.getInstance()
				.getStrArr("user_info_id", "doctor_info_id", "serviceType",
						"receiveCode");
		String[] valueArr = HttpPostUtil.getInstance().getStrArr(userId,
				doctorInfoId, shareType + "", receiveCode);
		HttpPostUtil.getInstance().PostData(DoctorCouponsActivity.this, url,
				keyArr, valueArr,
				new ShareCallback(DoctorCouponsActivity.this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;

		case R.id.activity_doctor_coupons_share_button:
			// The dialog opens before the share sheet is shown; offline, it is closed at once and
			// a network message is shown instead.
			if (MyCommonUtils.isNetworkAvailable(getApplicationContext())) {
				progressDialog.initDialog();
				OnekeyShare oks = new OnekeyShare();
				oks.setTitle("E中医");
				oks.setDialogMode();
				oks.disableSSOWhenAuthorize();
				//微信好友
				oks.setPlatform(Wechat.NAME);
				
				oks.setShareContentCustomizeCallback(new CouponShareParamsListener(DoctorCouponsActivity.this));
				oks.setCallback(new ShareResultListener(DoctorCouponsActivity.this));
				oks.show(DoctorCouponsActivity.this);
			}else{
				progressDialog.closeDialog();
				Toast.makeText(getApplicationContext(), "请检查您的网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_coupons);
		MyActivityUtils.getInstance().addActivity(DoctorCouponsActivity.this);

		initViews();
	}

	/**
	 * Android calls this when the stopped activity comes back to the front, such as after the
	 * share flow. Result 1 posts the claim and leaves the dialog open. Results 2 and 3 show
	 * share-failed and share-cancelled messages, and any other value shows a second failure
	 * message; each of these three paths closes the dialog.
	 */
	@Override
	protected void onRestart() {
		//得到分享结果
		if(shareResult == 1){
			//分享成功
			receiveCoupon();
		}else if(shareResult == 2){
			Toast.makeText(DoctorCouponsActivity.this, "分享失败1",
					Toast.LENGTH_SHORT).show();
            progressDialog.closeDialog();
		}else if(shareResult == 3){
			Toast.makeText(DoctorCouponsActivity.this, "取消分享",
					Toast.LENGTH_SHORT).show();
            progressDialog.closeDialog();
		}else{
			Toast.makeText(DoctorCouponsActivity.this, "分享失败2",
					Toast.LENGTH_SHORT).show();
            progressDialog.closeDialog();
		}
		super.onRestart();
	}
}
