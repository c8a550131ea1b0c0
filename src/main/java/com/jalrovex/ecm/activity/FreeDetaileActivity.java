/*
 * Shows the details of one free consultation and plays its voice message. initViews reads the ask
 * id and display flags from the intent, wires the views and requests the detail through
 * HttpPostUtil with a FreeDetaileCallback. The activity also acts as a ResultCallback:
 * Success("success") reveals the voice controls, points voicePath at the file under
 * Config.FILE_VOICE named by askInfo.getVoiceUrl() and sizes the bubble from the clip length,
 * while Error reports an audio failure. Taps on the bubble then start or stop playback through
 * mediaPlayer, and onDestroy releases whatever player is left.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.ImageScanAdapter;
import com.jalrovex.ecm.bean.FreeAskBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyGridView;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FreeDetaileActivity extends Activity implements View.OnClickListener,
		ResultCallback {
	private MyNormalActionBar actionBar;
	TextView orderNumberView, orderDateView, orderStatusView, orderPriceView;
	MyHeadView headView;
	/**
	 * Intent int flags that default to 0 when absent; fromOrderFlag is forwarded to the drug list
	 * screen on right_button.
	 */
	private int fromOrderFlag, fromDrugFlag, fromChatFlag;
	MyProgressDialog progressDialog;
	MyGridView imageGrid;
	ImageScanAdapter imageAdapter;
	FreeAskBean askInfo;
	View audioContainer;
	TextView voiceButton;
	TextView voiceDurationView;
	ImageView voiceIcon;
	/**
	 * Null means no player is active; the bubble toggle and onDestroy both use that as their test.
	 */
	MediaPlayer mediaPlayer;
	AnimationDrawable voiceAnimation;

	private String drugFlag = "";
	private String askInfoId = "";
	private String userId = "";
	List<String> imageUrls = new ArrayList<String>();
	/**
	 * Stays empty until Success runs; the bubble click checks it to tell whether the audio is
	 * available yet.
	 */
	private String voicePath = "";

	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");
		// Callers must put the isShowDrug string extra, because drugFlag.equals is called on it
		// further down.
		drugFlag = getIntent().getStringExtra("isShowDrug");
		askInfoId = getIntent().getStringExtra("ask_info_id");
		fromOrderFlag = getIntent().getIntExtra("isShowDetailFromOrder", 0);
		fromDrugFlag = getIntent().getIntExtra("isShowRightCureFromDrug", 0);
		fromChatFlag = getIntent().getIntExtra("isShowRightCureFromChat", 0);

		orderNumberView = (TextView) findViewById(R.id.order_number);
		orderDateView = (TextView) findViewById(R.id.order_date);
		orderStatusView = (TextView) findViewById(R.id.order_status);
		orderPriceView = (TextView) findViewById(R.id.order_price);

		actionBar = (MyNormalActionBar) findViewById(R.id.normal_actionbar);
		actionBar.setCenterStr("订单详情");

		headView = (MyHeadView) findViewById(R.id.free_doctor_head_img);
		headView.setOutColor(0xffe2caab);

		voiceButton = (TextView) findViewById(R.id.voice_content_btn);
		voiceButton.setOnClickListener(this);
		voiceDurationView = (TextView) findViewById(R.id.voice_content_time);
		voiceIcon = (ImageView) findViewById(R.id.radio_play_icon);

		if (drugFlag.equals("0") && fromDrugFlag != 0) {
		}

		actionBar.setLeftRes(R.drawable.back_img);
		actionBar.setOnClickListener(this);

		imageGrid = (MyGridView) findViewById(R.id.detaile_image_grid);
		imageGrid.setOnItemClickListener(new FreeDetaileItemClickListener(this));
		audioContainer = findViewById(R.id.free_ask_content_radio_img);
		if (drugFlag.equals("0")) {
		}
		// The dialog is closed in Success or Error.
		progressDialog.initDialog();
		loadAskDetail(askInfoId);
	}

	private void loadAskDetail(String askId) {
		// A fresh bean for each load; Success later reads its voice url to build voicePath.
		askInfo = new FreeAskBean();
		String url = HttpPostUtil.getInstance().getUrl(
				SendConfig.GETONLINEDETAILEINFOBYID);
		String[] keys = HttpPostUtil.getInstance().getStrArr("ask_info_id");
		String[] values = HttpPostUtil.getInstance().getStrArr(askId);
		HttpPostUtil.getInstance().PostData(this, url, keys, values,
				new FreeDetaileCallback(this));
	}

	@Override
	public void Error(String errorMessage) {
		Toast.makeText(this, "音频下载出错，请重试！", Toast.LENGTH_SHORT).show();
		progressDialog.closeDialog();
	}

	@Override
	public void Success(String successMessage) {
		// Any message other than "success" leaves the voice controls as they are and only closes
		// the dialog.
		if (successMessage.equals("success")) {
			voiceButton.setVisibility(View.VISIBLE);
			voiceDurationView.setVisibility(View.VISIBLE);
			voiceIcon.setVisibility(View.VISIBLE);		
			voicePath = (new File(Config.FILE_VOICE, askInfo.getVoiceUrl()))
					.getPath();
			// A throwaway player used only to read the clip length. The finally block releases it
			// whether or not prepare succeeds, and any exception leaves the duration text and the
			// bubble width unset.
			MediaPlayer mp = new MediaPlayer();
			try {
				mp.setDataSource(voicePath);
				mp.prepare();
				int duration = 0;
				// getDuration is in milliseconds and the division is integer, so the fraction is
				// dropped before Math.round: 7900 ms gives 7, not 8.
				duration = Math.round(mp.getDuration() / 1000);
				voiceDurationView.setText(duration + "''");

				voiceButton.setBackgroundResource(R.drawable.bubble_people);
				// Width tiers in dp: up to 5 s is 80, 6 to 15 s is 120, 16 to 35 s is 180, and
				// longer clips get 200; a 20 s clip gets 180.
				if (duration <= 5) {
					voiceButton.setWidth(MyCommonUtils.dip2px(this, 80));
				} else if (duration > 5 && duration <= 15) {
					voiceButton.setWidth(MyCommonUtils.dip2px(this, 120));
				} else if (duration > 15 && duration <= 35) {
					voiceButton.setWidth(MyCommonUtils.dip2px(this, 180));
				} else {
					voiceButton.setWidth(MyCommonUtils.dip2px(this, 200));
				}

			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				mp.release();
			}

		}
		progressDialog.closeDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		// Opens the drug list for this consultation, passing the same ask id and the order flag
		// read at startup.
		case R.id.right_button:
			Intent intent = new Intent();
			intent.setClass(this, MyDrugListByAskIDactivity.class);
			intent.putExtra("ask_info_id", askInfoId);
			intent.putExtra("isShowDetailFromOrder", fromOrderFlag);
			startActivity(intent);
			break;
		case R.id.voice_content_btn:
			if (voicePath != null && !voicePath.equals("")) {
				// With no player, the wave animation starts before the try, so releaseVoice can
				// always stop it when creating, preparing or starting the player fails.
				if (mediaPlayer == null) {

					voiceIcon.setImageResource(R.anim.voice_icon_anim);
					voiceAnimation = (AnimationDrawable) voiceIcon
							.getDrawable();
					voiceAnimation.start();

					try {
						mediaPlayer = new MediaPlayer();
						mediaPlayer.setDataSource(voicePath);
						mediaPlayer.prepare();
						mediaPlayer.start();
						mediaPlayer
								.setOnCompletionListener(new MediaCompletionListener(
										this));
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
						releaseVoice();
					} catch (IllegalStateException e) {
						e.printStackTrace();
						releaseVoice();
					} catch (IOException e) {
						e.printStackTrace();
						releaseVoice();
					}

				} else if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
					mediaPlayer.release();
					mediaPlayer = null;

					voiceAnimation = (AnimationDrawable) voiceIcon
							.getDrawable();
					voiceAnimation.stop();
					voiceIcon.setImageResource(R.drawable.voice_wave);

				}
			} else {
				Toast.makeText(this, "正在下载音频！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	/**
	 * Called when playback setup fails: it frees the player if there is one and returns the icon
	 * to the still wave image. voiceAnimation must already be set, as it is in the start path.
	 */
	private void releaseVoice() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		voiceAnimation.stop();
		voiceIcon.setImageResource(R.drawable.voice_wave);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_free_detaile);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	@Override
	protected void onDestroy() {

		// A playing player is stopped, freed and nulled, and its animation is halted; the second
		// check then frees a player that exists but is not playing. Nulling in the first block
		// keeps the second from releasing the same player twice.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;

			// 停止语音播放动画
			voiceAnimation = (AnimationDrawable) voiceIcon.getDrawable();
			voiceAnimation.stop();
			voiceIcon.setImageResource(R.drawable.voice_wave_icon_3);
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}

		super.onDestroy();
	}

}
