/*
 * Shows the details of one phone question, identified by the ask_info_id extra, and plays its
 * voice recording. onCreate calls initViews, which reads the intent extras and the stored user id,
 * wires the views and starts two posts: loadDetail with the question id, and loadDrugCount with
 * the user and question ids. onSuccess turns the file name held by askBean into voicePath, which
 * both the player tap handler and controlPlayer depend on. The PlayerButton's state listener
 * drives a single MediaPlayer, which onDestroy releases.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.OnPhoneAskBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyImageViewPageView;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.recordview.PlayerButton;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;

public class PhoneDetaileActivity extends Activity implements OnClickListener,
		ResultCallback {

	MyNormalActionBar actionBar;
	MyImageViewPageView imagePager;
	PlayerButton player;
	MyHeadView headView;
	TextView titleText, timeText, contentText, statusText, doctorText,
			nameText, dosageText, ageText;
	ImageView avatarView, signView;
	private Button checkButton, drugButton;
	MediaPlayer mediaPlayer;
	/**
	 * Replaced by a new instance on every loadDetail call; onSuccess reads its voice URL to build
	 * voicePath.
	 */
	OnPhoneAskBean askBean;
	/**
	 * Records the last controlPlayer action: 0 after a fresh start, 1 after pause, 2 after resume.
	 */
	int playState = 0;
	/**
	 * Stays empty until onSuccess receives "success"; while it is empty, tapping the player does
	 * nothing.
	 */
	private String voicePath = "";
	/**
	 * Checked once at the end of initViews; at 1 the check button is hidden.
	 */
	private int hideFlag = 0;
	private String askInfoId = "", userId = "";
	private String isShowDrug = "";
	MyProgressDialog progressDialog;
	/**
	 * Read from the isShowDetailFromOrder extra, default 0, and passed on unchanged to the drug
	 * list screen.
	 */
	private int showDetailFromOrder = 0;

	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		askInfoId = getIntent().getStringExtra("ask_info_id");
		isShowDrug = getIntent().getStringExtra("isShowDrug");
		showDetailFromOrder = getIntent().getIntExtra(
				"isShowDetailFromOrder", 0);
		userId = SharedPreferencesUtil.getPrefString(PhoneDetaileActivity.this,
				Config.SP_USERID, "");
		actionBar = (MyNormalActionBar) findViewById(R.id.actionBar);
		actionBar.setCenterStr("问题详情");
		// The isShowDrug extra must be supplied, since equals is called on it directly; only the
		// exact string "0" adds the right label and sends the first drug request.
		if (isShowDrug.equals("0")) {
			actionBar.setRightStr("治疗方案");
		}
		actionBar.setLeftRes(R.drawable.ic_left_arrow);
		actionBar.setOnClickListener(this);
		if (isShowDrug.equals("0")) {
			loadDrugCount(userId, askInfoId);
		}
		imagePager = (MyImageViewPageView) findViewById(R.id.imagePager);
		checkButton = (Button) findViewById(R.id.checkButton);
		drugButton = (Button) findViewById(R.id.drugButton);
		checkButton.setOnClickListener(this);
		drugButton.setOnClickListener(this);
		headView = (MyHeadView) findViewById(R.id.headView);
		headView.setOutColor(0xffe2caab);
		player = (PlayerButton) findViewById(R.id.player);
		player.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.titleText);
		timeText = (TextView) findViewById(R.id.timeText);
		contentText = (TextView) findViewById(R.id.contentText);
		statusText = (TextView) findViewById(R.id.statusText);
		doctorText = (TextView) findViewById(R.id.doctorText);
		nameText = (TextView) findViewById(R.id.nameText);
		avatarView = (ImageView) findViewById(R.id.avatarView);
		signView = (ImageView) findViewById(R.id.signView);
		dosageText = (TextView) findViewById(R.id.dosageText);
		ageText = (TextView) findViewById(R.id.ageText);
		// Set up before loadDetail, so onSuccess and onError have a dialog to close.
		progressDialog.initDialog();
		loadDetail(askInfoId);
		// Maps the button's states onto controlPlayer: go rebuilds and plays from the start, pause
		// pauses, start resumes the existing player.
		player.setStateListener(new PlayerButton.StateListener() {

			@Override
			public void start() {
				controlPlayer(2);
			}

			@Override
			public void pause() {
				controlPlayer(1);
			}

			@Override
			public void go() {
				controlPlayer(0);
			}

		});
		if (hideFlag == 1) {
			checkButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Type 0 builds a new player from voicePath, 1 pauses and 2 resumes; 1 and 2 do nothing until
	 * a player has been built.
	 */
	private void controlPlayer(int type) {
		switch (type) {
		case 0:
			playState = 0;
			// The old player is released before it is replaced, so repeated starts leave only one
			// live MediaPlayer.
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			try {
				mediaPlayer.setDataSource(voicePath);
				// prepare is synchronous, so the duration is already known on the next line and
				// becomes the button's maximum.
				mediaPlayer.prepare();
				player.setMax(mediaPlayer.getDuration());
				mediaPlayer.start();
				mediaPlayer
						.setOnCompletionListener(new OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								// Returns the button to its initial state when playback reaches
								// the end.
								player.reset();
							}
						});
			} catch (IllegalArgumentException e) {
				// A failure to open or prepare the file is only printed: playback does not start
				// and the user sees no message.
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			break;
		case 1:
			// pause
			if (mediaPlayer != null) {
				playState = 1;
				mediaPlayer.pause();
			}
			break;
		case 2:
			// start
			if (mediaPlayer != null) {
				playState = 2;
				mediaPlayer.start();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Keys and values pair by position, so user_info_id goes with userId and ask_info_id with
	 * askInfoId; the reply goes to a PhoneTreatmentCallback built around this activity.
	 */
	private void loadDrugCount(String userId, String askInfoId) {
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETDRUGNUMBYASKINFOID);
		String[] keyArr = HttpPostUtil.getInstance().getStrArr("user_info_id",
				"ask_info_id");
		String[] valueArr = HttpPostUtil.getInstance().getStrArr(userId,
				askInfoId);
		HttpPostUtil.getInstance().PostData(this, url, keyArr, valueArr,
				new PhoneTreatmentCallback(this));
	}

	/**
	 * The reply is handled by a PhoneDetailLoadCallback built around this activity.
	 */
	private void loadDetail(String askInfoId) {
		// 调用该问题的详情接口
		askBean = new OnPhoneAskBean();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETONPHONEDETAILEINFOBYID);
		String[] keyArr = HttpPostUtil.getInstance().getStrArr("ask_info_id");
		String[] valueArr = HttpPostUtil.getInstance().getStrArr(askInfoId);
		HttpPostUtil.getInstance().PostData(this, url, keyArr, valueArr,
				new PhoneDetailLoadCallback(this));
	}

	@Override
	public void onSuccess(String result) {
		// Any result other than "success" leaves voicePath unchanged; in both cases the dialog is
		// closed.
		if (result.equals("success")) {
			File file = new File(Config.FILE_VOICE, askBean.getVoiceUrl());
			voicePath = file.getPath();
		}
		progressDialog.closeDialog();
	}

	@Override
	public void onError(String msg) {
		// Shows an audio download error toast; voicePath is left as it was.
		Toast.makeText(this, "音频下载出错，请重试！", Toast.LENGTH_SHORT).show();
		progressDialog.closeDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.left_button:
			finish();
			break;
		// Opens the drug list for the same question and passes the order flag through.
		case R.id.right_button:
			Intent intent = new Intent();
			intent.setClass(PhoneDetaileActivity.this,
					MyDrugListByAskIDactivity.class);
			intent.putExtra("ask_info_id", askInfoId);
			intent.putExtra("isShowDetailFromOrder",
					showDetailFromOrder);
			startActivity(intent);
			break;
		case R.id.checkButton:
			// Only warns when offline; when a network is available this case does nothing more.
			if (!MyCommonUtils.isNetworkAvailable(PhoneDetaileActivity.this)) {
				Toast.makeText(PhoneDetaileActivity.this, "当前网络连接不可用",
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.player:
			// player.play is called only when a network is available and voicePath has been set.
			if (MyCommonUtils.isNetworkAvailable(PhoneDetaileActivity.this)) {
				if (!voicePath.equals("")) {
					player.play();
				}
			} else {
				Toast.makeText(PhoneDetaileActivity.this, "当前网络连接不可用",
						Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.phone_detaile_activity);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	@Override
	protected void onResume() {
		// Runs before super.onResume regardless of isShowDrug. A first launch with isShowDrug "0"
		// therefore sends the request twice, from initViews and from here, and a return to the
		// screen sends it from onRestart and again here.
		loadDrugCount(userId, askInfoId);
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		loadDrugCount(userId, askInfoId);
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		// Frees the native player when the screen is destroyed; the null assignment keeps later
		// checks from touching the released instance.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}
}
