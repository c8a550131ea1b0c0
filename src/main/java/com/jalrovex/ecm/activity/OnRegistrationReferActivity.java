/*
 * Collects an appointment-registration order and forwards it to SureTimeActivity. It works like
 * the phone-consultation screen but has one image group and no extra treatment fields. onCreate
 * runs initViews to read the "detail" OnAddTimeAskInfoBean and the "timeinfo" extra.
 * onActivityResult compresses camera (100) and gallery (200) pictures inline through Luban
 * callbacks. controlPlayback and stopPlayer manage one MediaPlayer for voicePath, and the submit
 * click packs text, voice and image paths with flag 2.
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
import com.jalrovex.ecm.bean.OnAddTimeAskInfoBean;
import com.jalrovex.ecm.bean.SerializableMap;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.GetPathFromUri4kitkat;
import com.jalrovex.ecm.utils.Luban;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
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

public class OnRegistrationReferActivity extends Activity implements View.OnClickListener {

	private MyNormalActionBar actionBar;

	/**
	 * Holds the most recently created instance; nothing here clears it.
	 */
	public static Activity activity;

	/**
	 * One image group; its paths go under "imageInfoKey" on submit.
	 */
	MyImageScanView imageScan;
	private OnAddTimeAskInfoBean askInfoBean;

	/** 语音模式提示 **/
	private TextView toTextModeText;
	/** 语音输入模式图标 **/
	private ImageView toVoiceModeIcon;
	/** 问题描述编辑框 **/
	private ContainsEmojiEditText questionEdit;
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
	String currentImagePath;
	/**
	 * 重新录制
	 */
	private Button recordAgainButton;
	private PlayerButton playerButton;

	/** 语音地址 **/
	String voicePath = "";
	/**
	 * Parsed with BigDecimal on a player click, so it must hold a decimal string by then or the
	 * click throws before play().
	 */
	String voiceDuration;
	/** 当前播放状态 **/
	int playState = 0;
	private List<String> imagePaths = new ArrayList<String>();
	MyProgressDialog progressDialog;

	/**
	 * One GUID per instance, reused by every submit from this screen.
	 */
	private String askInfoId;
	private String userId = "";
	private String timeInfo = "";

	/**
	 * Requires a "detail" extra of type OnAddTimeAskInfoBean, which submit fills without a null
	 * check.
	 */
	private void initViews() {
		activity = this;
		progressDialog = new MyProgressDialog(this);
		askInfoId = MyCommonUtils.getGUID();
		userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");
		askInfoBean = (OnAddTimeAskInfoBean) getIntent().getSerializableExtra("detail");
		timeInfo = getIntent().getStringExtra("timeinfo");
		actionBar = (MyNormalActionBar) findViewById(R.id.on_pone_by_pone_actionBar);
		actionBar.setCenterStr("预约挂号下单");
		actionBar.setLeftRes(R.drawable.back);
		actionBar.setOnClickListener(this);
		imageScan = (MyImageScanView) findViewById(R.id.on_pone_by_imageScan2);
		// The mode label itself is the control for returning to text mode; there is no separate
		// text icon here.
		toTextModeText = (TextView) findViewById(R.id.on_pone_by_input_mode_info);
		toVoiceModeIcon = (ImageView) findViewById(R.id.on_pone_by_input_mode_voice);
		questionEdit = (ContainsEmojiEditText) findViewById(R.id.on_pone_by_edittext_context);
		voiceLayout = (RelativeLayout) findViewById(R.id.on_pone_by_voice_input_layout);
		toTextModeText.setOnClickListener(this);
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
		recordButton.setRecordListener(new OnRegistrationReferRecordListener(this));
		playerLayout.setOnClickListener(this);
		playerButton = (PlayerButton) findViewById(R.id.on_pone_by_input_voice_player);
		playerButton.setOnClickListener(this);
		playerButton.setStateListener(new OnRegistrationReferPlayStateListener(this));

	}

	/**
	 * 显示放弃编辑对话框
	 */
	private void showGiveUpDialog() {
		MyRemindDialog myRemindDialog = new MyRemindDialog(
				OnRegistrationReferActivity.this);
		myRemindDialog.showDialog("是否放弃此次编辑？", "取消", "放弃",
				new OnRegistrationReferDialogListener(OnRegistrationReferActivity.this));
	}

	/**
	 * 0 restarts from the beginning on a fresh player, 1 pauses and 2 resumes, and 1 and 2 do
	 * nothing without a player. Errors from setDataSource or prepare are only printed.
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
				mediaPlayer.prepare();
				mediaPlayer.start();
				playerButton.setMax(mediaPlayer.getDuration());
				mediaPlayer
						.setOnCompletionListener(new OnRegistrationReferAudioCompletionListener(this));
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
		// Stops, releases and nulls the player so repeated calls do nothing.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	// 200: 相册选图, 100: 拍照
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The gallery result does not check resultCode. A cancel gives null data, and the
		// resulting exception is caught. An empty path shows a toast; otherwise the file is
		// compressed at THIRD_GEAR for OnRegistrationReferCompressCallback.
		if (requestCode == 200) {
			try {
				String path = GetPathFromUri4kitkat.getPath(OnRegistrationReferActivity.this, data.getData());
				if (!path.equals("")) {
					progressDialog.initDialog();
					Luban.get(OnRegistrationReferActivity.this)
							.load(new File(path))
							.putGear(Luban.THIRD_GEAR)
							.setCompressListener(new OnRegistrationReferCompressCallback(this))
							.launch();
				} else {
					Toast.makeText(OnRegistrationReferActivity.this, "失败",
							Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 100) {
			// A cancelled camera shot returns early, skipping super.
			if (resultCode != RESULT_OK) {
				return;
			}
			// The scan view stores the path of the shot it launched; a null or empty path means no
			// file to compress.
			currentImagePath = imageScan.getThisImageFilePath();
			if (currentImagePath == null) {
				Toast.makeText(OnRegistrationReferActivity.this, "图片不存在",
						Toast.LENGTH_LONG).show();
				return;
			}
			if (currentImagePath.equals("")) {
				Toast.makeText(OnRegistrationReferActivity.this, "图片不存在",
						Toast.LENGTH_LONG).show();
				return;
			}
			if (currentImagePath != null && !currentImagePath.equals("")) {
				progressDialog.initDialog();
				Luban.get(OnRegistrationReferActivity.this).load(new File(currentImagePath))
						.putGear(Luban.THIRD_GEAR)
						.setCompressListener(new OnRegistrationReferCompressDeleteCallback(this))
						.launch();
			} else {
				Toast.makeText(OnRegistrationReferActivity.this, "失败", Toast.LENGTH_LONG)
						.show();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Back shows the give-up prompt rather than finishing.
		showGiveUpDialog();
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			showGiveUpDialog();
			break;
		case R.id.on_pone_by_input_mode_voice:
			// Only the input areas are swapped; the label and icon stay unchanged in both modes.
			voiceLayout.setVisibility(View.VISIBLE);
			questionEdit.setVisibility(View.GONE);
			break;
		case R.id.on_pone_by_input_mode_info:
			voiceLayout.setVisibility(View.GONE);
			questionEdit.setVisibility(View.VISIBLE);
			break;
		case R.id.on_pone_by_input_voice_record_again:// 重新录制
			stopPlayer();
			recordButton.setVisibility(View.VISIBLE);
			playerLayout.setVisibility(View.GONE);
			break;
		case R.id.on_pone_by_input_voice_player:// 播放
			String voiceDurationStr = ""
					+ new BigDecimal(voiceDuration).setScale(0, BigDecimal.ROUND_HALF_UP);
			playerButton.play();
			break;
		case R.id.on_pone_by_show_time_button:// 显示时间
			// Playback stops before the question check, so it stops even on a rejected submit.
			stopPlayer();
			stopPlayer();
			// A text question is required regardless of input mode.
			if (questionEdit.getText() == null) {
				Toast.makeText(this, "请填写问题描述", Toast.LENGTH_SHORT).show();
				return;
			}
			if (questionEdit.getText().toString().equals("")) {
				Toast.makeText(this, "请填写问题描述", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent i = new Intent();
			// Flag 2 marks a registration order for the shared next screen.
			i.putExtra("flag", 2);
			i.putExtra("timeinfo", timeInfo);
			imagePaths.clear();
			imagePaths = new ArrayList<String>();
			imagePaths.addAll(imageScan.getAllPath());
			List<String> voiceInfoPaths = new ArrayList<String>();
			if (!voicePath.equals("")) {
				voiceInfoPaths.add(voicePath);
			}
			// The map is attached under "res" only when there is at least one image or the voice
			// path is non-empty. For example, two images and no voice give "1" with an empty
			// "voiceKey" list.
			if (imagePaths.size()>0||voiceInfoPaths.size()>0) {
				i.putExtra("ishaveres","1");
				HashMap<String, List<String>> resMap = new HashMap<String, List<String>>();
				resMap.put("imageInfoKey", imagePaths);
				resMap.put("voiceKey", voiceInfoPaths);
				SerializableMap sMap=new SerializableMap();
				sMap.setMap(resMap);
				i.putExtra("res", sMap);
			}else{
				i.putExtra("ishaveres","0");
			}
			// Relation id and name are sent empty, and the voice field may be empty.
			askInfoBean.setAddtime_ask_info_id(askInfoId);
			askInfoBean.setAddtime_user_info_id(userId);
			askInfoBean.setAddtime_ask_info_voice(voicePath);
			askInfoBean.setAddtime_user_relation_id("");
			askInfoBean.setAddtime_ask_info_content(questionEdit.getText().toString());
			askInfoBean.setAddtime_user_relation_name("");
			Bundle bundle = new Bundle();
			bundle.putSerializable("detail", askInfoBean);
            i.putExtras(bundle);
            // Started without finishing this screen, so back returns here.
            i.setClass(this, SureTimeActivity.class);
			startActivity(i);

			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onregistration_reference_layout);
		// Registers with the shared activity list before views are set up.
		MyActivityUtils.getInstance().addActivity(this);
		initViews();

	}

	@Override
	protected void onDestroy() {
		// Releases the player when the screen is destroyed.
		stopPlayer();
		super.onDestroy();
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

}
