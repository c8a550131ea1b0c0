/*
 * Collects an online consultation order before moving on to SureTimeActivity: patient relation, a
 * required text question plus an optional voice note, three groups of images and free-text
 * treatment details. On creation it reads the doctor id, money and orderId extras, then posts
 * orderId to fetch the existing case detail into outCaseDetail. Images come back through
 * onActivityResult and are compressed with Luban, which reports to listeners built with this
 * activity. Voice plays through one MediaPlayer that controlVoice and stopVoice share. On submit,
 * remote images go out as comma-joined names and local files as path lists in a SerializableMap,
 * alongside an OnLineAskInfoBean.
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
import com.jalrovex.ecm.bean.OutCaseDetaileBean;
import com.jalrovex.ecm.bean.SerializableMap;
import com.jalrovex.ecm.bean.UserRelationBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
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

/**
 * 在线咨询页面
 */
public class OnLineRefer2Activity extends Activity implements View.OnClickListener, ResultCallback {
	/**
	 * Holds the most recently created instance; set in initViews.
	 */
	public static Activity activity;
	OutCaseDetaileBean outCaseDetail;

	private MyNormalActionBar actionBar;

	MyImageScanView tongueImageView;// 舌苔、患处与病例
	MyImageScanView drugImageView;
	MyImageScanView checkImageView;

	RelativeLayout userRelationLayout;
	TextView userRelationText;// 就诊人关系
	private TextView inputTypeText;// 输入类型：文字输入(必填)

	private ImageView voiceInputButton;
	private ImageView textInputButton;

	ContainsEmojiEditText questionEdit;// 问题描述
	ContainsEmojiEditText drugEdit;// 用药情况
	ContainsEmojiEditText otherTreatmentEdit;// 其他治疗
	ContainsEmojiEditText clinicEdit;// 在哪家医院就诊

	private RelativeLayout voiceLayout;
	private Button submitButton;
	RecordButton recordButton;
	String currentImagePath;

	LinearLayout playLayout;
	TextView playTimeText;
	MediaPlayer mediaPlayer;
	private Button deleteVoiceButton;
	private PlayerButton playerButton;

	String voiceDuration;
	MyProgressDialog progressDialog;
	String voicePath = "";
	/**
	 * Last voice action applied by controlVoice: 0 started from the beginning, 1 paused, 2
	 * resumed.
	 */
	int playState = 0;
	List<UserRelationBean> userRelations = new ArrayList<UserRelationBean>();
	/**
	 * Local image files per group that still need uploading; rebuilt on every submit from the
	 * matching image view.
	 */
	private List<String> infoImagePaths = new ArrayList<String>();
	private List<String> drugImagePaths = new ArrayList<String>();
	private List<String> checkImagePaths = new ArrayList<String>();
	private String askInfoId;
	private String userId = "";
	String userRelationId = "";

	private String doctorInfoId = "";

	private String money = "";

	private String orderId = "";

	/**
	 * True when voicePath points to the case's existing voice file (set in Success), so submit
	 * sends the server-side name instead of a local file; deleting the voice clears it.
	 */
	private boolean voiceUploaded = false;

