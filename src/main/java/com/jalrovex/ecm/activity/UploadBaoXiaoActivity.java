/*
 * Collects a hospital choice, prescription images and payment-proof images for a drug subsidy
 * claim and posts them as a multipart upload. initViews reads the intent extras (subscription sid,
 * flag, bxSid, hospital name and sid) and wires the views. Camera and gallery results come back
 * through onActivityResult, which sends each image by type, 10 for the prescription view and 11
 * for the payment view, to Luban compression with a callback object built from this activity. On
 * submit, onClick checks the agreement box, the hospital and both image lists, stores the hospital
 * in shared preferences, then posts a new claim or an update depending on flag.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.SerializableMap;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.GetPathFromUri4kitkat;
import com.jalrovex.ecm.utils.Luban;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyImageScanView;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.MyRemindDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UploadBaoXiaoActivity extends Activity implements View.OnClickListener {
	
	//topBar
	private MyNormalActionBar actionBar;
	
	//医院
	private RelativeLayout hospitalLayout;
	private TextView hospitalText;
	//提交
	private Button submitButton;
	
	//阅读并同意
	private LinearLayout agreementLayout;
	private CheckBox agreeCheckBox;
	
	//可报销药品链接
	private TextView drugLinkText;
	
	MyProgressDialog progressDialog;
	
	private String hospitalName = "";//医院名称
	/**
	 * Stays empty unless the intent carried a non-empty hospitalName; submit refuses to continue
	 * while it is empty.
	 */
	private String hospitalSid = "";//医院Sid
	
	
	/**
	 * Sent only with a new claim (flag 0); read from the extra keyed "bxsubscribeSid", with a
	 * lowercase s.
	 */
	private String bxSubscribeSid = "";//bxSubscribeSid
	
	
	//处方图片
	MyImageScanView prescriptionScan;
	//缴费单图片
	MyImageScanView moneyProofScan;
	
	/**
	 * Path of the image just captured, read from the matching scan view in compressImage.
	 */
	String currentImagePath;
	
	/**
	 * Rebuilt on every submit as a copy of the scan view's paths; the new list, not the cleared
	 * one, is what goes into the upload map.
	 */
	private List<String> prescriptionPaths = new ArrayList<String>();//处方所有图片路径
	private List<String> moneyPaths = new ArrayList<String>();//缴费单所有图片路径
	
	/**
	 * Any value other than 0 takes the update path, which sends bxSid in place of bxSubscribeSid.
	 */
	private int flag = 0;//0提交 1更新
	private String bxSid = "";
	
	/** 初始化控件 */
	private void initViews() {
		Intent intent1 = getIntent();
		bxSubscribeSid = intent1.getStringExtra("bxsubscribeSid");
		
		progressDialog = new MyProgressDialog(UploadBaoXiaoActivity.this);
		actionBar = (MyNormalActionBar) findViewById(R.id.topBar);
		actionBar.setCenterStr("购药补贴");
		actionBar.setLeftRes(R.drawable.return_btn);
		actionBar.setRightIvRes(R.drawable.bx_explain_icon);
		actionBar.setOnClickListener(this);
		
		Intent intent2 = getIntent();
		flag = intent2.getIntExtra("flag", 0);
		bxSid = intent2.getStringExtra("bxSid");
		
		//可报销药品链接
		drugLinkText = (TextView) findViewById(R.id.upload_bx_drug_link);
		// setFlags replaces every existing paint flag with the underline flag alone.
		drugLinkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		drugLinkText.setOnClickListener(this);
		
		prescriptionScan = (MyImageScanView) findViewById(R.id.upload_bx_prescriptionScan);
		moneyProofScan = (MyImageScanView) findViewById(R.id.upload_bx_moneyProofScan);
		prescriptionScan.setRemindInfo("请上传已购买药方");
		moneyProofScan.setRemindInfo("请上传已购买药方支付凭证");
		
		// The same 10 and 11 are what compressImage and onActivityResult use to tell the two scan
		// views apart.
		prescriptionScan.setType(10);
		moneyProofScan.setType(11);

		hospitalLayout = (RelativeLayout) findViewById(R.id.upload_bx_hospitalLayout);
		hospitalLayout.setOnClickListener(this);
		hospitalText = (TextView) findViewById(R.id.upload_bx_hospital_text);
		hospitalText.setTextColor(0xFF727272);
		submitButton = (Button) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
		//hospitalText
		Intent intent = getIntent();
		// getStringExtra gives null when the extra is absent, hence the null check before equals;
		// the sid is read only when a name came with the intent.
		hospitalName = intent.getStringExtra("hospitalName");
		if(hospitalName != null && !hospitalName.equals("")) {
			hospitalText.setText(hospitalName);
			hospitalSid = intent.getStringExtra("hospitalSid");
		}
			
		agreementLayout = (LinearLayout) findViewById(R.id.upload_bx_layout2_layout);
		agreeCheckBox = (CheckBox) findViewById(R.id.upload_bx_layout2_checkbox);
		// Checked by default, so the agreement check passes unless the user unticks it; the
		// layout's click opens the agreement screen (flag 6 shows the claim agreement) and does
		// not change the box.
		agreeCheckBox.setChecked(true);
		agreementLayout.setOnClickListener(this);
	}
	
	/**处理拍摄或从相册返回的结果*/
	private void compressImage(int fileType) {
		// A fileType other than 10 or 11 leaves currentImagePath at whatever it held before.
		if(fileType == 10) {
			currentImagePath = prescriptionScan.getThisImageFilePath();
		}else if(fileType == 11) {
			currentImagePath = moneyProofScan.getThisImageFilePath();
		}
		if(currentImagePath == null) {
			Toast.makeText(UploadBaoXiaoActivity.this, "失败。。。。为空", Toast.LENGTH_LONG).show();
		}else if(currentImagePath.equals("")){
			Toast.makeText(UploadBaoXiaoActivity.this, "失败。。。。不存在", Toast.LENGTH_LONG).show();
		}else {
			if(currentImagePath == null || currentImagePath.equals("")) {
				Toast.makeText(UploadBaoXiaoActivity.this, "失败", Toast.LENGTH_LONG).show();
				return;
			}
			// The dialog opens before Luban runs; the compressed result goes to the callback built
			// with this activity and fileType.
			progressDialog.initDialog();
			Luban.get(this)
			 .load(new File(currentImagePath))
			 .putGear(3)
			 .setCompressListener(new UploadBaoXiaoImageCallback(this,fileType)).launch();
		}
	}
	
	/**处理从相册返回的结果*/
	private void compressImageFromPath(int fileType,String path) {
		// A null path throws here; the callers in onActivityResult catch and print it.
		if(path.equals("")) {
			Toast.makeText(UploadBaoXiaoActivity.this, "失败", Toast.LENGTH_LONG).show();
		}else {
			progressDialog.initDialog();
			Luban.get(this)
			 .load(new File(path))
			 .putGear(3)
			 .setCompressListener(new UploadBaoXiaoCompressCallback(this,fileType))
			 .launch();
		}
	}
	
	/**上传报销信息，有图片*/
	private void uploadBaoXiao(String url,
			String[] paramsKeys, String[] paramsValues, HashMap<String, List<String>> filePathMap) {// 上传
		// Keys and values arrive as two arrays built in the same order; every list in filePathMap
		// is posted as files and the response goes to UploadBaoXiaoCallback.
		progressDialog.initDialog();
		HttpPostUtil.getInstance().PostMoreFile(this, url, paramsKeys,
				paramsValues, filePathMap, new UploadBaoXiaoCallback(this));

	}
	
	/**弹框</br>是否放弃本次申请*/
	private void showAbandonDialog() {
		// The same dialog is shown from the left button and from Back.
		new MyRemindDialog(this).showDialog("是否放弃此次申请？", "取消", "放弃", new UploadBaoXiaoDialogListener(this));
	}
	
	/**点击事件*/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			showAbandonDialog();
			break;
		case R.id.upload_bx_layout2_layout:
			Intent intent1 = new Intent();
			intent1.setClass(UploadBaoXiaoActivity.this, UserAgreementActivity.class);
			intent1.putExtra("flag", 6);
			startActivity(intent1);
			break;
		case R.id.submit_btn://下一步
			// Checks run in order: agreement, hospital, prescription images, payment images; the
			// first one that fails shows its toast and nothing is sent.
			if(agreeCheckBox.isChecked()) {
				if(hospitalSid.equals("")) {
					Toast.makeText(UploadBaoXiaoActivity.this, "请选择医院！", Toast.LENGTH_SHORT).show();
				}else {
					if(prescriptionScan.getAllPath().size() == 0) {
						Toast.makeText(UploadBaoXiaoActivity.this, "请添加已购买药方图片！", Toast.LENGTH_SHORT).show();
					}else if(moneyProofScan.getAllPath().size() == 0) {
						Toast.makeText(UploadBaoXiaoActivity.this, "请添加已购买药方支付凭证图片！", Toast.LENGTH_SHORT).show();
					}else {
						prescriptionPaths.clear();
						prescriptionPaths = new ArrayList<String>();
						prescriptionPaths.addAll(prescriptionScan.getAllPath());
						
						moneyPaths.clear();
						moneyPaths = new ArrayList<String>();
						moneyPaths.addAll(moneyProofScan.getAllPath());
						
						HashMap<String, List<String>> imageMap = new HashMap<String, List<String>>();
						imageMap.put("imageChufangKey", prescriptionPaths);
						imageMap.put("imageChufangMoneyKey", moneyPaths);
						
						// The map is wrapped and then unwrapped straight away with getMap for the
						// upload.
						SerializableMap serializableMap = new SerializableMap();
						serializableMap.setMap(imageMap);
						
						String userId = SharedPreferencesUtil.getPrefString(UploadBaoXiaoActivity.this, Config.SP_USERID, "");
						// Saved before the request is sent, so the hospital is stored even if the
						// upload later fails.
						SharedPreferencesUtil.setPrefString(UploadBaoXiaoActivity.this, Config.SP_BXHOSPITALSID, hospitalSid);
						SharedPreferencesUtil.setPrefString(UploadBaoXiaoActivity.this, Config.SP_BXHOSPITALNAME, hospitalName);
						// For example, flag 0 posts userId, hospitalSid and bxSubscribeSid to the
						// new-claim URL; flag 1 posts bxSid, userId and hospitalSid to the update
						// URL, each with the same two image lists.
						if(flag == 0) {
							uploadBaoXiao(HttpPostUtil.getInstance().getUrl(SendConfig.UPLOADBXINFO),
									HttpPostUtil.getInstance().getStrArr("userId", "hospitalSid", "bxSubscribeSid"),
									HttpPostUtil.getInstance().getStrArr(userId, hospitalSid, bxSubscribeSid),
									serializableMap.getMap());
						}else {
							uploadBaoXiao(HttpPostUtil.getInstance().getUrl(SendConfig.UPDATEBXINFO),
									HttpPostUtil.getInstance().getStrArr("bxSid", "userId", "hospitalSid"),
									HttpPostUtil.getInstance().getStrArr(bxSid, userId, hospitalSid),
									serializableMap.getMap());
						}
					}
				}
			}else {
				Toast.makeText(UploadBaoXiaoActivity.this, "请同意用户协议！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.upload_bx_drug_link:
			MyCommonUtils.createIntent(UploadBaoXiaoActivity.this, CanBXDrugActivity.class, false);
			break;
		case R.id.right_image:
			Intent intent = new Intent();
			intent.setClass(UploadBaoXiaoActivity.this, LookLongImageActivity.class);
			intent.putExtra("imageName", "bx_instructions.png");
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**返回结果*/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 2010 and 2011 resolve a picked URI to a file path; 1010 and 1011 read the path the scan
		// view kept for the camera shot. The last digit picks type 10 or 11.
		if (requestCode == 2010) {
			try {
				String path = GetPathFromUri4kitkat.getPath(this, data.getData());
				compressImageFromPath(10, path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 1010) {
			// -1 is RESULT_OK; on any other result the method returns before
			// super.onActivityResult runs.
			if (resultCode != -1) {
				return;
			}
			compressImage(10);
		}else if(requestCode == 2011) {
			try {
				String path = GetPathFromUri4kitkat.getPath(this, data.getData());
				compressImageFromPath(11, path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(requestCode == 1011) {
			if (resultCode != -1) {
				return;
			}
			compressImage(11);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so Back does not close the screen by itself; it only shows the
		// abandon dialog.
		showAbandonDialog();
	}
	
	/**启动*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload_bx);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}
	
	/**UM*/
	@Override
	public void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume so the analytics library can track the screen's
		// visible time.
		MobclickAgent.onPause(this);
	}
	
	/**UM*/
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
