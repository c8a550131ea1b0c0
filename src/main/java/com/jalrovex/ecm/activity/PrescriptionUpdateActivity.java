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
import com.jalrovex.ecm.bean.UserOneselfPrescriptionBean;
import com.jalrovex.ecm.callback.ResultCallback;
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

public class PrescriptionUpdateActivity extends Activity implements
		View.OnClickListener, ResultCallback {

	/**
	 * Static reference to the latest instance, set in initViews, so other classes can reach the
	 * running activity.
	 */
	public static Activity activity;
	private RelativeLayout inputContainer;
	private TextView inputModeText;
	private ImageView toVoiceIcon;// change input mode image
	private ImageView toTextIcon;// change input mode image
	private RelativeLayout voiceContainer;
	ContainsEmojiEditText clinicHospitalEdit;// the clinic hospital with text input
	ContainsEmojiEditText caseInfoEdit;// the case information with text input
	ContainsEmojiEditText drugTreatmentEdit;// the drug treatment with text input
	ContainsEmojiEditText otherTreatmentEdit;// the other treatment with text input
	RecordButton recordButton;
	LinearLayout playerLayout;
	TextView voiceTimeText;
	MediaPlayer mediaPlayer;
	/**
	 * An empty string means there is no voice note; the code only ever sets it to "" or to a file
	 * path, and the submit and delete branches test it with equals("").
	 */
	String voicePath = "";
	String voiceDuration;
	private PlayerButton playerButton;
	/**
	 * Written only by controlVoice: 0 after a fresh start, 1 after pausing, 2 after resuming.
	 */
	int playState = 0;// current play state
	private Button deleteVoiceButton;
	MyProgressDialog progressDialog;
	private Button submitButton;
	/** page header*/
	private MyNormalActionBar actionBar;
	/** Upload the case photos*/
	MyImageScanView caseImageView;
	/** upload medicine list photos*/
	MyImageScanView drugImageView;
	/** upload medical photos*/
	MyImageScanView examImageView;
	/**
	 * True when the current voice note is the server's copy; submit then sends the server's voice
	 * name instead of uploading the file again.
	 */
	private boolean voiceUploaded = false;
	/**
	 * Local, not yet uploaded photo paths for each gallery, rebuilt on every submit and used as
	 * the multipart file lists.
	 */
	private List<String> casePaths = new ArrayList<String>();
	private List<String> drugPaths = new ArrayList<String>();
	private List<String> checkPaths = new ArrayList<String>();
	/**
	 * Sent as "prescriptionId" both when loading and when submitting.
	 */
	private String orderId = "";
	/**
	 * Replaced with an empty bean by loadPrescriptionInfo; its getCaseVoice value names the local
	 * voice file in Success and fills the voice field on submit.
	 */
	UserOneselfPrescriptionBean prescriptionBean;

	private void initViews() {
		activity = this;
		orderId = getIntent().getStringExtra("orderId");
		progressDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.normal_actionbar);
		actionBar.setCenterStr("\u7f16\u8f91");
		actionBar.setLeftRes(R.drawable.go_arrow_back);
		actionBar.setOnClickListener(this);
		caseImageView = (MyImageScanView) findViewById(R.id.prescription_update_consultation_history);
		drugImageView = (MyImageScanView) findViewById(R.id.prescription_update_medication_list);
		examImageView = (MyImageScanView) findViewById(R.id.prescription_update_medical);
		caseImageView.setRemindInfo("\u8bf7\u4e0a\u4f20\u820c\u82d4\u3001\u60a3\u5904\u53ca\u75c5\u4f8b");
		drugImageView.setRemindInfo("\u8bf7\u4e0a\u4f20\u60a8\u7684\u5904\u65b9\u836f\u5355\u6216\u836f\u76d2");
		examImageView.setRemindInfo("\u8bf7\u4e0a\u4f20\u60a8\u7684\u5316\u9a8c\u5355\u3001\u68c0\u67e5\u62a5\u544a\u3001CT\u7b49");
		// The same numbers 1 to 3 identify each gallery as picFlag in compressSelectedImage and
		// compressImage, and as the last digit of the request codes in onActivityResult.
		caseImageView.setType(1);
		drugImageView.setType(2);
		examImageView.setType(3);
		inputContainer = (RelativeLayout) findViewById(R.id.prescription_update_describe_container);
		inputContainer.setOnClickListener(this);
		inputModeText = (TextView) findViewById(R.id.prescription_update_describe_text);
		toVoiceIcon = (ImageView) findViewById(R.id.prescription_update_change_voice);
		toTextIcon = (ImageView) findViewById(R.id.prescription_update_change_text);
		toTextIcon.setOnClickListener(this);
		caseInfoEdit = (ContainsEmojiEditText) findViewById(R.id.prescription_update_describe_edit);
		drugTreatmentEdit = (ContainsEmojiEditText) findViewById(R.id.prescription_update_drug_use);
		otherTreatmentEdit = (ContainsEmojiEditText) findViewById(R.id.prescription_update_other_use);
		clinicHospitalEdit = (ContainsEmojiEditText) findViewById(R.id.prescription_update_hospital_edit);
		voiceContainer = (RelativeLayout) findViewById(R.id.prescription_field_input_voice);
		inputModeText.setOnClickListener(this);
		toVoiceIcon.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.prescription_update_confirm);
		submitButton.setOnClickListener(this);
		playerLayout = (LinearLayout) findViewById(R.id.prescription_case_voice_player);
		voiceTimeText = (TextView) findViewById(R.id.prescription_case_voice_time);
		deleteVoiceButton = (Button) findViewById(R.id.prescription_case_voice_recover_record);
		deleteVoiceButton.setOnClickListener(this);
		recordButton = (RecordButton) findViewById(R.id.prescription_case_voice_record);
		recordButton.setAudioRecord(new AudioRecorder());
		recordButton.setRecordListener(new RecordEndListener(this));
		playerLayout.setOnClickListener(this);
		playerButton = (PlayerButton) findViewById(R.id.prescription_case_voice_play);
		playerButton.setOnClickListener(this);
		playerButton.setStateListener(new PlayStateListener(this));
		// Shows the progress dialog before the existing record is requested; Success and Error
		// both close it.
		progressDialog.initDialog();
		loadPrescriptionInfo(orderId);
	}

	/** path of the photo just taken with the camera*/
	String currentImagePath;

	/** compress the photo just taken with the camera*/
	private void compressSelectedImage(int picFlag) {
		// Any picFlag other than 1 to 3 leaves currentImagePath holding the previous photo's path.
		if (picFlag == 1) {// caseImageView
			currentImagePath = caseImageView.getThisImageFilePath();
		} else if (picFlag == 2) {// drugImageView
			currentImagePath = drugImageView.getThisImageFilePath();
		} else if (picFlag == 3) {// examImageView
			currentImagePath = examImageView.getThisImageFilePath();
		}
		if (currentImagePath == null) {
			Toast.makeText(this, "\u5931\u8d25\u3002\u3002\u3002\u3002\u4e3a\u7a7a", Toast.LENGTH_LONG).show();
		} else if (currentImagePath.equals("")) {
			Toast.makeText(this, "\u5931\u8d25\u3002\u3002\u3002\u3002\u4e0d\u5b58\u5728", Toast.LENGTH_LONG).show();
		} else if (currentImagePath != null && !currentImagePath.equals("")) {
			progressDialog.initDialog();
			// Compresses at gear 3 and reports to CompressDeleteListener along with picFlag,
			// whereas gallery picks use CompressUploadListener.
			Luban.get(this).load(new File(currentImagePath)).putGear(3)
					.setCompressListener(new CompressDeleteListener(this, picFlag)).launch();
		} else {
			Toast.makeText(this, "\u5931\u8d25", Toast.LENGTH_LONG).show();
		}
	}
	
	/** compress an image picked from the gallery*/
	private void compressImage(int picFlag, String realPath) {
		// A null realPath throws here; every caller wraps this call in a catch-all that only
		// prints the exception.
		if (!realPath.equals("")) {
			progressDialog.initDialog();
			Luban.get(this).load(new File(realPath)).putGear(3)
					.setCompressListener(new CompressUploadListener(this, picFlag)).launch();
		} else {
			Toast.makeText(this, "\u5931\u8d25", Toast.LENGTH_LONG).show();
		}
	}

	/** request the prescription information */
	private void loadPrescriptionInfo(String orderId) {
		// The bean is replaced before the request is sent, so prescriptionBean is never null after
		// initViews.
		prescriptionBean = new UserOneselfPrescriptionBean();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.MYPRESCRIPTIONINFO);
		// getStrArr builds parallel arrays: the key at index i pairs with the value at index i,
		// here "prescriptionId" with orderId.
		String[] key = HttpPostUtil.getInstance().getStrArr("prescriptionId");
		String[] value = HttpPostUtil.getInstance().getStrArr(orderId);
		HttpPostUtil.getInstance().PostData(this, url, key, value, new PrescriptionUpdateCallback(this));
	}

	private void postData(String url, String[] keyArr, String[] valueArr) {
		progressDialog.initDialog();
		HttpPostUtil.getInstance().PostData(this, url, keyArr, valueArr,
				new PrescriptionSubmitCallback(this));
	}

	/**
	 * bitmap maps each multipart field name to a list of local file paths to upload under that
	 * name.
	 */
	private void postMultipartData(String url, String[] keyArr, String[] valueArr,
			HashMap<String, List<String>> bitmap) {
		progressDialog.initDialog();
		HttpPostUtil.getInstance().PostMoreFile(this, url, keyArr, valueArr, bitmap,
				new PrescriptionUpdateBackupCallback(this));
	}

	/** ask whether to abandon this edit*/
	private void confirmAbandonEdit() {
		new MyRemindDialog(this).showDialog("\u662f\u5426\u653e\u5f03\u6b64\u6b21\u7f16\u8f91\uff1f", "\u53d6\u6d88", "\u653e\u5f03",
				new UpdateExitDialogListener(this));
	}

	/** Voice Control*/
	final void controlVoice(int flag) {
		// Flag 0 always builds a new MediaPlayer, releasing the old one first so its native
		// resources are freed.
		switch (flag) {
		case 0:// play
			playState = 0;
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			try {
				mediaPlayer.setDataSource(voicePath);
				// prepare() is synchronous, so it blocks the calling thread until the local file
				// is ready.
				mediaPlayer.prepare();
				mediaPlayer.start();
				// getDuration is in milliseconds, so the player button's range counts
				// milliseconds.
				playerButton.setMax(mediaPlayer.getDuration());
				mediaPlayer.setOnCompletionListener(new PrescriptionAudioCompletionListener(this));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 1:// pause
			// Pause and resume do nothing when no player exists, for example after stopVoice has
			// run.
			if (mediaPlayer != null) {
				playState = 1;
				mediaPlayer.pause();
			}
			break;
		case 2:// continue play
			if (mediaPlayer != null) {
				playState = 2;
				mediaPlayer.start();
			}
			break;
		}

	}

	/**
	 * Stops and releases the player, then clears the field so controlVoice and later calls see no
	 * player; a second call does nothing.
	 */
	private void stopVoice() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	protected void onDestroy() {
		stopVoice();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Resets voicePath and voiceUploaded so the next submit sends neither a voice file nor the
		// server's voice name, and brings the record button back.
		case R.id.prescription_case_voice_recover_record:// delete the voice record
			stopVoice();
			voicePath = "";
			voiceUploaded = false;
			recordButton.setVisibility(View.VISIBLE);
			playerLayout.setVisibility(View.GONE);
			break;
		case R.id.prescription_case_voice_play:// play voice record
			// Rounds the duration half-up to whole units for logging; for example "3.5" becomes
			// "4".
			BigDecimal b = new BigDecimal(voiceDuration);
			String time = b.setScale(0, BigDecimal.ROUND_HALF_UP) + "";
			MyLog.e("", time+"");
			playerButton.play();
			break;
		case R.id.prescription_update_confirm:// submit
			stopVoice();
			// Null and empty text get the same toast. Whitespace-only text passes this check and
			// is trimmed only when the value is read for sending.
			if (caseInfoEdit.getText() == null) {
				Toast.makeText(this, "\u8bf7\u586b\u5199\u95ee\u9898\u63cf\u8ff0", Toast.LENGTH_SHORT).show();
				return;
			} else {
				if (caseInfoEdit.getText().toString().equals("")) {
					Toast.makeText(this, "\u8bf7\u586b\u5199\u95ee\u9898\u63cf\u8ff0", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			casePaths.clear();
			casePaths = new ArrayList<String>();
			String caseUrl = "";
			// Remote entries have SendConfig.IMAGE_OSS removed, using replaceAll, which treats it
			// as a regular expression, and are joined with commas. Example: "P/a.jpg" and
			// "P/b.jpg", where P is IMAGE_OSS, give "a.jpg,b.jpg,".
			List<String> allCasePath = caseImageView.getAllPath();
			for (int i = 0; i < allCasePath.size(); i++) {
				if (allCasePath.get(i).startsWith("http://") ||  allCasePath.get(i).startsWith("https://")) {
					caseUrl += allCasePath.get(i).replaceAll(SendConfig.IMAGE_OSS, "") + ",";
				} else {
					casePaths.add(allCasePath.get(i));
				}
			}
			// The trailing comma is cut only when something was added; substring on "" with length
			// - 1 would throw.
			if (!caseUrl.equals(""))
				caseUrl = caseUrl.substring(0, caseUrl.length() - 1);// already uploaded case photos

			// The same split for the medicine list gallery gives drugUrl and drugPaths.
			drugPaths.clear();
			drugPaths = new ArrayList<String>();
			String drugUrl = "";
			List<String> allDrugPath = drugImageView.getAllPath();
			for (int i = 0; i < allDrugPath.size(); i++) {
				if (allDrugPath.get(i).startsWith("http://") ||  allDrugPath.get(i).startsWith("https://")) {
					drugUrl += allDrugPath.get(i).replaceAll(SendConfig.IMAGE_OSS, "") + ",";
				} else {
					drugPaths.add(allDrugPath.get(i));
				}
			}
			if (!drugUrl.equals(""))
				drugUrl = drugUrl.substring(0, drugUrl.length() - 1);// already uploaded medicine list photos

			// The same split for the medical photo gallery gives checkUrl and checkPaths.
			checkPaths.clear();
			checkPaths = new ArrayList<String>();
			String checkUrl = "";
			List<String> allCheckPath = examImageView.getAllPath();
			for (int i = 0; i < allCheckPath.size(); i++) {
				if (allCheckPath.get(i).startsWith("http://") ||  allCheckPath.get(i).startsWith("https://")) {
					checkUrl += allCheckPath.get(i).replaceAll(SendConfig.IMAGE_OSS, "") + ",";
				} else {
					checkPaths.add(allCheckPath.get(i));
				}
			}
			if (!checkUrl.equals(""))
				checkUrl = checkUrl.substring(0, checkUrl.length() - 1);// already uploaded medical photos

			List<String> voicePaths = new ArrayList<String>();
			String voiceUrl = "";
			// Three cases: no voice sends nothing; a new recording goes into voicePaths with
			// voiceUrl left ""; a server voice sends only its name in voiceUrl.
			if (!voicePath.equals("")) {
				if (!voiceUploaded) {
					voicePaths.add(voicePath);
				} else {
					voiceUrl = prescriptionBean.getCaseVoice();
				}
			}

			// four different lists
			HashMap<String, List<String>> map = new HashMap<String, List<String>>();
			// All four keys are always present, even with empty lists; they name the multipart
			// file groups.
			map.put("imageInfoKey", casePaths);
			map.put("imageDrugKey", drugPaths);
			map.put("imageCheckKey", checkPaths);
			map.put("voiceKey", voicePaths);
			SerializableMap sMap = new SerializableMap();// the array encapsulation
			sMap.setMap(map);

			String caseInfo = caseInfoEdit.getText().toString().trim();
			String clinicHospital = clinicHospitalEdit.getText().toString().trim();
			String drugTreatment = drugTreatmentEdit.getText().toString().trim();
			String otherTreatment = otherTreatmentEdit.getText().toString().trim();
			// Falls back to "" when no user id is stored.
			String user_id = SharedPreferencesUtil.getPrefString(this,
					Config.SP_USERID, "");
			// Any local file switches to the UPDATEPRESCRIPTIONFILE multipart endpoint. Both
			// branches send the same ten keys, and key and value order must stay matched because
			// they are paired by position.
			if (casePaths.size() > 0 || drugPaths.size() > 0 || checkPaths.size() > 0 || voicePaths.size() > 0) {
				String url = HttpPostUtil.getInstance().getUrl(SendConfig.UPDATEPRESCRIPTIONFILE);
				String[] key = HttpPostUtil.getInstance().getStrArr(
						"userId", "prescriptionId", "caseInfo", "clinicHospital",
						"drugTreatment", "otherTreatment",
						"image1", "image2", "image3", "voice");
				String[] val = HttpPostUtil.getInstance().getStrArr(
						user_id, orderId, caseInfo, clinicHospital,
						drugTreatment, otherTreatment,
						caseUrl, drugUrl, checkUrl, voiceUrl);
				postMultipartData(url, key, val, sMap.getMap());
			} else {
				String url = HttpPostUtil.getInstance().getUrl(SendConfig.UPDATEPRESCRIPTION);
				String[] key = HttpPostUtil.getInstance().getStrArr(
						"userId", "prescriptionId", "caseInfo", "clinicHospital",
						"drugTreatment", "otherTreatment",
						"image1", "image2", "image3", "voice");
				String[] val = HttpPostUtil.getInstance().getStrArr(
						user_id, orderId, caseInfo, clinicHospital,
						drugTreatment, otherTreatment,
						caseUrl, drugUrl, checkUrl, voiceUrl);
				postData(url, key, val);
			}
			break;
		// The action bar's back arrow asks for confirmation, the same as the hardware back key.
		case R.id.left_button:// back
			confirmAbandonEdit();
			break;
		// Switching modes only hides views, so text typed into caseInfoEdit is kept and still
		// required on submit.
		case R.id.prescription_update_change_voice:// change to voice input
			inputModeText.setText("\u8bed\u97f3\u8f93\u5165");
			voiceContainer.setVisibility(View.VISIBLE);
			caseInfoEdit.setVisibility(View.GONE);
			toTextIcon.setVisibility(View.VISIBLE);
			toVoiceIcon.setVisibility(View.GONE);
			break;
		case R.id.prescription_update_change_text:// change to text input
			inputModeText.setText("\u6587\u5b57\u8f93\u5165(\u5fc5\u586b)");
			toTextIcon.setVisibility(View.GONE);
			toVoiceIcon.setVisibility(View.VISIBLE);
			voiceContainer.setVisibility(View.GONE);
			caseInfoEdit.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prescription_update);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	@Override
	public void onBackPressed() {
		confirmAbandonEdit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Gallery results do not check resultCode; a null data throws inside the try and is only
		// printed.
		if (requestCode == 201) {// case photo from gallery
			try {
				String path = GetPathFromUri4kitkat.getPath(this, data.getData());
				compressImage(1, path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 101) {// case photo from camera
			// -1 is Activity.RESULT_OK. Returning here on a cancelled capture also skips the
			// super.onActivityResult call at the end.
			if (resultCode != -1) {
				return;
			}
			compressSelectedImage(1);
		} else if (requestCode == 202) {// medicine list photo from gallery
			try {
				String path = GetPathFromUri4kitkat.getPath(this, data.getData());
				compressImage(2, path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 102) {// medicine list photo from camera
			if (resultCode != -1) {
				return;
			}
			compressSelectedImage(2);
		} else if (requestCode == 203) {// medical photo from gallery
			try {
				String path = GetPathFromUri4kitkat.getPath(this, data.getData());
				compressImage(3, path);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 103) {// medical photo from camera
			if (resultCode != -1) {
				return;
			}
			compressSelectedImage(3);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void Success(String result) {
		// Only the exact string "success" changes state; the dialog closes in every case. The
		// voice file is looked up under Config.FILE_VOICE by the name from prescriptionBean.
		if (result.equals("success")) {
			voiceUploaded = true;
			playerLayout.setVisibility(View.VISIBLE);
			recordButton.setVisibility(View.GONE);
			voicePath = new File(Config.FILE_VOICE, prescriptionBean.getCaseVoice()).getPath();
		}
		progressDialog.closeDialog();
	}

	@Override
	public void Error(String result) {
		// Any error shows the same toast and closes the dialog without changing the voice state.
		Toast.makeText(this, "\u97f3\u9891\u4e0b\u8f7d\u51fa\u9519\uff0c\u8bf7\u91cd\u8bd5\uff01", Toast.LENGTH_SHORT).show();
		progressDialog.closeDialog();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause in onPause so Umeng analytics can track time on this
		// screen.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
