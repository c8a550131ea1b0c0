/*
 * Plays a video from a URL with Vitamio and lets touch gestures change volume and screen
 * brightness. onCreate first routes through InitActivity unless the intent carries its FROM_ME
 * flag, forwarding the original extras plus this package and class name. After that it keeps the
 * screen on, wires the media controller's show and hide listeners, starts playback when a URL is
 * given and posts a view count for videoSid. Touches go to a GestureDetector built on
 * GestureScrollListener. changeVolume and changeBrightness each clamp the new level and show it in
 * the overlay. Lifting a finger queues message 0 on ControlHideHandler after 500 ms.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.activity.ui.vitamio.InitActivity;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;

import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

/**
 * 视频播放界面
 * extras: videoUrl 视频地址, videoSid 视频id, title 标题
 */
public class VideoPlayActivity extends Activity implements View.OnClickListener {

	View controlsView;// 顶部标题栏，随播放控制条显示和隐藏
	View overlayView;// 音量和亮度提示
	private TextView overlayText;
	private VideoView videoView;
	private GestureDetector gestureDetector;
	private AudioManager audioManager;
	/**
	 * Read once in onCreate; changeVolume both scales by it and clamps to it.
	 */
	private int maxVolume;
	private Handler hideHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 第一次播放前先由InitActivity解压解码包，它再带着原来的extras打开本界面
		if (!getIntent().getBooleanExtra(InitActivity.FROM_ME, false)) {
			Intent initIntent = new Intent(this, InitActivity.class);
			initIntent.putExtras(getIntent());
			initIntent.putExtra("package", getPackageName());
			initIntent.putExtra("className", getClass().getName());
			startActivity(initIntent);
			// Finishing and returning here means this instance never sets a layout, views or
			// handler.
			finish();
			return;
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_video_play);
		MyActivityUtils.getInstance().addActivity(this);

		String videoUrl = getIntent().getStringExtra("videoUrl");
		String videoSid = getIntent().getStringExtra("videoSid");
		String title = getIntent().getStringExtra("title");

		controlsView = findViewById(R.id.video_play_controls);
		overlayView = findViewById(R.id.video_play_overlay);
		overlayText = (TextView) overlayView;
		((TextView) findViewById(R.id.video_play_title)).setText(title);
		findViewById(R.id.video_play_back).setOnClickListener(this);

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		hideHandler = new ControlHideHandler(this);
		gestureDetector = new GestureDetector(this, new GestureScrollListener(this));

		MediaController controller = new MediaController(this);
		controller.setOnShownListener(new ControllerShownListener(this));
		controller.setOnHiddenListener(new ControllerHiddenListener(this));
		videoView = (VideoView) findViewById(R.id.video_play_view);
		videoView.setMediaController(controller);
		// Without a URL playback is not started, but the view count below is still posted.
		if (videoUrl != null && !videoUrl.equals("")) {
			videoView.setVideoPath(videoUrl);
			videoView.start();
		}
		addLookNum(videoSid);
	}

	/**
	 * 添加视频观看人次
	 */
	private void addLookNum(String videoSid) {
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.ADDVIDEONUM);
		String[] keyArr = HttpPostUtil.getInstance().getStrArr("videoSid");
		String[] valueArr = HttpPostUtil.getInstance().getStrArr(videoSid);
		HttpPostUtil.getInstance().PostData(this, url, keyArr, valueArr, new EmptyCallback(this));
	}

	/**
	 * 调节音量
	 * @param percent 变化量，占最大音量的比例，向上为正
	 */
	void changeVolume(float percent) {
		int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The change is a fraction of maxVolume truncated toward zero, then clamped to
		// 0..maxVolume. With maxVolume 15, current 7 and percent 0.2, the result is 7 + (int) 3.0
		// = 10. A small swipe such as 0.05 gives (int) 0.75 = 0, so the volume does not move.
		int volume = current + (int) (percent * maxVolume);
		volume = Math.max(0, Math.min(maxVolume, volume));
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
		// Integer division rounds down: 10 * 100 / 15 shows 66%. The maxVolume check avoids
		// dividing by zero.
		showOverlay("音量 " + (maxVolume > 0 ? volume * 100 / maxVolume : 0) + "%");
	}

	/**
	 * 调节亮度
	 * @param percent 变化量，向上为正
	 */
	void changeBrightness(float percent) {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// A negative screenBrightness means the window follows the system setting, so 0.5 is taken
		// as the starting point.
		float brightness = params.screenBrightness < 0 ? 0.5f : params.screenBrightness;
		// Kept within 0.01..1; for example 0.5 + 0.7 = 1.2 is stored as 1 and shown as 100%.
		brightness = Math.max(0.01f, Math.min(1f, brightness + percent));
		params.screenBrightness = brightness;
		getWindow().setAttributes(params);
		showOverlay("亮度 " + (int) (brightness * 100) + "%");
	}

	private void showOverlay(String text) {
		overlayText.setText(text);
		overlayView.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When the detector consumes an event, the hide scheduling below is skipped for that
		// event.
		if (gestureDetector.onTouchEvent(event)) {
			return true;
		}
		// 手指抬起后隐藏音量和亮度提示
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Removing any pending message first restarts the 500 ms delay instead of queuing a
			// second hide.
			hideHandler.removeMessages(0);
			hideHandler.sendEmptyMessageDelayed(0, 500);
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.video_play_back) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// These can be null because onCreate returns early on the InitActivity redirect before
		// assigning them.
		if (videoView != null) {
			videoView.stopPlayback();
		}
		if (hideHandler != null) {
			hideHandler.removeMessages(0);
		}
		super.onDestroy();
	}
}
