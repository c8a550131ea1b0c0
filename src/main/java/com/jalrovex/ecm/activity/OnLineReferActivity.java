/*
 * Collects an online consultation order and hands it to SureTimeActivity. The user picks a
 * relation, attaches photos in three categories, and either types a question or records a voice
 * note that can be played back. Photos taken with the camera (request codes 101–103) or picked
 * from the album (201–203) are compressed through Luban, with a listener told which category, 1 to
 * 3, they belong to. Playback state lives in mediaPlayer, playState, voicePath and voiceDuration,
 * which controlPlayback and stopPlayback share. On submit, the question text is validated, and the
 * image and voice paths plus an OnLineAskInfoBean are packed into the Intent.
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
import com.jalrovex.ecm.bean.OnLineAskInfoBean;
import com.jalrovex.ecm.bean.SerializableMap;
import com.jalrovex.ecm.bean.UserRelationBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.http.UserRequests;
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

public class OnLineReferActivity extends Activity implements View.OnClickListener {
	private MyNormalActionBar actionBar;

	/**
	 * Public and static, and set in initViews to the most recently created instance, so other
	 * classes can reach the screen without holding a reference.
	 */
	public static Activity activity;

	MyImageScanView tongueImageScanView;// 舌苔图片ImageView

	MyImageScanView drugImageScanView;// 在线处方、药片图片ImageView

	MyImageScanView checkImageScanView;// 化验单、检查报告图片ImageView

	RelativeLayout relationLayout;

	TextView relationNameText;

	// 详情
	private TextView inputModeText;

	private ImageView toVoiceButton;

	private ImageView toTextButton;

	private ContainsEmojiEditText questionEditText;

	private ContainsEmojiEditText drugTreatmentEditText;

	private ContainsEmojiEditText otherTreatmentEditText;

	private ContainsEmojiEditText clinicHospitalEditText;

	private RelativeLayout voiceLayout;

	private Button submitButton;

	RecordButton recordButton;

	// 播放语音布局
	LinearLayout recordPlayerLayout;

	TextView voiceDurationText;// 音频时长

	MediaPlayer mediaPlayer;// 多媒体

	private Button deleteVoiceButton;// 删除语音按钮

	private PlayerButton playerButton;// 音频播放按钮

	/**
	 * An empty string means no recording exists: delete resets it to "", and submit adds it to the
	 * voice list only when it is non-empty.
	 */
	String voicePath = "";

	/**
	 * Parsed with new BigDecimal when the play button is clicked, so it must hold a numeric string
	 * by then, or that click throws.
	 */
	String voiceDuration;
	int playState = 0; // 播放状态。0，未播放；1，暂停播放；2，继续播放。

	String currentImagePath;// 当前操作的图片路径

	MyProgressDialog progressDialog;// 数据提交加载框

	List<UserRelationBean> userRelations = new ArrayList<UserRelationBean>();// 用户关系信息集合

	/**
	 * Generated once per activity instance, so repeated submits from the same screen carry the
	 * same ask ID.
	 */
	private String askInfoId;

	private List<String> infoImagePaths = new ArrayList<String>();
	private List<String> drugImagePaths = new ArrayList<String>();
	private List<String> checkImagePaths = new ArrayList<String>();
	private String userId = "";

	/**
	 * Starts empty and is copied unchanged into the submitted bean.
	 */
	String userRelationId = "";

	private String doctorInfoId = "";
	private String money = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_refer);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();

	}

	/**
	 * 初始化布局，设置点击事件
	 */
	private void initViews() {
		// Each new instance overwrites the static reference, which keeps pointing at this object
		// even after it is destroyed.
		this.activity = this;
		askInfoId = MyCommonUtils.getGUID();

		userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");
		// Both extras are null if the caller did not supply them, and they are passed into the
		// bean unchanged.
		doctorInfoId = getIntent().getStringExtra("doctor_info_id");
		money = getIntent().getStringExtra("money");

		progressDialog = new MyProgressDialog(this);

		actionBar = (MyNormalActionBar) findViewById(R.id.my_normal_actionbar);
		actionBar.setCenterStr("在线咨询下单");
		actionBar.setLeftRes(R.drawable.mbk_page_bar_back);
		actionBar.setOnClickListener(this);

		tongueImageScanView = (MyImageScanView) findViewById(R.id.imagescanview_tongue);
		drugImageScanView = (MyImageScanView) findViewById(R.id.imagescanview_drug);
		checkImageScanView = (MyImageScanView) findViewById(R.id.imagescanview_check);

		tongueImageScanView.setRemindInfo("请上传舌苔、患处及病例");
		drugImageScanView.setRemindInfo("请上传您的处方药单或药盒");
		checkImageScanView.setRemindInfo("请上传您的化验单、检查报告、CT等");

		// These type numbers match the branches in compressSelectedImage and the last digit of the
		// request codes handled in onActivityResult.
		tongueImageScanView.setType(1);
		drugImageScanView.setType(2);
		checkImageScanView.setType(3);

		relationLayout = (RelativeLayout) findViewById(R.id.layout_relation);
		relationLayout.setOnClickListener(this);
		relationNameText = (TextView) findViewById(R.id.tv_relationname);

		inputModeText = (TextView) findViewById(R.id.tv_changeinputmode);
		toVoiceButton = (ImageView) findViewById(R.id.iv_tovoice);
		toTextButton = (ImageView) findViewById(R.id.iv_totext);
		toTextButton.setOnClickListener(this);

		questionEditText = (ContainsEmojiEditText) findViewById(R.id.et_question);
		drugTreatmentEditText = (ContainsEmojiEditText) findViewById(R.id.et_drugtreatment);
		otherTreatmentEditText = (ContainsEmojiEditText) findViewById(R.id.et_othertreatment);
		clinicHospitalEditText = (ContainsEmojiEditText) findViewById(R.id.et_cliniccondition);

		voiceLayout = (RelativeLayout) findViewById(R.id.layout_voice);

		inputModeText.setOnClickListener(this);
		toVoiceButton.setOnClickListener(this);

		submitButton = (Button) findViewById(R.id.btn_submitdetail);
		submitButton.setOnClickListener(this);

		recordPlayerLayout = (LinearLayout) findViewById(R.id.layout_recordplayer);// 播放语音布局
		voiceDurationText = (TextView) findViewById(R.id.tv_voiceduration);// 音频时长
		deleteVoiceButton = (Button) findViewById(R.id.btn_deletevoice);
		deleteVoiceButton.setOnClickListener(this);

		recordButton = (RecordButton) findViewById(R.id.btn_record);
		recordButton.setAudioRecord(new AudioRecorder());
		// The listener receives the activity so recording results can be applied to this screen's
		// fields.
		recordButton.setRecordListener(new OnLineReferRecordListener(this));
		recordPlayerLayout.setOnClickListener(this);

		playerButton = (PlayerButton) findViewById(R.id.btn_playrecord);
		playerButton.setOnClickListener(this);
		playerButton.setStateListener(new OnLineReferPlayStateListener(this));
	}

	/**
	 * 拍照获取图片的回调
	 *
	 * @param type
	 */
	private void compressSelectedImage(int type) {
		// Camera path: the scan view already knows the file it asked the camera to write, so only
		// the type is needed to choose it; a type outside 1–3 leaves the previous currentImagePath
		// in place.
		if (type == 1) {
			currentImagePath = tongueImageScanView.getThisImageFilePath();
		} else if (type == 2) {
			currentImagePath = drugImageScanView.getThisImageFilePath();
		} else if (type == 3) {
			currentImagePath = checkImageScanView.getThisImageFilePath();
		}

		if (currentImagePath == null) {
			Toast.makeText(this, "失败。。。。为空", Toast.LENGTH_LONG).show();
		} else if (currentImagePath.equals("")) {
			Toast.makeText(this, "失败。。。。不存在", Toast.LENGTH_LONG).show();
		} else if (currentImagePath != null && !currentImagePath.equals("")) {
			// The progress dialog is opened before the compression is launched; the
			// delete-listener variant is handed the same type so the result reaches the right
			// view.
			progressDialog.initDialog();
			Luban.get(this).load(new File(currentImagePath)) // 传人要压缩的图片
					.putGear(3) // 设定压缩档次为三挡
					.setCompressListener(new OnLineReferCompressDeleteListener(this, type)) // 设置回调
					.launch(); // 启动压缩

		} else {
			Toast.makeText(this, "失败", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 相册获取图片的回调
	 */
	private void compressImageFile(int type, String path) {
		// Album path: a null path makes equals throw, but every caller sits inside the try in
		// onActivityResult, so it is only printed.
		if (!path.equals("")) {
			progressDialog.initDialog();
			Luban.get(this).load(new File(path)) // 传人要压缩的图片
					.putGear(3) // 设定压缩档次为三挡
					.setCompressListener(new OnLineReferCompressListener(this, type)) // 设置回调
					.launch(); // 启动压缩

		} else {
			Toast.makeText(this, "失败", Toast.LENGTH_LONG).show();

		}
	}

	/**
	 * 放弃显示Dialog
	 */
	private void showDiscardDialog() {
		MyRemindDialog dialog = new MyRemindDialog(this);
		// The dialog's listener decides what "放弃" does; this method only shows the prompt.
		dialog.showDialog("是否放弃此次编辑？", "取消", "放弃", new OnLineReferDialogListener(this));
	}

	/**
	 * <p>
	 * Description: 控制音频播放
	 * </p>
	 *
	 */
	final void controlPlayback(int flag) {
		// Flag 0 plays from the start, 1 pauses and 2 resumes; other values do nothing. Case 0
		// releases any existing player first, so only one MediaPlayer is alive, and it sets the
		// button maximum to the duration in milliseconds. A failed setDataSource or prepare is
		// only printed, leaving a new but unstarted player in the field.
		switch (flag) {
		// 播放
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

				mediaPlayer.setOnCompletionListener(new OnLineReferAudioCompletionListener(this));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			break;

		// 暂停
		case 1:
			// Pause and resume change playState only when a player exists, so after stopPlayback
			// has nulled it, these flags are no-ops.
			if (mediaPlayer != null) {
				playState = 1;
				mediaPlayer.pause();
			}
			break;

		// 继续播放
		case 2:
			if (mediaPlayer != null) {
				playState = 2;
				mediaPlayer.start();
			}
			break;
		}
	}

	/**
	 *
	 * <p>
	 * Description: 停止音频播放
	 * </p>
	 *
	 */
	private void stopPlayback() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			// Nulling the field lets later controlPlayback calls skip the pause and resume
			// branches, and lets case 0 skip the release.
			mediaPlayer = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Album results (20x) carry the picked URI in data. A cancelled pick can return null data,
		// whose exception lands in the catch; camera results (10x) instead check resultCode.
		if (requestCode == 201) {
			try {
				compressImageFile(1, GetPathFromUri4kitkat.getPath(this, data.getData()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 101) {
			if (resultCode != Activity.RESULT_OK) {
				return;
			}

			compressSelectedImage(1);
		} else if (requestCode == 202) {
			try {
				compressImageFile(2, GetPathFromUri4kitkat.getPath(this, data.getData()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 102) {
			if (resultCode != Activity.RESULT_OK) {
				return;
			}

			compressSelectedImage(2);
		} else if (requestCode == 203) {
			try {
				compressImageFile(3, GetPathFromUri4kitkat.getPath(this, data.getData()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 103) {
			if (resultCode != Activity.RESULT_OK) {
				return;
			}

			compressSelectedImage(3);
		}

		// Reached for every request except the camera branches that returned early on a non-OK
		// result.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// The back key goes through the discard prompt instead of finishing directly.
		showDiscardDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.left_button:
			showDiscardDialog();
			break;

		case R.id.layout_relation:
			progressDialog.initDialog();
			// The dialog is opened here and handed to the request together with a callback bound
			// to this activity.
			UserRequests.getUserRelations(this, progressDialog, userId, new OnLineReferRelationCallback(this));

			break;

		// 语音输入
		case R.id.iv_tovoice:
			// Voice mode only hides the text field without clearing it, and submit still requires
			// question text, so a voice-only order is rejected.
			inputModeText.setText("语音输入");
			voiceLayout.setVisibility(View.VISIBLE);
			questionEditText.setVisibility(View.GONE);
			toTextButton.setVisibility(View.VISIBLE);
			toVoiceButton.setVisibility(View.GONE);
			break;

		// 文字输入
		case R.id.iv_totext:
			inputModeText.setText("文字输入(必填)");
			toTextButton.setVisibility(View.GONE);
			toVoiceButton.setVisibility(View.VISIBLE);
			voiceLayout.setVisibility(View.GONE);
			questionEditText.setVisibility(View.VISIBLE);
			break;

		// 删除语音
		case R.id.btn_deletevoice:
			stopPlayback();
			// Clearing the path ensures the next submit sends no voice resource.
			voicePath = "";
			recordButton.setVisibility(View.VISIBLE);
			recordPlayerLayout.setVisibility(View.GONE);
			break;

		// 播放按钮
		case R.id.btn_playrecord:
			// The rounded duration, for example "3.6" becoming "4", is only logged; playback
			// itself is started by playerButton.play().
			BigDecimal decimal = new BigDecimal(voiceDuration);
			String durationString = decimal.setScale(0, BigDecimal.ROUND_HALF_UP) + "";

			MyLog.e("", durationString + "");
			playerButton.play();
			break;

		// 提交
		case R.id.btn_submitdetail:
			// Playback is stopped so audio does not continue after navigating to the next screen.
			stopPlayback();

			// 提交的时候，要对必填项目进行一次检查
			if (questionEditText.getText() == null) {
				Toast.makeText(this, "请填写问题描述", Toast.LENGTH_SHORT).show();
				return;
			}

			if (questionEditText.getText().toString().equals("")) {
				Toast.makeText(this, "请填写问题描述", Toast.LENGTH_SHORT).show();
				return;
			}

			Intent intent = new Intent();
			intent.putExtra("flag", 0);

			// 获取图片路径
			infoImagePaths.clear();
			infoImagePaths = new ArrayList<String>();
			infoImagePaths.addAll(tongueImageScanView.getAllPath());

			drugImagePaths.clear();
			drugImagePaths = new ArrayList<String>();
			drugImagePaths.addAll(drugImageScanView.getAllPath());

			checkImagePaths.clear();
			checkImagePaths = new ArrayList<String>();
			checkImagePaths.addAll(checkImageScanView.getAllPath());

			List<String> voicePaths = new ArrayList<String>();
			if (!voicePath.equals("")) {
				voicePaths.add(voicePath);
			}

			// Any voice list holds at most one entry, because a single recording is kept.
			HashMap<String, List<String>> resMap = new HashMap<String, List<String>>();
			resMap.put("imageInfoKey", infoImagePaths);
			resMap.put("imageDrugKey", drugImagePaths);
			resMap.put("imageCheckKey", checkImagePaths);
			resMap.put("voiceKey", voicePaths);

			SerializableMap myMap = new SerializableMap();
			myMap.setMap(resMap);

			// "ishaveres" is "0" only when all four lists are empty; for example, one tongue photo
			// gives "1" and attaches the "res" map.
			if (infoImagePaths.size() <= 0 && drugImagePaths.size() <= 0 && checkImagePaths.size() <= 0
					&& voicePaths.size() <= 0) {
				// 则不存在资源文件
				intent.putExtra("ishaveres", "0");
			} else {
				// 则存在资源文件
				intent.putExtra("ishaveres", "1");
				Bundle prarmsBundle = new Bundle();
				prarmsBundle.putSerializable("res", myMap);
				intent.putExtras(prarmsBundle);
			}

			OnLineAskInfoBean info = new OnLineAskInfoBean();
			info.setOnline_ask_info_id(askInfoId);
			info.setOnline_user_info_id(userId);
			info.setOnline_ask_info_voice(voicePath);
			info.setOnline_doctor_info_id(doctorInfoId);
			info.setOnline_user_relation_id(userRelationId);
			info.setOnline_ask_info_content(questionEditText.getText().toString());
			info.setOnline_money(money);
			info.setOnline_user_relation_name(relationNameText.getText().toString());
			info.setClinic_hospital(clinicHospitalEditText.getText().toString());
			info.setDrug_treatment(drugTreatmentEditText.getText().toString());
			info.setOther_treatment(otherTreatmentEditText.getText().toString());

			// putExtras merges into the existing extras, so "res" (when added) and "detail" both
			// reach SureTimeActivity.
			Bundle prarmsBundle = new Bundle();
			prarmsBundle.putSerializable("detail", info);

			intent.putExtras(prarmsBundle);
			intent.setClass(this, SureTimeActivity.class);
			startActivity(intent);
			break;
		}

	}

	@Override
	protected void onDestroy() {
		// 结束音频播放
		stopPlayback();

		// Releasing the player before destruction frees the audio resource even when no submit
		// happened.
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng analytics session tracking needs the onPause and onResume calls in matching pairs.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
