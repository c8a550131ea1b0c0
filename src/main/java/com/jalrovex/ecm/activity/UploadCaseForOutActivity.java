/*
 * Gathers a required case description, three optional groups of images, three optional text fields
 * and an optional voice recording, then posts them to one of four endpoints. initViews reads
 * orderId, orderSid and flag from the intent and wires image scan views of types 1 to 3, the
 * text/voice switch, the record button and the player button. Camera and gallery results return
 * through onActivityResult, which sends each image by type to Luban compression. Recording and
 * playback events go to listener objects built with this activity, while controlPlayer and
 * stopPlayer manage one MediaPlayer. On submit, flag picks the order or the prescription
 * endpoints, and the presence of any image or voice path picks a multipart or a plain post.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.jalrovex.ecm.utils.MyLog;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyImageScanView;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.MyRemindDialog;
import com.jalrovex.ecm.view.emoji.ContainsEmojiEditText;
import com.jalrovex.ecm.view.recordview.AudioRecorder;
import com.jalrovex.ecm.view.recordview.PlayerButton;
import com.jalrovex.ecm.view.recordview.RecordButton;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**外部用户上传病历*/
public class UploadCaseForOutActivity extends Activity implements
		View.OnClickListener {
	
	/**上传病历分3类图片</br>1.舌苔、患处及病例    2.处方药单或药盒    3.化验单、检查报告、CT等*/
	//舌苔、患处及病例
	MyImageScanView infoImageScan;
	//处方药单或药盒
	MyImageScanView drugImageScan;
	//化验单、检查报告、CT等
	MyImageScanView checkImageScan;
	
	/**topbar*/
	private MyNormalActionBar actionBar;
	
	/**切换语音方式*/
	private ImageView voiceSwitchIcon;
	/**切换文字方式*/
	private ImageView textSwitchIcon;
	/**
	 * Its text is swapped between the text-mode and voice-mode prompts in onClick.
	 */
	private TextView tipText;//文字或者语音的提示文字
	
	/**文字输入控件*/
	private ContainsEmojiEditText descriptionEdit;
	
	/**
	 * This field and the two below are optional; their trimmed text is sent on every submit, empty
	 * or not.
	 */
	private ContainsEmojiEditText drugTreatmentEdit;//其它药物治疗
	private ContainsEmojiEditText otherTreatmentEdit;//其它疗法
	private ContainsEmojiEditText clinicHospitalEdit;//曾在哪里就诊
	
	/**语音输入布局*/
	private RelativeLayout voiceLayout;
	
	/**submitbutton*/
	private Button submitButton;
	
	/**录音按钮等*/
	RecordButton recordButton;
	LinearLayout playerLayout;
	TextView recordTimeText;
	/**
	 * At most one instance is kept: controlPlayer(0) and stopPlayer release the old player before
	 * it is replaced or cleared.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Discards the recording and shows the record button again.
	 */
	private Button cancelRecordButton;//取消录音
	/**
	 * Its click calls play(); the play/pause state it reports goes to UploadCasePlayStateListener.
	 */
	private PlayerButton playerButton;//播放按钮

	/**当前图片路径*/
	String currentImagePath;
	
	/**语音路径*/
	String voicePath = "";
	/**音频播放状态*/
	int playState = 0;//0开始播放 1暂停 2继续播放

	/**加载框*/
	MyProgressDialog progressDialog;
	
	/**语音时间段*/
	String voiceSeconds;
	
	/**所有图片路径*/
	private List<String> infoPaths = new ArrayList<String>();//信息上传图片
	/**
	 * This list and the two around it are rebuilt on every submit from their scan views, and their
	 * sizes decide between the multipart and plain endpoints.
	 */
	private List<String> drugPaths = new ArrayList<String>();//用药史上传图片
	private List<String> checkPaths = new ArrayList<String>();//检查上传图片
	
	/**orderId*/
	private String orderId = "";
	/**orderSid*/
	private String orderSid = "";
	//flag
	String flag = "";
	
	/** 初始化控件 */
	private void initViews() {
		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderId");
		orderSid = intent.getStringExtra("orderSid");
		// flag "0" selects the order endpoints on submit; any other value selects the prescription
		// endpoints.
		flag = intent.getStringExtra("flag");
		
		progressDialog = new MyProgressDialog(UploadCaseForOutActivity.this);
		actionBar = (MyNormalActionBar) findViewById(R.id.topBar);
		actionBar.setCenterStr("上传病历");
		actionBar.setLeftRes(R.drawable.return_btn);
		actionBar.setOnClickListener(this);
		
		infoImageScan = (MyImageScanView) findViewById(R.id.upload_casehistory_infoImageScan);
		drugImageScan = (MyImageScanView) findViewById(R.id.upload_casehistory_drugImageScan);
		checkImageScan = (MyImageScanView) findViewById(R.id.upload_casehistory_checkImageScan);
		infoImageScan.setRemindInfo("请上传舌苔、患处及病例");
		drugImageScan.setRemindInfo("请上传您的处方药单或药盒");
		checkImageScan.setRemindInfo("请上传您的化验单、检查报告、CT等");
		// Types 1 to 3 match the last digit of request codes 101–103 and 201–203 in
		// onActivityResult.
		infoImageScan.setType(1);
		drugImageScan.setType(2);
		checkImageScan.setType(3);
		
		tipText = (TextView) findViewById(R.id.tip_text);
		voiceSwitchIcon = (ImageView) findViewById(R.id.voice_switch);
		textSwitchIcon = (ImageView) findViewById(R.id.text_switch);
		textSwitchIcon.setOnClickListener(this);
		descriptionEdit = (ContainsEmojiEditText) findViewById(R.id.description_edittext);
		
		drugTreatmentEdit = (ContainsEmojiEditText) findViewById(R.id.as_drugTreatment_edittext);
		otherTreatmentEdit = (ContainsEmojiEditText) findViewById(R.id.as_otherTreatment_edittext);
		clinicHospitalEdit = (ContainsEmojiEditText) findViewById(R.id.as_clinicHospital_edittext);
		voiceLayout = (RelativeLayout) findViewById(R.id.voice_layout);
		
		// onClick has no case for this id, so taps on the tip text fall to default and do nothing.
		tipText.setOnClickListener(this);
		voiceSwitchIcon.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
		
		playerLayout = (LinearLayout) findViewById(R.id.player_layout);
		recordTimeText = (TextView) findViewById(R.id.datetime_text);
		cancelRecordButton = (Button) findViewById(R.id.cancel_record_btn);
		cancelRecordButton.setOnClickListener(this);
		recordButton = (RecordButton) findViewById(R.id.recordview_recordbtn);
		// The record button gets its own AudioRecorder; the finished recording is reported to
		// UploadCaseRecordListener.
		recordButton.setAudioRecord(new AudioRecorder());
		recordButton.setRecordListener(new UploadCaseRecordListener(this));
		// onClick has no case for player_layout either, so this listener has no effect.
		playerLayout.setOnClickListener(this);
		playerButton = (PlayerButton) findViewById(R.id.play_btn);
		playerButton.setOnClickListener(this);
		playerButton.setStateListener(new UploadCasePlayStateListener(this));
	}
	
	/**处理拍摄或从相册返回的结果*/
	private void compressImage(int fileType) {
		// A fileType other than 1, 2 or 3 leaves currentImagePath unchanged.
		if(fileType == 1) {
			currentImagePath = infoImageScan.getThisImageFilePath();
		}else if(fileType == 2) {
			currentImagePath = drugImageScan.getThisImageFilePath();
		}else if(fileType == 3) {
			currentImagePath = checkImageScan.getThisImageFilePath();
		}
		if(currentImagePath == null) {
			Toast.makeText(UploadCaseForOutActivity.this, "失败。。。。为空", Toast.LENGTH_LONG).show();
		}else if(currentImagePath.equals("")){
			Toast.makeText(UploadCaseForOutActivity.this, "失败。。。。不存在", Toast.LENGTH_LONG).show();
		}else {
			if(currentImagePath == null || currentImagePath.equals("")) {
				Toast.makeText(UploadCaseForOutActivity.this, "失败", Toast.LENGTH_LONG).show();
				return;
			}
			// The dialog opens before compression; the result goes to the listener built with this
			// activity and fileType.
			progressDialog.initDialog();
			Luban.get(this)
			 .load(new File(currentImagePath))
			 .putGear(3)
			 .setCompressListener(new UploadCaseCompressListener(this,fileType)).launch();
		}
	}
	
	/**处理从相册返回的结果*/
	private void compressImageFromPath(int fileType,String path) {
		// A null path throws here; the callers in onActivityResult catch and print it.
		if(path.equals("")) {
			Toast.makeText(UploadCaseForOutActivity.this, "失败", Toast.LENGTH_LONG).show();
		}else {
			progressDialog.initDialog();
			Luban.get(this)
			 .load(new File(path))
			 .putGear(3)
			 .setCompressListener(new UploadCaseCompressCallback(this,fileType))
			 .launch();
		}
	}
	
	/**上传病例信息，无图片*/
	private void uploadData(String url,
			String[] paramsKey, String[] paramsValue) {// 上传

		// Plain post with text fields only, used when there are no images and no voice file.
		progressDialog.initDialog();
		HttpPostUtil.getInstance().PostData(this, url, paramsKey,
				paramsValue, new UploadCaseCallback(this));

	}
	/**上传病例信息，有图片*/
	private void uploadFiles(String url,
			String[] paramsKeys, String[] paramsValues, HashMap<String, List<String>> filePathMap) {// 上传
		// Multipart post; each list in filePathMap is sent as files, and an empty list is passed
		// along as is.
		progressDialog.initDialog();
		HttpPostUtil.getInstance().PostMoreFile(this, url, paramsKeys,
				paramsValues, filePathMap, new UploadCaseSubmitCallback(this));

	}
	
	/**弹框</br>是否放弃本次编辑*/
	private void showAbandonDialog() {
		// Shown from both the left button and Back.
		new MyRemindDialog(this).showDialog("是否放弃此次编辑？", "取消", "放弃", new UploadCaseDialogListener(this));
	}
	
	/**播放录音*/
	final void controlPlayer(int action) {
		// action 0 starts from the beginning, 1 pauses, 2 resumes; playState records the last
		// action taken. The method is package-private, so other classes in this package can call
		// it.
		switch (action) {
		case 0:// 开始播放
			playState = 0;
			// Any earlier player is stopped and released first, so two recordings never play at
			// once.
			stopPlayer();
			mediaPlayer = new MediaPlayer();
			try {
				mediaPlayer.setDataSource(voicePath);
				// prepare() is synchronous, so getDuration below already holds the length in
				// milliseconds, which becomes the button's maximum.
				mediaPlayer.prepare();// 缓冲
				mediaPlayer.start();// 开始
				playerButton.setMax(mediaPlayer.getDuration());
				mediaPlayer
						.setOnCompletionListener(new UploadCaseCompletionListener(this));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 1:// 暂停播放
			// Pause and resume do nothing when no player exists.
			if (mediaPlayer != null) {
				playState = 1;
				mediaPlayer.pause();// 暂停
			}
			break;
		case 2:// 继续播放
			if (mediaPlayer != null) {
				playState = 2;
				mediaPlayer.start();// 开始
			}
			break;
		default:
			break;
		}
	}
	
	/**停止播放音频*/
	private void stopPlayer() {
		if (null != mediaPlayer) {
			// stop, then release, then null, so later calls find no player and skip it.
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
	
	
	
	/**返回*/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 201–203 resolve a picked URI to a path; 101–103 use the path kept by the scan view after
		// a camera shot. The last digit picks image type 1, 2 or 3. If data is null, the
		// NullPointerException from data.getData() is caught and printed, and nothing is
		// compressed.
		if (requestCode == 201) {
			try {
				String path = GetPathFromUri4kitkat.getPath(this, data.getData());
				compressImageFromPath(1, path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 101) {
			// -1 is RESULT_OK; any other result returns before super.onActivityResult.
			if (resultCode != -1) {
				return;
			}
			compressImage(1);
		}else if(requestCode == 202) {
			try {
				String path = GetPathFromUri4kitkat.getPath(this, data.getData());
				compressImageFromPath(2, path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(requestCode == 102) {
			if (resultCode != -1) {
				return;
			}
			compressImage(2);
		}else if(requestCode == 203) {
			try {
				String path = GetPathFromUri4kitkat.getPath(this, data.getData());
				compressImageFromPath(3, path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(requestCode == 103) {
			if (resultCode != -1) {
				return;
			}
			compressImage(3);
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so Back only shows the abandon dialog.
		showAbandonDialog();
	}
	
	/**点击事件*/
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.left_button:
			showAbandonDialog();
			break;
		case R.id.voice_switch:
			// Voice mode hides the text box, but submit still requires description text in either
			// mode.
			tipText.setText("语音输入");
			voiceLayout.setVisibility(View.VISIBLE);
			descriptionEdit.setVisibility(View.GONE);
			textSwitchIcon.setVisibility(View.VISIBLE);
			voiceSwitchIcon.setVisibility(View.GONE);
			break;
		case R.id.text_switch:
			tipText.setText("文字输入(必填)");
			textSwitchIcon.setVisibility(View.GONE);
			voiceSwitchIcon.setVisibility(View.VISIBLE);
			voiceLayout.setVisibility(View.GONE);
			descriptionEdit.setVisibility(View.VISIBLE);
			break;
		case R.id.cancel_record_btn:
			// Playback stops, the recording is discarded and the record button comes back.
			stopPlayer();
			// An empty voicePath means no recording, so submit will add no voice file.
			voicePath = "";
			recordButton.setVisibility(View.VISIBLE);
			playerLayout.setVisibility(View.GONE);
			break;
		case R.id.submit_btn://提交
			// Playback stops before validation, so it also stops when submit fails its check.
			stopPlayer();
			if(descriptionEdit.getText() == null) {
				Toast.makeText(UploadCaseForOutActivity.this, "请填写问题描述", Toast.LENGTH_SHORT).show();
				return;
			}else if(descriptionEdit.getText().toString().equals("")) {
				Toast.makeText(UploadCaseForOutActivity.this, "请填写问题描述", Toast.LENGTH_SHORT).show();
				return;
			}
			
			// Fresh lists are built so the map below holds copies of the scan views' current
			// paths.
			infoPaths.clear();
			infoPaths = new ArrayList<String>();
			infoPaths.addAll(infoImageScan.getAllPath());//信息上传图片
			drugPaths.clear();
			drugPaths = new ArrayList<String>();
			drugPaths.addAll(drugImageScan.getAllPath());//用药史上传图片
			checkPaths.clear();
			checkPaths = new ArrayList<String>();
			checkPaths.addAll(checkImageScan.getAllPath());//检查上传图片
			
			
			//语音或者文字
			List<String> voicePaths = new ArrayList<String>();
			// The voice list gets at most one path, and only when a recording exists.
			if(!voicePath.equals(""))
				voicePaths.add(voicePath);
			
			// All four keys are always present, even when their lists are empty.
			HashMap<String, List<String>> imagePathMap = new HashMap<String, List<String>>();
			imagePathMap.put("imageInfoKey", infoPaths);
			imagePathMap.put("imageDrugKey", drugPaths);
			imagePathMap.put("imageCheckKey", checkPaths);
			imagePathMap.put("voiceKey", voicePaths);
			
			SerializableMap serializableMap = new SerializableMap();
			serializableMap.setMap(imagePathMap);
			
			
			String caseInfo = descriptionEdit.getText().toString().trim();
			String clinicHospital = clinicHospitalEdit.getText().toString().trim();
			String drugTreatment = drugTreatmentEdit.getText().toString().trim();
			String otherTreatment = otherTreatmentEdit.getText().toString().trim();
			String userId = SharedPreferencesUtil.getPrefString(UploadCaseForOutActivity.this, Config.SP_USERID, "");
			// For example, flag "0" with one check image and no voice posts userId, orderSid,
			// orderId and the four texts to UPLOADOUTCASEFILE; with nothing attached it posts only
			// orderId and the texts to UPLOADOUTCASE.
			if(flag.equals("0")) {//提交
				if(infoPaths.size() > 0 || drugPaths.size() > 0 || checkPaths.size() > 0 || voicePaths.size() > 0) {//有图片或语音
					uploadFiles(HttpPostUtil.getInstance().getUrl(SendConfig.UPLOADOUTCASEFILE),
							HttpPostUtil.getInstance().getStrArr("userId","orderSid","orderId","caseInfo","clinicHospital","drugTreatment","otherTreatment"), 
							HttpPostUtil.getInstance().getStrArr(userId,orderSid,orderId,caseInfo,clinicHospital,drugTreatment,otherTreatment), 
							serializableMap.getMap());
				}else {//无图片或语音
					uploadData(HttpPostUtil.getInstance().getUrl(SendConfig.UPLOADOUTCASE),
							HttpPostUtil.getInstance().getStrArr("orderId","caseInfo","clinicHospital","drugTreatment","otherTreatment"),
							HttpPostUtil.getInstance().getStrArr(orderId,caseInfo,clinicHospital,drugTreatment,otherTreatment));
				}
				
			}else {//处方
				// Both prescription endpoints send userId and the four texts, and never the order
				// ids.
				if(infoPaths.size() > 0 || drugPaths.size() > 0 || checkPaths.size() > 0 || voicePaths.size() > 0) {//有图片或语音
					uploadFiles(HttpPostUtil.getInstance().getUrl(SendConfig.UPLOADPRESCRIPTIONFILE),
							HttpPostUtil.getInstance().getStrArr("userId","caseInfo","clinicHospital","drugTreatment","otherTreatment"), 
							HttpPostUtil.getInstance().getStrArr(userId,caseInfo,clinicHospital,drugTreatment,otherTreatment), 
							serializableMap.getMap());
				}else {//无图片或语音
					uploadData(HttpPostUtil.getInstance().getUrl(SendConfig.UPLOADPRESCRIPTION), 
							HttpPostUtil.getInstance().getStrArr("userId","caseInfo","clinicHospital","drugTreatment","otherTreatment"), 
							HttpPostUtil.getInstance().getStrArr(userId,caseInfo,clinicHospital,drugTreatment,otherTreatment));
				}
			}
			
			break;
		case R.id.play_btn:
			// The duration is rounded half-up to whole seconds, for example "3.5" becomes "4" and
			// "2.4" becomes "2", and is only logged.
			String seconds = "" + (new BigDecimal(voiceSeconds).setScale(0, BigDecimal.ROUND_HALF_UP));
			MyLog.e("", "" + seconds);
			playerButton.play();
			break;
		default:
			break;
		}
	}
	
	
	/**启动*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload_casehistory_new);
		// The activity is registered with MyActivityUtils before the views are set up.
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}
	
	/**结束*/
	@Override
	protected void onDestroy() {
		// 停止播放
		stopPlayer();
		// Releases any MediaPlayer still held, so playback does not outlive the screen.
		super.onDestroy();
	}
	
	/**UM*/
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	/**UM*/
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