	/**
	 * 初始化View
	 */
	private void initViews() {
		activity = this;
		// A fresh id is generated for each activity instance and becomes the ask info id on
		// submit.
		askInfoId = MyCommonUtils.getGUID();
		userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");
		doctorInfoId = getIntent().getStringExtra("doctor_info_id");
		money = getIntent().getStringExtra("money");
		orderId = getIntent().getStringExtra("orderId");
		progressDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.title_refer2);
		actionBar.setCenterStr("在线咨询下单");
		actionBar.setLeftRes(R.drawable.arrow_g);
		actionBar.setOnClickListener(this);
		tongueImageView = (MyImageScanView) findViewById(R.id.imagescanview_refer2_info);
		drugImageView = (MyImageScanView) findViewById(R.id.imagescanview_refer2_drug);
		checkImageView = (MyImageScanView) findViewById(R.id.imagescanview_refer2_check);
		tongueImageView.setRemindInfo("请上传舌苔、患处及病例");
		drugImageView.setRemindInfo("请上传您的处方药单或药盒");
		checkImageView.setRemindInfo("请上传您的化验单、检查报告、CT等");
		// Types 1, 2 and 3 are the same imageType values compressAndUploadImage uses to pick a
		// view and onActivityResult derives from request codes 101–103 and 201–203.
		tongueImageView.setType(1);
		drugImageView.setType(2);
		checkImageView.setType(3);
		userRelationLayout = (RelativeLayout) findViewById(R.id.layout_user_relation);
		userRelationLayout.setOnClickListener(this);
		userRelationText = (TextView) findViewById(R.id.textView_refer2_relation_name);
		inputTypeText = (TextView) findViewById(R.id.textView_input_type);
		voiceInputButton = (ImageView) findViewById(R.id.imageview_voice_input);
		textInputButton = (ImageView) findViewById(R.id.imageview_text_input);
		textInputButton.setOnClickListener(this);
		questionEdit = (ContainsEmojiEditText) findViewById(R.id.edit_input_question_info);
		drugEdit = (ContainsEmojiEditText) findViewById(R.id.edit_input_drug);
		otherTreatmentEdit = (ContainsEmojiEditText) findViewById(R.id.edit_input_other_treatment);
		clinicEdit = (ContainsEmojiEditText) findViewById(R.id.edit_input_clinic);

