/*
 * Shows the case record for one outpatient order, fetched by the "orderId" extra through a POST
 * whose reply goes to CaseDetailResponseCallback. Three grids of photo, voice and report entries
 * each open ImagePagerActivity on their own list at the tapped position. The activity is also a
 * ResultCallback: Success("success") reveals the voice controls, builds voicePath from caseBean's
 * voice file under Config.FILE_VOICE and sizes the play button by the clip length, while Error
 * shows an audio download toast. The play button toggles one shared MediaPlayer; completion, stop,
 * a playback error and onDestroy each release it and set it to null.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.ImageScanAdapter;
import com.jalrovex.ecm.bean.OutCaseDetaileBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.http.MyHttpUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyGridView;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看门诊问诊病历详情页面
 */
public class OutpatientCaseLookActivity extends Activity implements View.OnClickListener, ResultCallback {
	private MyNormalActionBar actionBar;
	/**
	 * Non-null only while a clip is playing or set up; null means the next tap starts playback.
	 */
	MediaPlayer player;
	MyProgressDialog loadingDialog;
	MyHeadView headView;
	TextView nameView;
	TextView genderView;
	TextView ageView;
	TextView deptView;
	TextView doctorView;
	TextView diagnosisView;
	TextView timeView;
	MyGridView photoGrid;
	MyGridView voiceGrid;
	MyGridView reportGrid;
	ImageScanAdapter photoAdapter;
	ImageScanAdapter voiceAdapter;
	ImageScanAdapter reportAdapter;
	View photoDivider;
	View voiceDivider;
	View reportDivider;
	TextView voicePlayButton;
	TextView voiceDurationView;
	ImageView voiceIcon;
	/**
	 * Replaced by an empty bean before each request; Success reads its voice file name, so it must
	 * be filled before Success runs.
	 */
	OutCaseDetaileBean caseBean;
	AnimationDrawable voiceAnimation;
	/**
	 * Empty until Success builds it; the play button toasts instead of playing while it stays
	 * empty.
	 */
	private String voicePath = "";
	/**
	 * Each list backs one grid and is handed to ImagePagerActivity; the ArrayList casts in the
	 * listeners hold because the fields start as ArrayList instances.
	 */
	List<String> photoList = new ArrayList<String>();
	List<String> voiceList = new ArrayList<String>();
	List<String> reportList = new ArrayList<String>();
	private String orderId = "";

