/*
 * Shows one outpatient appointment order: doctor, price, date, pharmacy, order state and a QR
 * image built from the order's QR string. initViews picks the data source from the intent's "flag"
 * extra: 2 means a POST for the "orderID" extra through requestOrderDetail, and any other value
 * reads a serialized MyOutPatientOrderListBean from "data" and calls fillData at once. fillData
 * fills the views, starts a location client whose listener rewrites the pharmacy line with the
 * distance to the order's coordinates, and draws the QR image. onClick collapses or expands the
 * doctor description, opens the location map, posts a cancel request, closes the page or opens the
 * share dialog.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.google.zxing.WriterException;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.MyOutPatientOrderListBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.onekeyshare.OnekeyShare;
import com.jalrovex.ecm.onekeyshare.OutpatientShareParams;
import com.jalrovex.ecm.utils.BDUtils;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 门诊预约详情页面
 */
public class OutPatientOrderDetailedActivity extends Activity implements View.OnClickListener {
	private MyNormalActionBar actionBar;
	/**
	 * Read by fillData, the location listener, sharing and the map click, so each of those needs
	 * it non-null; on the non-2 flag path it is set before fillData runs.
	 */
	MyOutPatientOrderListBean orderBean;
	private MyHeadView doctorHead;
	private TextView nameView;
	private TextView positionView;
	private TextView hospitalView;
	private LinearLayout expandLayout;
	private ImageView expandIcon;
	private TextView specialDesView;
	private TextView priceView;
	private TextView originalPriceView;
	private TextView dateView;
	private TextView drugshopView;
	TextView medicalView;
	LocationClient locationClient;
	private ImageView mapIcon;
	private RelativeLayout locationLayout;
	private TextView orderStateView;

	private TextView expandText;
	private ImageView qrImage;
	private Bitmap qrBitmap;
	private Bitmap logoBitmap;
	private LinearLayout contentLayout;
	private Button cancelButton;
	/**
	 * Number of text lines the doctor description shows while collapsed; fillData and the collapse
	 * branch of onClick both use it.
	 */
	private int collapsedLines = 3;
	/**
	 * True while the description is clipped to collapsedLines, so the next click on the expand row
	 * grows it; fillData starts it clipped.
	 */
	private boolean expanded = true;
	MyProgressDialog loadingDialog;
	/**
	 * Copied from the "flag" extra; only the value 2 selects the network path.
	 */
	private int flag = 0;
	/**
	 * Kept so the cancel button can send it; set from the intent on either path, empty until then.
	 */
	private String orderId = "";

	private void initViews() {
		loadingDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.view_action_bar);
		actionBar.setCenterStr("订单信息");
		actionBar.setRightIvRes(R.drawable.my_message_share);
		actionBar.setLeftRes(R.drawable.my_message_back);
		// The action bar gets this activity as listener; the left_button and right_image cases in
		// onClick handle back and share.
		actionBar.setOnClickListener(this);

		doctorHead = (MyHeadView) findViewById(R.id.head_item);
		nameView = (TextView) findViewById(R.id.tv_order_detailed_name);
		positionView = (TextView) findViewById(R.id.tv_order_detailed_position);
		hospitalView = (TextView) findViewById(R.id.tv_order_detailed_hospital);
		expandLayout = (LinearLayout) findViewById(R.id.ll_order_detailed_expand);
		expandLayout.setOnClickListener(this);
		expandIcon = (ImageView) findViewById(R.id.iv_order_detailed_expand);
		specialDesView = (TextView) findViewById(R.id.tv_order_detailed_specialdes);