		voiceLayout = (RelativeLayout) findViewById(R.id.layout_voice);
		inputTypeText.setOnClickListener(this);
		voiceInputButton.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.btn_refer__sure);
		submitButton.setOnClickListener(this);
		playLayout = (LinearLayout) findViewById(R.id.layout_already_record);
		playTimeText = (TextView) findViewById(R.id.textView_play_time);
		deleteVoiceButton = (Button) findViewById(R.id.btn_delete_voice);
		deleteVoiceButton.setOnClickListener(this);
		recordButton = (RecordButton) findViewById(R.id.button_record);
		recordButton.setAudioRecord(new AudioRecorder());
		recordButton.setRecordListener(new OnLineRefer2RecordListener(this));
		playLayout.setOnClickListener(this);
		playerButton = (PlayerButton) findViewById(R.id.playerButton1);
		playerButton.setOnClickListener(this);
		playerButton.setStateListener(new OnLineRefer2PlayStateListener(this));
		progressDialog.initDialog();
		loadOutCaseDetail(orderId);
	}

	/**
	 * 压缩图片
	 */
	private void compressAndUploadImage(int imageType) {
		// Reads the path the matching image view already holds for types 1–3; any other value
		// keeps the previous currentImagePath.
		if (imageType == 1) {
			currentImagePath = tongueImageView.getThisImageFilePath();
		} else if (imageType == 2) {
			currentImagePath = drugImageView.getThisImageFilePath();
		} else if (imageType == 3) {
			currentImagePath = checkImageView.getThisImageFilePath();
		}
		// Null and empty paths get distinct toasts and no compression.
		if (currentImagePath == null) {
			Toast.makeText(OnLineRefer2Activity.this, "失败。。。。为空", Toast.LENGTH_LONG).show();
		} else if (currentImagePath.equals("")) {
			Toast.makeText(OnLineRefer2Activity.this, "失败。。。。不存在", Toast.LENGTH_LONG).show();
		} else {
			if (currentImagePath != null && !currentImagePath.equals("")) {
				progressDialog.initDialog();
				// Compression runs at gear 3 and reports to a listener built with this activity
				// and imageType.
				Luban.get(this).load(new File(currentImagePath)).putGear(3)
						.setCompressListener(new OnLineRefer2ImageCompressListener(this, imageType)).launch();
			} else {
				Toast.makeText(OnLineRefer2Activity.this, "失败", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * 压缩图片
	 */
	private void compressAndUploadImagePath(int imageType, String currentImagePath) {
		// Paths here come from a picked content URI; a null path throws NullPointerException on
		// equals, which the try in onActivityResult catches and prints.
		if (!currentImagePath.equals("")) {
			progressDialog.initDialog();
			Luban.get(this).load(new File(currentImagePath)).putGear(3)
					.setCompressListener(new OnLineRefer2ImageUploadListener(this, imageType)).launch();
		} else {
			Toast.makeText(OnLineRefer2Activity.this, "失败", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 获取案例信息
	 */
	private void loadOutCaseDetail(String orderId2) {
		// A blank bean is set first, so getCaseVoice has an object to call on before the response
		// arrives.
		outCaseDetail = new OutCaseDetaileBean();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETOUTCASEINFO);
		// A single key, orderId, with the given value; the response goes to
		// OnLineRefer2DetailCallback.
		String[] keyArr = HttpPostUtil.getInstance().getStrArr("orderId");
		String[] valueArr = HttpPostUtil.getInstance().getStrArr(orderId2);
		HttpPostUtil.getInstance().PostData(this, url, keyArr, valueArr, new OnLineRefer2DetailCallback(this));

	}

	/**
	 * 确定关闭dialog
	 */
	private void showGiveUpDialog() {
		MyRemindDialog sureDialog = new MyRemindDialog(this);
		sureDialog.showDialog("是否放弃此次编辑？", "取消", "放弃", new OnLineRefer2DialogListener(this));
	}

	/**
	 * Called with 0, 1 or 2. Case 0 always starts over: any earlier player is released, and a new
	 * one is prepared synchronously from voicePath and started. Its duration in milliseconds
	 * becomes the player button's max.
	 */
	final void controlVoice(int requestCode) {
		switch (requestCode) {
		case 0:
			playState = 0;
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			// If setDataSource or prepare fails, the exception is printed and the new, unprepared
			// player stays in mediaPlayer.
			try {
				mediaPlayer.setDataSource(voicePath);
				mediaPlayer.prepare();
				mediaPlayer.start();
				playerButton.setMax(mediaPlayer.getDuration());
				mediaPlayer.setOnCompletionListener(new OnLineRefer2PlayCompletionListener(this));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 1:
			// Pause and resume act only on an existing player; after stopVoice has nulled it they
			// do nothing and leave playState unchanged.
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
		default:
			break;
		}
	}

	private void stopVoice() {
		// Stops, releases and nulls the player so later pause or resume requests are ignored;
		// called on delete, submit and destroy.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request codes 201–203 carry a picked content URI for image groups 1–3. They don't check
		// resultCode, so a cancelled pick with null data throws inside the try and is only
		// printed.
		case 201:
			try {
				String picturePath = GetPathFromUri4kitkat.getPath(this, data.getData());
				compressAndUploadImagePath(1, picturePath);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// Codes 101–103 carry no URI: they need RESULT_OK (-1) and then use the path the matching
		// image view already holds. Any other result returns before super.onActivityResult.
		case 101:
			if (resultCode != -1) {
				return;
			}
			compressAndUploadImage(1);
			break;
		case 202:
			try {
				String picturePath = GetPathFromUri4kitkat.getPath(this, data.getData());
				compressAndUploadImagePath(2, picturePath);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 102:
			if (resultCode != -1) {
				return;
			}
			compressAndUploadImage(2);
			break;
		case 203:
			try {
				String picturePath = GetPathFromUri4kitkat.getPath(this, data.getData());
				compressAndUploadImagePath(3, picturePath);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 103:
			if (resultCode != -1) {
				return;
			}
			compressAndUploadImage(3);
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Back never finishes directly; it goes through the same give-up confirmation as the left
		// button.
		showGiveUpDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			showGiveUpDialog();
			break;
		case R.id.layout_user_relation:
			// The dialog is opened here and passed to getUserRelations together with the user id;
			// results go to OnLineRefer2RelationListener.
			progressDialog.initDialog();
			UserRequests.getUserRelations(this, progressDialog, userId, new OnLineRefer2RelationListener(this));
			break;
		case R.id.imageview_voice_input:// 语音
			// Switching modes only swaps visibility; the hidden question field is still required
			// on submit.
			inputTypeText.setText("语音输入");
			voiceLayout.setVisibility(View.VISIBLE);
			questionEdit.setVisibility(View.GONE);
			textInputButton.setVisibility(View.VISIBLE);
			voiceInputButton.setVisibility(View.GONE);
			break;
		case R.id.imageview_text_input:// 文字
			inputTypeText.setText("文字输入(必填)");
			textInputButton.setVisibility(View.GONE);
			voiceInputButton.setVisibility(View.VISIBLE);
			voiceLayout.setVisibility(View.GONE);
			questionEdit.setVisibility(View.VISIBLE);
			break;
		case R.id.btn_delete_voice:
			// Stops playback before the path is cleared, and resets voiceUploaded so the next
			// recording is treated as a local file.
			stopVoice();
			voicePath = "";
			voiceUploaded = false;
			recordButton.setVisibility(View.VISIBLE);
			playLayout.setVisibility(View.GONE);
			break;
		case R.id.btn_refer__sure:// 提交
			// Playback stops before leaving; the question text is required in both input modes.
			stopVoice();
			if (questionEdit.getText() == null) {
				Toast.makeText(this, "请填写问题描述", Toast.LENGTH_SHORT).show();
				break;
			}
			if (questionEdit.getText().toString().equals("")) {
				Toast.makeText(this, "请填写问题描述", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent intent = new Intent();
			intent.putExtra("flag", 0);
			String image1 = "";
			String image2 = "";
			String image3 = "";
			// Each list is cleared and replaced, so only the images currently in the view count.
			infoImagePaths.clear();
			infoImagePaths = new ArrayList<String>();
			List<String> paths = tongueImageView.getAllPath();
			for (int i = 0; i < paths.size(); i++) {
				// Remote http/https paths are already stored, so IMAGE_OSS is removed with
				// replaceAll, which treats it as a regex, and the rest is comma-joined; any other
				// path is a local file to upload. Two remote paths ending in a.jpg and b.jpg after
				// the prefix give a.jpg,b.jpg once the trailing comma is cut below.
				if (paths.get(i).startsWith("http://") || paths.get(i).startsWith("https://")) {
					image1 += paths.get(i).replaceAll(SendConfig.IMAGE_OSS, "") + ",";
				} else {
					infoImagePaths.add(paths.get(i));
				}
			}
			if (!image1.equals("")) {
				image1 = image1.substring(0, image1.length() - 1);
			}
			drugImagePaths.clear();
			drugImagePaths = new ArrayList<String>();
			List<String> drugPaths = drugImageView.getAllPath();
			for (int i = 0; i < drugPaths.size(); i++) {
				if (drugPaths.get(i).startsWith("http://") || drugPaths.get(i).startsWith("https://")) {
					image2 += drugPaths.get(i).replaceAll(SendConfig.IMAGE_OSS, "") + ",";
				} else {
					drugImagePaths.add(drugPaths.get(i));
				}
			}
			if (!image2.equals("")) {
				image2 = image2.substring(0, image2.length() - 1);
			}

			checkImagePaths.clear();
			checkImagePaths = new ArrayList<String>();
			List<String> checkPaths = checkImageView.getAllPath();
			for (int i = 0; i < checkPaths.size(); i++) {
				if (checkPaths.get(i).startsWith("http://") || checkPaths.get(i).startsWith("https://")) {
					image3 += checkPaths.get(i).replaceAll(SendConfig.IMAGE_OSS, "") + ",";
				} else {
					checkImagePaths.add(checkPaths.get(i));
				}
			}
			if (!image3.equals("")) {
				image3 = image3.substring(0, image3.length() - 1);
			}
			String voice = "";
			List<String> voicePaths = new ArrayList<String>();
			// A voice already on the server is sent by its case name in the voice extra; a fresh
			// recording is sent as a local path under voiceKey.
			if (!voicePath.equals("")) {
				if (voiceUploaded) {
					voice = outCaseDetail.getCaseVoice();
				} else {
					voicePaths.add(voicePath);
				}
			}
			HashMap<String, List<String>> filePaths = new HashMap<String, List<String>>();
			filePaths.put("imageInfoKey", infoImagePaths);
			filePaths.put("imageDrugKey", drugImagePaths);
			filePaths.put("imageCheckKey", checkImagePaths);
			filePaths.put("voiceKey", voicePaths);
			SerializableMap tmpmap = new SerializableMap();
			tmpmap.setMap(filePaths);// 将map数据添加到封装的myMap中
			// ishaveres is 1 only when at least one local image or voice file is waiting, and only
			// then is the res bundle attached.
			if (infoImagePaths.size() > 0 || drugImagePaths.size() > 0 || checkImagePaths.size() > 0
					|| voicePaths.size() > 0) {
				intent.putExtra("ishaveres", "1");
				Bundle bundle = new Bundle();
				bundle.putSerializable("res", tmpmap);
				intent.putExtras(bundle);
			} else {
				intent.putExtra("ishaveres", "0");
			}
			intent.putExtra("image1", image1);
			intent.putExtra("image2", image2);
			intent.putExtra("image3", image3);
			intent.putExtra("voice", voice);
			OnLineAskInfoBean askInfoDetail = new OnLineAskInfoBean();
			askInfoDetail.setOnline_ask_info_id(askInfoId);
			askInfoDetail.setOnline_user_info_id(userId);
			// The ask info keeps the local voice path even when the voice extra already names the
			// server copy.
			askInfoDetail.setOnline_ask_info_voice(voicePath);
			askInfoDetail.setOnline_doctor_info_id(doctorInfoId);
			askInfoDetail.setOnline_user_relation_id(userRelationId);// 关系ID
			askInfoDetail.setOnline_ask_info_content(questionEdit.getText().toString());
			askInfoDetail.setOnline_money(money);
			askInfoDetail.setOnline_user_relation_name(userRelationText.getText().toString());
			askInfoDetail.setClinic_hospital(clinicEdit.getText().toString());// 就诊医院
			askInfoDetail.setDrug_treatment(drugEdit.getText().toString());// 用药情况
			askInfoDetail.setOther_treatment(otherTreatmentEdit.getText().toString());// 其他治疗
			// A second putExtras merges into the intent, so res and detail both travel to
			// SureTimeActivity.
			Bundle bundle = new Bundle();
			bundle.putSerializable("detail", askInfoDetail);
			intent.putExtras(bundle);
			intent.setClass(this, SureTimeActivity.class);
			startActivity(intent);
			break;
		case R.id.playerButton1:
			// voiceDuration must hold a decimal string by now, or the BigDecimal constructor
			// throws before play(); "3.6" rounds half up to "4", which is only logged.
			BigDecimal bd = new BigDecimal(voiceDuration);
			BigDecimal setScale = bd.setScale(0, BigDecimal.ROUND_HALF_UP);
			String voiceTimeStr = setScale + "";
			MyLog.e("", voiceTimeStr + "");
			playerButton.play();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_refer2);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Releasing the player here keeps it from outliving the activity.
		stopVoice();
		super.onDestroy();
	}

	@Override
	public void Error(String error) {
		// The message reports a failed audio download; the dialog is closed either way.
		Toast.makeText(this, "音频下载出错，请重试！", Toast.LENGTH_SHORT).show();
		progressDialog.closeDialog();
	}

	@Override
	public void Success(String JSON) {
		// Only the exact string success counts: the recorder is hidden, the player row is shown,
		// and voicePath points to the case voice file inside Config.FILE_VOICE.
		if (JSON.equals("success")) {
			voiceUploaded = true;
			playLayout.setVisibility(View.VISIBLE);
			recordButton.setVisibility(View.GONE);
			voicePath = new File(Config.FILE_VOICE, outCaseDetail.getCaseVoice()).getPath();
		}
		progressDialog.closeDialog();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng analytics session tracking is paused and resumed along with the activity.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
