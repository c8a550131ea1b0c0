/*
 * A form for describing an illness, using typed text plus optional images and a recorded voice
 * note, and submitting it. On submit the code stops playback, checks the agreement box and a
 * non-empty text box, and then either asks for public confirmation or submits as not public ("0").
 * submitQuestion sends everything as a multipart upload when any image or audio path exists, and
 * as a plain form post otherwise. Playback of the recording goes through controlPlayback's three
 * states on one shared MediaPlayer, which stopPlayer releases on re-record, on submit and in
 * onDestroy. onActivityResult compresses picked or captured images with Luban before handing them
 * to listeners.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.UserRelationBean;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.http.UserRequests;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IllnessInfoActivity extends Activity implements OnClickListener {

	// 语音
	private ImageView textSwitchIcon;
	private TextView modeText;
	private ImageView voiceSwitchIcon;
	private ContainsEmojiEditText questionInput;
	private RelativeLayout voiceLayout;
	private Button submitButton;
	RecordButton recordButton;
	private LinearLayout publicLayout;// 是否公开布局
	private CheckBox publicCheck;// 是否公开勾选
	MyImageScanView imageScanView;
	/**
	 * Recording path field; audioPath is the one that submission reads.
	 */
	String recordFilePath;
	LinearLayout recordLayout;
	private Button reRecordButton;
	MediaPlayer player;
	private PlayerButton playerButton;
	TextView recordHint;

	private LinearLayout agreementLayout;
	private CheckBox agreementCheck;
	private TextView agreementText;

	private MyNormalActionBar actionBar;

	RelativeLayout imageLayout;
	TextView imageHint;

	MyProgressDialog progressDialog;
	String imagePath;

	/**
	 * An empty value means no recording is attached. submitQuestion only appends it when
	 * non-empty, and re-recording does not reset it.
	 */
	String audioPath = "";
	/**
	 * The last state requested from controlPlayback: 0 started, 1 paused, 2 resumed.
	 */
	int playState = 0;

	private List<String> imagePaths = new ArrayList<String>();
	List<UserRelationBean> relations = new ArrayList<UserRelationBean>();
	private String selectedUserId = "";
	/**
	 * Sent as "user_relation_id" with every submission, and empty unless changed.
	 */
	String userRelationId = "";

	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.idn_title);
		actionBar.setCenterStr("病情描述");
		actionBar.setLeftRes(R.drawable.back_normal_bg);
		actionBar.setOnClickListener(this);

		// init view
		imageScanView = (MyImageScanView) findViewById(R.id.vqi_imagepath);
		imageLayout = (RelativeLayout) findViewById(R.id.vqi_image);
		imageLayout.setOnClickListener(this);
		imageHint = (TextView) findViewById(R.id.vqi_imagehint);
		modeText = (TextView) findViewById(R.id.vqi_modetext);
		voiceSwitchIcon = (ImageView) findViewById(R.id.vqi_voiceswitch);
		textSwitchIcon = (ImageView) findViewById(R.id.vqi_textswitch);
		textSwitchIcon.setOnClickListener(this);
		questionInput = (ContainsEmojiEditText) findViewById(R.id.vqi_questioninput);
		voiceLayout = (RelativeLayout) findViewById(R.id.question_voicelayout);
		modeText.setOnClickListener(this);
		voiceSwitchIcon.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.vqi_submit);
		submitButton.setOnClickListener(this);
		recordLayout = (LinearLayout) findViewById(R.id.recordplaylayout);
		recordHint = (TextView) findViewById(R.id.pass_voicetextview);
		reRecordButton = (Button) findViewById(R.id.reaudiorecord);
		reRecordButton.setOnClickListener(this);
		agreementLayout = (LinearLayout) findViewById(R.id.vqi_agreement);
		agreementCheck = (CheckBox) findViewById(R.id.vqi_checkagreement);
		// Both boxes start checked, so by default the agreement is accepted and the question is
		// posted as public after confirmation.
		agreementCheck.setChecked(true);
		publicLayout = (LinearLayout) findViewById(R.id.vqi_publicquestion);
		publicCheck = (CheckBox) findViewById(R.id.vqi_check);
		publicCheck.setChecked(true);
		publicLayout.setOnClickListener(this);
		agreementLayout.setOnClickListener(this);
		agreementText = (TextView) findViewById(R.id.vqi_agreementtext);
		// 添加下划线
		agreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// 语音
		recordButton = (RecordButton) findViewById(R.id.recordbtn);
		// The button gets its own AudioRecorder, and recording events go to IllnessRecordListener.
		recordButton.setAudioRecord(new AudioRecorder());
		recordButton.setRecordListener(new IllnessRecordListener(
				IllnessInfoActivity.this));
		recordLayout.setOnClickListener(this);
		playerButton = (PlayerButton) findViewById(R.id.vsd_newplayer);
		playerButton.setOnClickListener(this);
		playerButton.setStateListener(new IllnessPlayStateListener(
				IllnessInfoActivity.this));
	}

	/**
	 * Case 0 releases any previous player before creating a new one, so only one MediaPlayer holds
	 * resources at a time. prepare() blocks until the file at audioPath is ready, and the duration
	 * then sets the player button's maximum. If any step throws, the error is only printed and the
	 * new, unprepared player stays in the field. Cases 1 and 2 pause or restart the current player
	 * and do nothing when none exists.
	 */
	void controlPlayback(int playState) {
		switch (playState) {
		// 开始播放
		case 0:
			this.playState = 0;
			if (player != null) {
				player.release();
			}
			player = new MediaPlayer();
			try {
				player.setDataSource(audioPath);
				player.prepare();
				player.start();
				playerButton.setMax(player.getDuration());
				player.setOnCompletionListener(new IllnessPlayCompletionListener(IllnessInfoActivity.this));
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
			this.playState = 1;
			if (player != null) {
				player.pause();
			}
			break;
		// 继续
		case 2:
			this.playState = 2;
			if (player != null) {
				player.start();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Rebuilds imagePaths on every call, so repeated submits do not pile up old paths. Image paths
	 * come first, followed by the recording if present. For example, two images plus a recording
	 * give three entries under the single "file" key and use the upload endpoint, while no
	 * attachments use the text-only endpoint. When no network is found, the dialog is closed and a
	 * toast is shown instead of sending.
	 */
	void submitQuestion(String publics) {
		imagePaths.clear();
		imagePaths = new ArrayList<String>();
		imagePaths.addAll(imageScanView.getAllPath());
		if (!audioPath.equals("")) {
			imagePaths.add(audioPath);
		}
		progressDialog.initDialog();
		// 有附件则走上传附件接口（附件不管是图片还是语音都在此接口处理），无则走另一接口
		if (imagePaths.size() > 0) {
			if (MyCommonUtils.isNetworkAvailable(IllnessInfoActivity.this)) {
				Map<String, List<String>> mapFiles = new HashMap<String, List<String>>();
				mapFiles.put("file", imagePaths);
				uploadQuestionWithFiles(mapFiles, publics);
			} else {
				progressDialog.closeDialog();
				Toast.makeText(getApplicationContext(), "请检查您的网络！",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			if (MyCommonUtils.isNetworkAvailable(IllnessInfoActivity.this)) {
				uploadQuestionText(publics);
			} else {
				progressDialog.closeDialog();
				Toast.makeText(getApplicationContext(), "请检查您的网络！",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Sends the same four form fields as uploadQuestionText, plus the files. The user id comes
	 * from shared preferences and defaults to "".
	 */
	private void uploadQuestionWithFiles(Map<String, List<String>> mapFiles,
			String publics) {
		String httpUrl = HttpPostUtil.getInstance().getUrl(
				SendConfig.UPLOADASKINFO);
		String userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID,
				"");
		String evaluation = questionInput.getText().toString();
		String[] keyArr = HttpPostUtil.getInstance().getStrArr("user_info_id",
				"user_relation_id", "ask_content", "publics");
		String[] valueArr = HttpPostUtil.getInstance().getStrArr(userId,
				userRelationId, evaluation, publics);
		HttpPostUtil.getInstance().PostMoreFile(this, httpUrl, keyArr, valueArr,
				mapFiles, new IllnessSubmitGsonCallback(IllnessInfoActivity.this));
	}

	/**
	 * The back key and the action bar's back button both lead here, and the dialog listener
	 * decides whether to leave.
	 */
	private void confirmDiscard() {
		new MyRemindDialog(this).showDialog("是否放弃此次编辑？", "取消", "放弃",
				new IllnessExitDialogListener(this));
	}

	void uploadQuestionText(String publics) {
		String httpUrl = HttpPostUtil.getInstance().getUrl(
				SendConfig.UPLOADASKINFOS);
		String userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID,
				"");
		String evaluation = questionInput.getText().toString();
		String[] keyArr = HttpPostUtil.getInstance().getStrArr("user_info_id",
				"user_relation_id", "ask_content", "publics");
		String[] valueArr = HttpPostUtil.getInstance().getStrArr(userId,
				userRelationId, evaluation, publics);
		HttpPostUtil.getInstance().PostData(this, httpUrl, keyArr, valueArr,
				new IllnessSubmitCallback(IllnessInfoActivity.this));
	}

	/**
	 * Stops, releases and clears the player, so a later start builds a fresh one. The null check
	 * lets it be called when nothing is playing.
	 */
	private void stopPlayer() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 200 resolves the returned content Uri to a file path. A missing intent or a null
		// path throws and is swallowed by the catch, so nothing is uploaded.
		if (requestCode == 200) {
			try {
				Uri uri = data.getData();
				final String path = GetPathFromUri4kitkat.getPath(this, uri);
				if (!path.equals("")) {
					progressDialog.initDialog();
					Luban.get(this).load(new File(path))
							.putGear(3)
							.setCompressListener(new IllnessCompressUploadListener(this))
							.launch();
				} else {
					Toast.makeText(this, "失败", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 100) {
			// Request 100 acts only on RESULT_OK. The file path comes from the image view, not
			// from the returned intent, and a null or "" path stops with a toast before
			// compression.
			if (resultCode != RESULT_OK) {
				return;
			}
			imagePath = imageScanView.getThisImageFilePath();
			if (imagePath == null) {
				Toast.makeText(IllnessInfoActivity.this, "图片不存在",
						Toast.LENGTH_LONG).show();
				return;
			}
			if (imagePath.equals("")) {
				Toast.makeText(IllnessInfoActivity.this, "图片不存在",
						Toast.LENGTH_LONG).show();
				return;
			}
			if (imagePath != null && !imagePath.equals("")) {
				progressDialog.initDialog();
				Luban.get(this)
						.load(new File(imagePath))
						.putGear(3)
						.setCompressListener(
								new IllnessCompressDeleteListener(this))
						.launch();
			} else {
				Toast.makeText(IllnessInfoActivity.this, "地址没找到失败",
						Toast.LENGTH_LONG).show();
			}
		}
		// Runs for every request code, including the early-returning 100 cases only when they fall
		// through.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		confirmDiscard();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			confirmDiscard();
			break;
		case R.id.vsd_newplayer:
			playerButton.play();
			break;
		case R.id.reaudiorecord:
			// 停止播放
			stopPlayer();
			// The record button comes back and the playback row hides, but audioPath keeps the
			// earlier recording until a new one replaces it.
			recordButton.setVisibility(View.VISIBLE);
			recordLayout.setVisibility(View.GONE);
			break;
		case R.id.vqi_submit:
			stopPlayer();
			// The text box is checked even in voice mode, where it is hidden, so typed text is
			// always required to submit.
			if (!agreementCheck.isChecked()) {
				Toast.makeText(IllnessInfoActivity.this, "请同意用户协议！",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (questionInput.getText() == null) {
				Toast.makeText(IllnessInfoActivity.this, "请填写问题描述",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (questionInput.getText().toString().equals("")) {
				Toast.makeText(IllnessInfoActivity.this, "请填写问题描述",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// A public question needs confirmation in a dialog, whose listener handles the submit.
			// A non-public one is sent at once with "0".
			if (publicCheck.isChecked()) {
				new MyRemindDialog(this).showDialog("确认公开当前问诊信息？", "不公开",
						"确认公开", new IllnessSaveDialogListener(this));
			} else {
				submitQuestion("0");
			}
			break;
		case R.id.vqi_agreement:
			// 用户协议
			Intent u_intent = new Intent();
			u_intent.setClass(this, UserAgreementActivity.class);
			// The flag extra 5 is passed to UserAgreementActivity, which reads it.
			u_intent.putExtra("flag", 5);
			startActivity(u_intent);
			break;
		case R.id.vqi_image:
			// Tapping the image area first loads the user's relations with the stored user id,
			// showing the dialog while it runs.
			selectedUserId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID,
					"");
			progressDialog.initDialog();
			UserRequests.getUserRelations(this, progressDialog, selectedUserId, new IllnessRelationListListener(this));
			break;
		case R.id.vqi_voiceswitch:
			// The two switch icons are shown one at a time, and each swaps the voice panel and
			// text box the other way.
			modeText.setText("语音输入");
			voiceLayout.setVisibility(View.VISIBLE);
			textSwitchIcon.setVisibility(View.VISIBLE);
			voiceSwitchIcon.setVisibility(View.GONE);
			questionInput.setVisibility(View.GONE);
			break;
		case R.id.vqi_textswitch:
			modeText.setText("文字输入(必填)");
			textSwitchIcon.setVisibility(View.GONE);
			voiceSwitchIcon.setVisibility(View.VISIBLE);
			voiceLayout.setVisibility(View.GONE);
			questionInput.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_illness_info);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		// 停止播放
		stopPlayer();
		// The player is released before the activity is torn down, so playback does not outlive
		// the screen.
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng analytics session tracking is paired here with MobclickAgent.onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
