/*
 * Shows the details of one question, identified by the "ask_info_id" intent extra. It draws a QR
 * code for that id with the logo centred on top, and posts a detail request whose reply goes to
 * AddNumDetailCallback. When onSuccess receives "success", it builds voicePath from askBean's
 * voice URL under Config.FILE_VOICE. Play taps start the PlayerButton only once that path is set
 * and the network is available. controlPlayer takes 0 to start, 1 to pause and 2 to resume a
 * single MediaPlayer, which onDestroy releases.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.OnAddTimeAskBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyImageViewPageView;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.headicon.MyHeadView;
import com.jalrovex.ecm.view.recordview.PlayerButton;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;

/**
 * 加号问题详情页
 * 
 */
public class AddNumDetaileActivity extends Activity implements View.OnClickListener, ResultCallback {
	private MyNormalActionBar actionBar;
	TextView nameText;
	TextView timeText;
	TextView contentText;
	TextView durationText;
	TextView playTimeText;
	TextView answerText;
	TextView doctorNameText;
	TextView statusText;
	private Button shareButton;
	PlayerButton playButton;
	MyImageViewPageView imagePager;
	ImageView voiceIcon;
	ImageView imageIcon;
	MyHeadView headView;
	/**
	 * Holds the last playback operation applied: 0 for started, 1 for paused, 2 for resumed.
	 */
	int playState = 0;
	/**
	 * Stays "" until onSuccess sets it, and play taps are ignored while it is empty.
	 */
	private String voicePath = "";
	private String askInfoId = "";
	MediaPlayer mediaPlayer;
	OnAddTimeAskBean askBean;
	MyProgressDialog progressDialog;
	private int fromOrderFlag;// 从订单页面过来的
	private ImageView qrCodeImage;
	private Bitmap qrCodeBitmap;
	private Bitmap logoBitmap;

	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		askInfoId = this.getIntent().getStringExtra("ask_info_id");
		fromOrderFlag = this.getIntent().getIntExtra("isShowDetailFromOrder", 0);
		actionBar = (MyNormalActionBar) findViewById(R.id.normal_actionbar);
		actionBar.setCenterStr("问题详情");
		actionBar.setLeftRes(R.drawable.btn_click_back_selector);
		actionBar.setOnClickListener(this);
		qrCodeImage = (ImageView) this.findViewById(R.id.qr_image);
		logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_logo);

		try {
			// The sizes are given in dp and converted to pixels for the screen density, so the
			// code is 250dp square on any device.
			qrCodeBitmap = MyCommonUtils.getTwoCode(askInfoId, MyCommonUtils.dip2px(this, 250.0F), MyCommonUtils.dip2px(this, 250.0F), MyCommonUtils.dip2px(this, 52.0F));
			// A new bitmap of the same size and config is made, so the logo can be drawn over the
			// QR image on one canvas.
			Bitmap combinedBitmap = Bitmap.createBitmap(qrCodeBitmap.getWidth(), qrCodeBitmap.getHeight(), qrCodeBitmap.getConfig());
			Canvas canvas = new Canvas(combinedBitmap);

			canvas.drawBitmap(qrCodeBitmap, 0, 0, null);
			// The logo is centred with integer division. For example, a 750px code and a 150px
			// logo give an offset of 375 - 75 = 300 on each axis.
			canvas.drawBitmap(logoBitmap, qrCodeBitmap.getWidth() / 2 - logoBitmap.getWidth() / 2, qrCodeBitmap.getHeight() / 2 - logoBitmap.getHeight() / 2, null);
			qrCodeImage.setImageBitmap(combinedBitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}

		imagePager = (MyImageViewPageView) findViewById(R.id.add_num_detail_pager);
		shareButton = (Button) findViewById(R.id.add_num_detail_share_button);
		headView = (MyHeadView) findViewById(R.id.add_num_detail_headview);
		headView.setOutColor(0xffe2caab);
		playButton = (PlayerButton) findViewById(R.id.play_button_view);
		nameText = (TextView) findViewById(R.id.add_num_detail_name_text);
		timeText = (TextView) findViewById(R.id.add_num_detail_time_text);
		contentText = (TextView) findViewById(R.id.add_num_detail_content_text);
		answerText = (TextView) findViewById(R.id.add_num_detail_answer_text);
		durationText = (TextView) findViewById(R.id.duration_text);
		playTimeText = (TextView) findViewById(R.id.play_time_text);
		voiceIcon = (ImageView) findViewById(R.id.voice_icon_image);
		imageIcon = (ImageView) findViewById(R.id.image_icon_image);
		doctorNameText = (TextView) findViewById(R.id.doctor_name_text);
		statusText = (TextView) findViewById(R.id.add_num_detail_status_text);
		// The dialog is set up before the request starts; onSuccess or onError closes it.
		progressDialog.initDialog();

		loadAskDetail(askInfoId);
		shareButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
		playButton.setStateListener(new AddNumPlayStateListener(this));
	}

	// 播放控制
	void controlPlayer(int op) {
		switch (op) {
		case 0:// 播放
			// Any earlier player is released first, so only one MediaPlayer holds the audio at a
			// time.
			playState = 0;
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			try {
				mediaPlayer.setDataSource(voicePath);
				// prepare() is synchronous, so getDuration, in milliseconds, is valid on the next
				// line and becomes the button's progress range.
				mediaPlayer.prepare();
				playButton.setMax(mediaPlayer.getDuration());
				mediaPlayer.start();
				mediaPlayer.setOnCompletionListener(new AddNumAudioCompletionListener(this));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 1:// 暂停
			// Pause and resume do nothing when no player has been created yet.
			if (mediaPlayer != null) {
				playState = 1;
				mediaPlayer.pause();
			}
			break;
		case 2:// 继续
			if (mediaPlayer != null) {
				playState = 2;
				mediaPlayer.start();
			}
			break;
		}
	}

	// 获取问题详情
	private void loadAskDetail(String askInfoId) {
		// A fresh bean is created before the request because onSuccess later reads its voice URL.
		askBean = new OnAddTimeAskBean();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETONADDNUMDETAILEINFOBYID);
		// 设置参数
		String[] parKeyarr = HttpPostUtil.getInstance().getStrArr("ask_info_id");
		String[] parValuearr = HttpPostUtil.getInstance().getStrArr(askInfoId);
		HttpPostUtil.getInstance().PostData(this, url, parKeyarr, parValuearr, new AddNumDetailCallback(this));
	}

	@Override
	public void onSuccess(String result) {
		if (result.equals("success")) {
			// voicePath is the file name from the bean placed inside the Config.FILE_VOICE
			// directory, joined with the platform separator.
			voicePath = new File(Config.FILE_VOICE, askBean.getVoiceUrl()).getPath();
		}
		progressDialog.closeDialog();
	}

	@Override
	public void onError(String error) {
		// Every error, whatever its text, shows the same audio download message and closes the
		// dialog.
		Toast.makeText(this, "音频下载出错，请重试！", Toast.LENGTH_SHORT).show();
		progressDialog.closeDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			this.finish();
			break;
		case R.id.play_button_view:
			// The network check comes first. Offline, a toast is shown; online with no voice path
			// yet, the tap does nothing.
			if (MyCommonUtils.isNetworkAvailable(this)) {
				if (!voicePath.equals("")) {
					playButton.play();
				}
			} else {
				Toast.makeText(this, "当前网络连接不可用", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_num_detaile);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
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

	@Override
	protected void onDestroy() {
		// Releasing frees the player's native resources, and setting it to null keeps a released
		// player from being used again.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}
}