	private void initViews() {
		orderId = getIntent().getStringExtra("orderId");
		loadingDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.view_action_bar);
		actionBar.setCenterStr("订单详情");
		actionBar.setLeftRes(R.drawable.my_message_back);
		actionBar.setOnClickListener(this);
		headView = (MyHeadView) findViewById(R.id.iv_case_head);
		headView.setOutColor(0xffe2caab);
		nameView = (TextView) findViewById(R.id.tv_case_name);
		genderView = (TextView) findViewById(R.id.tv_case_gender);
		ageView = (TextView) findViewById(R.id.tv_case_age);
		deptView = (TextView) findViewById(R.id.tv_case_dept);
		doctorView = (TextView) findViewById(R.id.tv_case_doctor);
		diagnosisView = (TextView) findViewById(R.id.tv_case_observation);
		timeView = (TextView) findViewById(R.id.tv_case_time);
		photoGrid = (MyGridView) findViewById(R.id.gv_case_photo);
		voiceGrid = (MyGridView) findViewById(R.id.gv_case_voice);
		reportGrid = (MyGridView) findViewById(R.id.gv_case_report);
		photoGrid.setFocusable(false);
		voiceGrid.setFocusable(false);
		reportGrid.setFocusable(false);
		// Grids are made non-focusable so they do not take focus from the rest of the page.
		photoGrid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(OutpatientCaseLookActivity.this, ImagePagerActivity.class);
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("image_urls", (ArrayList<String>) photoList);
				bundle.putInt(ImagePagerActivity.STATE_POSITION, position);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		voiceGrid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(OutpatientCaseLookActivity.this, ImagePagerActivity.class);
				Bundle bundle = new Bundle();
				// Voice grid taps also open the image pager, with voiceList as its "image_urls".
				bundle.putStringArrayList("image_urls", (ArrayList<String>) voiceList);
				bundle.putInt(ImagePagerActivity.STATE_POSITION, position);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		reportGrid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(OutpatientCaseLookActivity.this, ImagePagerActivity.class);
				Bundle bundle = new Bundle();
				bundle.putStringArrayList("image_urls", (ArrayList<String>) reportList);
				bundle.putInt(ImagePagerActivity.STATE_POSITION, position);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		voicePlayButton = (TextView) findViewById(R.id.tv_case_voice_play);
		voicePlayButton.setOnClickListener(this);
		voiceDurationView = (TextView) findViewById(R.id.tv_case_voice_time);
		voiceIcon = (ImageView) findViewById(R.id.iv_case_voice);
		photoDivider = (View) findViewById(R.id.view_case_photo_divider);
		voiceDivider = (View) findViewById(R.id.view_case_voice_divider);
		reportDivider = (View) findViewById(R.id.view_case_report_divider);
		// The loading dialog opened here is closed by Success or Error.
		loadingDialog.initDialog();
		loadCaseDetail(orderId);
	}

	/**
	 * 请求问诊病历详情数据
	 * 
	 * @param orderId
	 *            orderId
	 */
	private void loadCaseDetail(String orderId) {
		caseBean = new OutCaseDetaileBean();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETOUTCASEINFO);
		String[] paramKeys = HttpPostUtil.getInstance().getStrArr("orderId");
		String[] paramValues = HttpPostUtil.getInstance().getStrArr(orderId);
		// Posts one "orderId" key with the given value and passes the reply to
		// CaseDetailResponseCallback built with this activity.
		HttpPostUtil.getInstance().PostData(this, url, paramKeys, paramValues, new CaseDetailResponseCallback(this));
	}

	@Override
	public void Error(String message) {
		// Closes the loading dialog as Success does, so it does not stay open after a failed
		// download.
		Toast.makeText(this, "音频下载出错，请重试！", Toast.LENGTH_SHORT).show();
		loadingDialog.closeDialog();
	}

	@Override
	public void Success(String result) {
		// Any result other than "success" only closes the dialog, leaving the voice controls
		// hidden and voicePath empty.
		if (result.equals("success")) {
			voicePlayButton.setVisibility(View.VISIBLE);
			voiceDurationView.setVisibility(View.VISIBLE);
			voiceIcon.setVisibility(View.VISIBLE);
			voicePath = new File(Config.FILE_VOICE, caseBean.getCaseVoice()).getPath();
			// This player is only used to read the clip length and is released in finally;
			// playback uses the separate player field.
			MediaPlayer mp = new MediaPlayer();
			try {
				mp.setDataSource(voicePath);
				mp.prepare();
				int duration = mp.getDuration();
				// getDuration is in milliseconds and integer division truncates first: 12800 ms
				// becomes 12 seconds.
				duration = Math.round(duration / 1000);
				voiceDurationView.setText(duration + "''");
				voicePlayButton.setBackgroundResource(R.drawable.my_voice_triggle);
				// Button width grows with length: up to 5 s gives 80 dp, 6 to 15 s 120 dp, 16 to
				// 35 s 180 dp, longer 200 dp; 12 s gives 120 dp.
				if (duration <= 5) {
					voicePlayButton.setWidth(MyCommonUtils.dip2px(OutpatientCaseLookActivity.this, 80));
				} else if (duration > 5 && duration <= 15) {
					voicePlayButton.setWidth(MyCommonUtils.dip2px(OutpatientCaseLookActivity.this, 120));
				} else if (duration > 15 && duration <= 35) {
					voicePlayButton.setWidth(MyCommonUtils.dip2px(OutpatientCaseLookActivity.this, 180));
				} else {
					voicePlayButton.setWidth(MyCommonUtils.dip2px(OutpatientCaseLookActivity.this, 200));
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
		loadingDialog.closeDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_outpatient_case_look);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Releases a player still in use so its resources are freed when the page closes.
		if (player != null) {
			player.release();
			player = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.tv_case_voice_play:
			if (voicePath != null && !voicePath.equals("")) {
				// A null player starts a new clip with the animated icon; a non-null player that
				// is playing is stopped; a non-null player that is not playing makes the tap do
				// nothing.
				if (player == null) {
					voiceIcon.setImageResource(R.anim.voice_anim);
					voiceAnimation = (AnimationDrawable) voiceIcon.getDrawable();
					voiceAnimation.start();
					try {
						player = new MediaPlayer();
						player.setDataSource(voicePath);
						player.prepare();
						player.start();
						// On completion the player is released and nulled, and the icon goes back
						// to the static frame so the next tap can start again.
						player.setOnCompletionListener(new OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.release();
								player = null;
								voiceAnimation = (AnimationDrawable) voiceIcon.getDrawable();
								voiceAnimation.stop();
								voiceIcon.setImageResource(R.drawable.my_voice_3);
							}
						});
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
				} else {
					if (player.isPlaying()) {
						player.stop();
						player.release();
						player = null;
						voiceAnimation = (AnimationDrawable) voiceIcon.getDrawable();
						voiceAnimation.stop();
						voiceIcon.setImageResource(R.drawable.my_voice_3);
					}
				}
			} else {
				// voicePath is still empty, meaning Success has not run yet.
				Toast.makeText(this, "正在下载音频！", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Called only from the catch blocks after voiceAnimation was set in the same branch, so
	 * stopping it there is valid.
	 */
	private void releaseVoice() {
		if (player != null) {
			player.release();
			player = null;
		}
		voiceAnimation.stop();
		voiceIcon.setImageResource(R.drawable.my_voice_3);
	}
}