		priceView = (TextView) findViewById(R.id.tv_order_detailed_price);
		originalPriceView = (TextView) findViewById(R.id.tv_order_detailed_original_price);
		dateView = (TextView) findViewById(R.id.tv_order_detailed_date);
		drugshopView = (TextView) findViewById(R.id.tv_order_detailed_drugshop);
		medicalView = (TextView) findViewById(R.id.tv_order_detailed_medical);
		mapIcon = (ImageView) findViewById(R.id.iv_order_detailed_map);
		orderStateView = (TextView) findViewById(R.id.tv_order_detailed_state);
		qrImage = (ImageView) findViewById(R.id.iv_order_detailed_qr);
		expandText = (TextView) findViewById(R.id.tv_order_detailed_expand);
		mapIcon.setOnClickListener(this);
		locationLayout = (RelativeLayout) findViewById(R.id.rl_order_detailed_location);
		locationLayout.setOnClickListener(this);
		cancelButton = (Button) findViewById(R.id.btn_order_cancel);
		cancelButton.setOnClickListener(this);
		contentLayout = (LinearLayout) findViewById(R.id.ll_out_order_container);
		contentLayout.setOnClickListener(this);
		// A missing extra defaults to 0, which takes the serialized-bean path.
		flag = getIntent().getIntExtra("flag", 0);
		if (flag == 2) {
			loadingDialog.initDialog();
			String userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");
			orderId = getIntent().getStringExtra("orderID");
			requestOrderDetail(userId, orderId);
		} else {
			// Needs a "data" extra holding the bean; its order id is kept for the cancel request.
			orderBean = (MyOutPatientOrderListBean) getIntent().getSerializableExtra("data");
			orderId = orderBean.getOrderId();
			fillData();
		}
	}

	private void showQrCode(String content) {
		// The logo is decoded at the drawable's own size; only the QR size comes from the dip
		// values below.
		logoBitmap = BitmapFactory.decodeResource(super.getResources(), R.drawable.my_logo);
		try {
			// 二维码宽高
			int qrWidth = MyCommonUtils.dip2px(this, 250);
			int qrHeight = MyCommonUtils.dip2px(this, 250);
			// logo宽度
			int logoWidth = MyCommonUtils.dip2px(this, 52);
			qrBitmap = MyCommonUtils.getTwoCode(content, qrWidth, qrHeight, logoWidth);
			// The QR bitmap is copied onto a new bitmap of the same size and config so the logo
			// can be painted over it through a Canvas.
			Bitmap bitmap = Bitmap.createBitmap(qrBitmap.getWidth(), qrBitmap.getHeight(), qrBitmap.getConfig());
			Canvas canvas = new Canvas(bitmap);
			canvas.drawBitmap(qrBitmap, 0, 0, null);
			// Centers the logo: with a 500 px QR and a 100 px logo the top-left corner lands at
			// (500/2 - 100/2, 500/2 - 100/2) = (200, 200).
			canvas.drawBitmap(logoBitmap, qrBitmap.getWidth() / 2 - logoBitmap.getWidth() / 2, qrBitmap.getHeight() / 2 - logoBitmap.getHeight() / 2, null);
			qrImage.setImageBitmap(bitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 单条门诊预约订单详情数据请求
	 * 
	 * @param userId
	 *            user id
	 */
	private void requestOrderDetail(String userId, String orderId) {
		loadingDialog.initDialog();
		// Posts userID and orderID, as two parallel key and value arrays in matching order, and
		// hands the reply to OutPatientOrderResponseCallback built with this activity.
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETOUTPATIENTORDERDETAILE);
		String[] paramKeys = HttpPostUtil.getInstance().getStrArr("userID", "orderID");
		String[] paramValues = HttpPostUtil.getInstance().getStrArr(userId, orderId);
		HttpPostUtil.getInstance().PostData(this, url, paramKeys, paramValues, new OutPatientOrderResponseCallback(this));
	}

	/**
	 * 为各控件填充数据
	 */
	final void fillData() {
		// The cancel button shows only when the pay platform is 3 and the state is 0 together; any
		// other combination hides it.
		if (orderBean.getPayPlatform() == 3 && orderBean.getState() == 0) {
			cancelButton.setVisibility(View.VISIBLE);
		} else {
			cancelButton.setVisibility(View.GONE);
		}
		// Leading spaces indent the first line; the height is then fixed to collapsedLines line
		// heights so the text starts clipped.
		doctorHead.setOutColor(0xffe2caab);
		doctorHead.setImageUrl(SendConfig.IMAGE_OSS + orderBean.getDoctorIcon());
		nameView.setText(orderBean.getName());
		positionView.setText(orderBean.getJobPosition());
		hospitalView.setText(orderBean.getOfficeHospital());
		specialDesView.setText("         " + orderBean.getSpecialDes());
		specialDesView.setHeight(specialDesView.getLineHeight() * collapsedLines);
		priceView.setText(orderBean.getPrice() + "");
		// The original price is drawn struck through beside the current price.
		originalPriceView.setText("¥" + orderBean.getOriginalPrice());
		originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// Without an outpatient date, only the time is shown, after a single space.
		if (orderBean.getOutpatientDate() != null) {
			dateView.setText(orderBean.getOutpatientDate() + "     " + orderBean.getOutpatientTime());
		} else {
			dateView.setText(" " + orderBean.getOutpatientTime());
		}
		// A non-empty medicare code appends the "(医保)" marker; the location listener later
		// replaces this text without that marker.
		if (orderBean.getMedicareCode() == null || orderBean.getMedicareCode().equals("")) {
			drugshopView.setText(orderBean.getDrugshopName());
		} else {
			drugshopView.setText(orderBean.getDrugshopName() + "(医保)");
		}
		// Order states 1 to 7 map to labels; any other value leaves the state text as the layout
		// set it.
		if (orderBean.getOrderState() == 1) {
			orderStateView.setText("未支付");
		} else if (orderBean.getOrderState() == 2) {
			orderStateView.setText("已支付");
		} else if (orderBean.getOrderState() == 3) {
			orderStateView.setText("已完成");
		} else if (orderBean.getOrderState() == 4) {
			orderStateView.setText("已退款");
		} else if (orderBean.getOrderState() == 5) {
			orderStateView.setText("未到场");
		} else if (orderBean.getOrderState() == 6) {
			orderStateView.setText("无故违约");
		} else if (orderBean.getOrderState() == 7) {
			orderStateView.setText("到院支付");
		}

		// Started after the views are filled because the listener overwrites drugshopView and
		// reads orderBean.
		startLocation();
		// 显示二维码
		showQrCode(orderBean.getQrCode());
	}

	/**
	 * 关闭预约
	 */
	private void cancelOrder(String userId) {
		loadingDialog.initDialog();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.CNACLEOUTPATIENTORDER);
		// Sends a single "orderId" key whose value is the method's argument; onClick passes
		// orderId here.
		String[] paramKeys = HttpPostUtil.getInstance().getStrArr("orderId");
		String[] paramValues = HttpPostUtil.getInstance().getStrArr(userId);
		HttpPostUtil.getInstance().PostData(this, url, paramKeys, paramValues, new OrderDetailedCallback(this));
	}

	/**
	 * 开启位置服务
	 */
	private void startLocation() {
		// A new location client is built each time fillData runs.
		BDUtils bdUtils = new BDUtils(this);
		locationClient = bdUtils.getLocationClient();
		locationClient.registerLocationListener(new BDLocationListener() {

			@Override
			public void onReceiveLocation(BDLocation location) {
				// 算出当前位置距离医院的距离
				if (location != null && location.getLatitude() != Double.MIN_VALUE) {
					double latitude1 = location.getLatitude(); // 当前位置的纬度
					double longitude1 = location.getLongitude(); // 当前位置的经度
					// The result is divided by 1000 and labelled km below, so it is handled as
					// metres.
					double distance = MyCommonUtils.getDistance(latitude1, orderBean.getLatitude(), longitude1, orderBean.getLongitude());
					// Over 50 km keeps up to two decimals: 75432 becomes "75.43km".
					if (distance > 50000) {
						distance = distance / 1000;
						DecimalFormat df = new DecimalFormat("#.##");
						String distanceStr = df.format(distance);
						drugshopView.setText(orderBean.getDrugshopName() + "(" + distanceStr + "km)");
					} else {
						distance = distance / 1000;
						// Below 1 km keeps up to two decimals (800 becomes "0.8km"); from 1 to 50
						// km the value is truncated to whole km (1500 becomes "1km").
						if ((int) distance < 1) {
							float distancesf = (float) distance;
							DecimalFormat df = new DecimalFormat("#.##");
							String pricetStr = df.format(distancesf);
							drugshopView.setText(orderBean.getDrugshopName() + "(" + pricetStr + "km)");
						} else {
							String distanceStr = (int) distance + "";
							drugshopView.setText(orderBean.getDrugshopName() + "(" + distanceStr + "km)");
						}
					}
				} else {
					drugshopView.setText(orderBean.getDrugshopName());
				}

			}
		});
		locationClient.start();
		// The listener is registered before start so the first reported location is not missed;
		// BDUtils then applies its options to the running client.
		bdUtils.initLocation(locationClient);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, whose findViewById calls need it.
		setContentView(R.layout.activity_order_detailed);
		initViews();
		MyActivityUtils.getInstance().addActivity(this);

	}

	private void showShareDialog() {
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle("E中医");
		oks.setText("E中医最大的中医在线问诊平台");
		oks.setSilent(false);
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();
		// 设置分享的图片标题描述
		OutpatientShareParams outPatientParams = new OutpatientShareParams("" + orderBean.getOutpatientSid(), SendConfig.IMAGE_OSS + orderBean.getDoctorIcon(), orderBean.getSpecialDes(), orderBean.getName());
		oks.setShareContentCustomizeCallback(outPatientParams);
		// 分享回调
		oks.setCallback(new PlatformActionListener() {

			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> result) {

			}

			@Override
			public void onError(Platform platform, int action, Throwable throwable) {

			}

			@Override
			public void onCancel(Platform platform, int action) {

			}
		});

		oks.show(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_order_detailed_expand:
			// Expanding sets the height to the current line count times the line height;
			// collapsing restores collapsedLines lines, and the arrow and label swap each time.
			if (expanded) {
				expandIcon.setImageResource(R.drawable.my_not_appiontment_arrow_up);
				expandText.setText("收起");
				specialDesView.setHeight(specialDesView.getLineCount() * specialDesView.getLineHeight());
				expanded = false;
			} else {
				expandIcon.setImageResource(R.drawable.my_not_appiontment_arrow);
				expandText.setText("展开");
				specialDesView.setHeight(specialDesView.getLineHeight() * collapsedLines);
				expanded = true;
			}
			break;
		case R.id.rl_order_detailed_location:
			Intent intent = new Intent();
			intent.setClass(OutPatientOrderDetailedActivity.this, HospitalLocationActivity.class);
			// The map page gets "longitude,latitude" in that order, the pharmacy id as a string
			// and flag 1.
			intent.putExtra("local", orderBean.getLongitude() + "," + orderBean.getLatitude());
			intent.putExtra("drugshop", orderBean.getDrugshopId() + "");
			intent.putExtra("flag", 1);
			startActivity(intent);
			break;
		case R.id.btn_order_cancel:
			cancelOrder(orderId);
			break;
		case R.id.left_button:
			finish();
			break;
		case R.id.right_image:
			showShareDialog();
			break;

		default:
			break;
		}
	}
}
