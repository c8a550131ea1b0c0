/*
 * Collects a phone-consultation order and forwards it to SureTimeActivity. The order holds a
 * required text question, an optional voice recording, three groups of images and three extra text
 * fields. onCreate calls initViews, which reads the "detail" bean and the "timeinfo" extra and
 * wires every listener. Camera and gallery results come back through onActivityResult, which
 * compresses the chosen picture with Luban and passes it to a callback object tagged with picture
 * type 1, 2 or 3. Playback of voicePath is held in mediaPlayer and playState and driven by
 * controlPlayback. The submit click copies all inputs into the bean and a path map before starting
 * the next screen.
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
import com.jalrovex.ecm.bean.OnPhoneAskInfoBean;
import com.jalrovex.ecm.bean.SerializableMap;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.GetPathFromUri4kitkat;
import com.jalrovex.ecm.utils.Luban;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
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

public class OnPoneReferActivity extends Activity implements View.OnClickListener {

	private MyNormalActionBar actionBar;

	/**
	 * Holds the most recently created instance; initViews assigns it and nothing in this class
	 * clears it.
	 */
	public static Activity activity;

	/**
	 * initViews gives these views types 1, 2 and 3; the last digit of request codes 101-103 and
	 * 201-203 uses the same numbers.
	 */
	MyImageScanView tongueImageScan, prescriptionImageScan, reportImageScan;
	private OnPhoneAskInfoBean askInfoBean;

	/** 文字模式提示 **/
	private TextView inputModeText;
	/** 语音输入模式图标 **/
	private ImageView toVoiceModeIcon;
	/** 文字输入模式图标 **/
	private ImageView toTextModeIcon;
	/** 问题描述编辑框 **/
	private ContainsEmojiEditText questionEdit, drugTreatmentEdit,
			otherTreatmentEdit, clinicHospitalEdit;

	/** 语音layout **/
	private RelativeLayout voiceLayout;
	/** 提交按钮 **/
	private Button submitButton;
	/** 录音按钮 **/
	RecordButton recordButton;
	/** 播放layout **/
	LinearLayout playerLayout;
	/** 播放提示 **/
	TextView durationText;
	/** 播放器 **/
	MediaPlayer mediaPlayer;
	/**
	 * Camera results read the path that the matching scan view stored for its last shot into this
	 * field before compressing.
	 */
	String currentImagePath;
	/** 重新录制 **/
	private Button recordAgainButton;
	private PlayerButton playerButton;

	/** 语音地址 **/
	String voicePath = "";
	/**
	 * The player click parses this with BigDecimal, so by then it must hold a decimal number
	 * string; null or non-numeric text throws there.
	 */
	String voiceDuration;
	/** 当前播放状态 **/
	int playState = 0;
	private List<String> tongueImagePaths = new ArrayList<String>();
	private List<String> prescriptionImagePaths = new ArrayList<String>();
	private List<String> reportImagePaths = new ArrayList<String>();

	MyProgressDialog progressDialog;

	/**
	 * A new GUID is made once per activity instance, so repeated submits from the same screen
	 * carry the same id.
	 */
	private String askInfoId;
	private String userId = "";
	private String timeInfo = "";

	/**
	 * Must run after setContentView because every view is looked up by id. The caller must supply
	 * a "detail" extra of type OnPhoneAskInfoBean, because submit writes into it without a null
	 * check.
	 */
	private void initViews() {
		activity = this;
		progressDialog = new MyProgressDialog(this);
		askInfoId = MyCommonUtils.getGUID();
		userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");
		askInfoBean = (OnPhoneAskInfoBean)getIntent().getSerializableExtra("detail");
		timeInfo = getIntent().getStringExtra("timeinfo");
		actionBar = (MyNormalActionBar) findViewById(R.id.on_pone_by_pone_actionBar);
		actionBar.setCenterStr("电话咨询下单");
		actionBar.setLeftRes(R.drawable.back);
		// The action bar reports clicks to this activity, and onClick handles its back control
		// under R.id.left_button.
		actionBar.setOnClickListener(this);
		tongueImageScan = (MyImageScanView) findViewById(R.id.on_pone_by_imageScan2);
		prescriptionImageScan = (MyImageScanView) findViewById(R.id.on_pone_by_imageScan3);
		reportImageScan = (MyImageScanView) findViewById(R.id.on_pone_by_imageScan4);
		tongueImageScan.setRemindInfo("请上传舌苔、患处及病例");
		prescriptionImageScan.setRemindInfo("请上传您的处方药单或药盒");
		reportImageScan.setRemindInfo("请上传您的化验单、检查报告、CT等");

		tongueImageScan.setType(1);
		prescriptionImageScan.setType(2);
		reportImageScan.setType(3);

		inputModeText = (TextView) findViewById(R.id.on_pone_by_input_mode_info);
		toVoiceModeIcon = (ImageView) findViewById(R.id.on_pone_by_input_mode_voice);
		toTextModeIcon = (ImageView) findViewById(R.id.on_pone_by_input_mode_text);
		toTextModeIcon.setOnClickListener(this);
		questionEdit = (ContainsEmojiEditText) findViewById(R.id.on_pone_by_edittext_context);
		drugTreatmentEdit = (ContainsEmojiEditText) findViewById(R.id.on_pone_by_input_drug_treatment_edittext);
		otherTreatmentEdit = (ContainsEmojiEditText) findViewById(R.id.on_pone_by_input_other_treatment_edittext);
		clinicHospitalEdit = (ContainsEmojiEditText) findViewById(R.id.on_pone_by_clinic_hospital_edittext);
		voiceLayout = (RelativeLayout) findViewById(R.id.on_pone_by_voice_input_layout);
		inputModeText.setOnClickListener(this);
		toVoiceModeIcon.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.on_pone_by_show_time_button);
		submitButton.setOnClickListener(this);

		// ----------------------语音相关
		playerLayout = (LinearLayout) findViewById(R.id.on_pone_by_input_voice_layout_showinfo);
		durationText = (TextView) findViewById(R.id.on_pone_by_input_voice_duration);
		recordAgainButton = (Button) findViewById(R.id.on_pone_by_input_voice_record_again);
		recordAgainButton.setOnClickListener(this);
		recordButton = (RecordButton) findViewById(R.id.on_pone_by_input_voice);
		recordButton.setAudioRecord(new AudioRecorder());
		recordButton.setRecordListener(new OnPoneReferRecordListener(this));
		playerLayout.setOnClickListener(this);
		playerButton = (PlayerButton) findViewById(R.id.on_pone_by_input_voice_player);
		playerButton.setOnClickListener(this);
		playerButton.setStateListener(new OnPoneReferPlayStateListener(this));

	}

	/**
	 * Handles a camera result by taking the path from the scan view of the given type. Any other
	 * picType leaves the previous currentImagePath in place. A null or empty path shows a toast.
	 * Otherwise it shows the progress dialog and compresses the file at THIRD_GEAR, passing the
	 * outcome and type to OnPoneReferCompressDeleteCallback.
	 */
	private void compressImageByType(final int picType) {
		if (picType == 1) {// 舌苔
			currentImagePath = tongueImageScan.getThisImageFilePath();
		} else if (picType == 2) {// 处方
			currentImagePath = prescriptionImageScan.getThisImageFilePath();
		} else if (picType == 3) {// 化验
			currentImagePath = reportImageScan.getThisImageFilePath();
		}
		if (currentImagePath == null) {
			Toast.makeText(OnPoneReferActivity.this, "失败。。。。为空", Toast.LENGTH_LONG).show();
		} else if (currentImagePath.equals("")) {
			Toast.makeText(OnPoneReferActivity.this, "失败。。。。不存在", Toast.LENGTH_LONG).show();
		} else if (currentImagePath != null && !currentImagePath.equals("")) {
			progressDialog.initDialog();
			Luban.get(OnPoneReferActivity.this).load(new File(currentImagePath))
					.putGear(Luban.THIRD_GEAR)
					.setCompressListener(new OnPoneReferCompressDeleteCallback(this,picType))
					.launch();
		} else {
			Toast.makeText(OnPoneReferActivity.this, "失败", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Handles a gallery result path. An empty string shows a toast. A null path throws on equals,
	 * and onActivityResult catches that.
	 */
	private void compressImagePath(final int picType,String imagePath) {
		String path = imagePath;
		if (!path.equals("")) {
			progressDialog.initDialog();
			Luban.get(OnPoneReferActivity.this).load(new File(path))
					.putGear(Luban.THIRD_GEAR)
					.setCompressListener(new OnPoneReferCompressCallback(this,picType))
					.launch();
		} else {
			Toast.makeText(OnPoneReferActivity.this, "失败", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 显示放弃编辑对话框
	 */
	private void showGiveUpDialog() {
			// The listener object decides what happens when the user chooses to give up; this
			// method only shows the prompt.
			MyRemindDialog myRemindDialog = new MyRemindDialog(
					OnPoneReferActivity.this);
			myRemindDialog.showDialog("是否放弃此次编辑？", "取消", "放弃",
					new OnPoneReferDialogListener(OnPoneReferActivity.this));
	}

	/**
	 * Command 0 releases any old player, then builds, prepares and starts a new one on voicePath.
	 * Any exception is only printed, and the unprepared player stays in mediaPlayer. Command 1
	 * pauses and command 2 resumes from the paused position, and both do nothing when no player
	 * exists. For example, 0 then 1 then 2 plays, halts and continues the same clip.
	 */
	final void controlPlayback(int commandValue) {
		switch (commandValue) {
		case 0:
			playState = 0;
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			try {
				mediaPlayer.setDataSource(voicePath);
				// prepare() is the synchronous form, so it blocks the calling thread until the
				// file is ready.
				mediaPlayer.prepare();
				mediaPlayer.start();
				// The progress maximum is the clip length in milliseconds as getDuration reports
				// it.
				playerButton.setMax(mediaPlayer.getDuration());
				mediaPlayer
						.setOnCompletionListener(new OnPoneReferAudioCompletionListener(this));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 1:
			if (mediaPlayer != null) {
				playState = 1;
				mediaPlayer.pause();
			}
			break;
		case 2:
			if (mediaPlayer != null) {
				playState = 2;
				mediaPlayer.start();
			}
			break;
		}
	}

	/**
	 * 关闭或中断播放音频
	 */
	private void stopPlayer() {
		// Nulling after release makes later stopPlayer calls and pause or resume commands do
		// nothing.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	// 201/202/203: 相册选图, 101/102/103: 拍照
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Codes 20x come from the gallery and resolve a content URI to a path; codes 10x come from
		// the camera. The last digit is the picture type, so 202 goes to the prescription group.
		// Gallery codes do not check resultCode: a cancel gives null data, and the catch absorbs
		// the resulting exception.
		if (requestCode == 201) {
			try {
				String path = GetPathFromUri4kitkat.getPath(OnPoneReferActivity.this, data.getData());
				compressImagePath(1, path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 101) {
			// A cancelled camera shot returns before compressing and before super is called.
			if (resultCode != RESULT_OK) {
				return;
			}
			compressImageByType(1);
		} else if (requestCode == 202) {
			try {
				String path = GetPathFromUri4kitkat.getPath(OnPoneReferActivity.this, data.getData());
				compressImagePath(2, path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 102) {
			if (resultCode != RESULT_OK) {
				return;
			}
			compressImageByType(2);
		} else if (requestCode == 203) {
			try {
				String path = GetPathFromUri4kitkat.getPath(OnPoneReferActivity.this, data.getData());
				compressImagePath(3, path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 103) {
			if (resultCode != RESULT_OK) {
				return;
			}
			compressImageByType(3);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Back is redirected to the give-up prompt instead of finishing directly.
		showGiveUpDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			showGiveUpDialog();
			break;
		// Voice mode hides the text box and swaps the mode icons. The text stays in the edit field
		// but is hidden.
		case R.id.on_pone_by_input_mode_voice:
			inputModeText.setText("语音输入");
			toTextModeIcon.setVisibility(View.VISIBLE);
			toVoiceModeIcon.setVisibility(View.GONE);
			voiceLayout.setVisibility(View.VISIBLE);
			questionEdit.setVisibility(View.GONE);
			break;
		case R.id.on_pone_by_input_mode_text:
			inputModeText.setText("文字输入(必填)");
			toTextModeIcon.setVisibility(View.GONE);
			toVoiceModeIcon.setVisibility(View.VISIBLE);
			voiceLayout.setVisibility(View.GONE);
			questionEdit.setVisibility(View.VISIBLE);
			break;
		case R.id.on_pone_by_input_voice_record_again:// 重新录制
			stopPlayer();
			recordButton.setVisibility(View.VISIBLE);
			playerLayout.setVisibility(View.GONE);
			break;
		case R.id.on_pone_by_input_voice_player:// 播放
			// Rounds half-up to whole units, so "3.5" gives "4" and "2.4" gives "2". The result is
			// only logged, and play() is left to drive playback.
			String voiceDurationStr = "" + new BigDecimal(voiceDuration).setScale(0, BigDecimal.ROUND_HALF_UP);
			MyLog.e("", voiceDurationStr + "");
			playerButton.play();
			break;
		case R.id.on_pone_by_show_time_button:// 显示时间
			// Stops playback before validating, so it stops even when submission is rejected.
			stopPlayer();
			// A text question is required even in voice mode, and empty text blocks the submit.
			if (questionEdit.getText() == null) {
				Toast.makeText(this, "请填写问题描述", Toast.LENGTH_SHORT).show();
				return;
			}
			if (questionEdit.getText().toString().equals("")) {
				Toast.makeText(this, "请填写问题描述", Toast.LENGTH_SHORT).show();
				return;
			}
			boolean ishaveres = false;
			Intent i = new Intent();
			// Flag 1 marks a phone consultation; the registration screen sends 2.
			i.putExtra("flag", 1);
			i.putExtra("timeinfo", timeInfo);
			// Each list is replaced by a fresh copy of its scan view's paths, so the map built
			// below never shares a list with an earlier submit.
			tongueImagePaths.clear();
			tongueImagePaths = new ArrayList<String>();
			tongueImagePaths.addAll(tongueImageScan.getAllPath());
			prescriptionImagePaths.clear();
			prescriptionImagePaths = new ArrayList<String>();
			prescriptionImagePaths.addAll(prescriptionImageScan.getAllPath());
			reportImagePaths.clear();
			reportImagePaths = new ArrayList<String>();
			reportImagePaths.addAll(reportImageScan.getAllPath());

			List<String> voiceInfoPaths = new ArrayList<String>();
			if (!voicePath.equals("")) {
				voiceInfoPaths.add(voicePath);
			}
			
			HashMap<String, List<String>> resMap = new HashMap<String, List<String>>();
			resMap.put("imageInfoKey", tongueImagePaths);
			resMap.put("imageDrugKey", prescriptionImagePaths);
			resMap.put("imageCheckKey", reportImagePaths);
			resMap.put("voiceKey", voiceInfoPaths);
			SerializableMap sMap=new SerializableMap();
			sMap.setMap(resMap);
			
			// Any non-empty group sets the marker. For example, one report image and no voice
			// gives "1" and attaches the map under "res"; with no media only "0" is sent.
			if (tongueImagePaths.size()>0||prescriptionImagePaths.size()>0||reportImagePaths.size()>0||voiceInfoPaths.size()>0) {
                ishaveres = true;
            }
           
			if (ishaveres){
				i.putExtra("ishaveres","1");
				Bundle bundle = new Bundle();  
                bundle.putSerializable("res", sMap);
                i.putExtras(bundle);
			}else{
				i.putExtra("ishaveres","0");
			}
			// The relation id and name are always sent as empty strings. The voice field gets
			// voicePath, which may be empty.
			askInfoBean.setOnphone_ask_info_id(askInfoId);
			askInfoBean.setOnphone_user_info_id(userId);
			askInfoBean.setOnphone_ask_info_voice(voicePath);
			askInfoBean.setOnphone_user_relation_id("");
			askInfoBean.setOnphone_ask_info_content(questionEdit.getText().toString());
			askInfoBean.setOnphone_user_relation_name("");
			askInfoBean.setClinic_hospital(clinicHospitalEdit.getText().toString());
			askInfoBean.setDrug_treatment(drugTreatmentEdit.getText().toString());
			askInfoBean.setOther_treatment(otherTreatmentEdit.getText().toString());
			
			Bundle bundle = new Bundle();
			bundle.putSerializable("detail", askInfoBean);
            i.putExtras(bundle);
			
			// The next screen is started without finishing this one, so back returns to this
			// filled form.
			i.setClass(this, SureTimeActivity.class);
			startActivity(i);

			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onpone_reference_layout);
		// Registers with the shared activity list before initViews runs.
		MyActivityUtils.getInstance().addActivity(this);
		initViews();

	}

	@Override
	protected void onDestroy() {
		// Releases the player so no MediaPlayer outlives the screen.
		stopPlayer();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Analytics pause and resume calls are kept paired with the lifecycle callbacks.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
