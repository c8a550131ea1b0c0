/*
 * Shows one prescription order, fetched by the orderId intent extra, with text fields, three image
 * grids and an optional voice note. loadPrescription posts the request with its own callback; the
 * ResultCallback methods Success and Error receive the outcome of the voice download. Success
 * measures the downloaded file to label and size the voice button. onClick then plays or stops the
 * note through the mediaPlayer field, or opens a popup menu of edit and delete entries.
 * deletePrescription posts a delete request, onRestart reloads the data, and onDestroy frees any
 * player still held.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.ImageScanAdapter;
import com.jalrovex.ecm.bean.UserOneselfPrescriptionBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.PopupWindowUtil;
import com.jalrovex.ecm.view.MyGridView;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.headicon.MyHeadView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PrescriptionLookActivity extends Activity implements View.OnClickListener,ResultCallback{

	private MyNormalActionBar actionBar;//处方界面的标题
	MyHeadView avatarView;//处方界面的头像
	TextView titleText;//标题
	TextView subtitleText;//小标题
	TextView dateText;//时间
	TextView statusText;//状态
	TextView doctorText;


	/**
	 * The right-hand menu popup is dropped down under this view rather than under the tapped icon.
	 */
	private View anchorView;//popview的锚点view
	private PopupWindow popupWindow;//右上角菜单


	TextView diagnosisText;//诊断
	TextView remarkText;//备注/描述

	MyGridView imageGrid;//病历图片
	MyGridView photoGrid;//处方图片
	MyGridView fileGrid;//其他文件

	ImageScanAdapter imageAdapter;
	ImageScanAdapter photoAdapter;
	ImageScanAdapter fileAdapter;


	View voiceContainer;//音频布局
	View photoContainer;//处方布局
	View fileContainer;//文件布局

	TextView voiceButton;//语音按钮
	TextView voiceDuration;//语音时间
	ImageView voiceIcon;//语音动画
	/**
	 * Stays empty until Success finds a downloaded file; onClick treats an empty path as a
	 * download still in progress.
	 */
	private String voicePath = "";
	AnimationDrawable voiceAnimation;
	/**
	 * Playback state: null means nothing is playing, so the next tap on the voice button starts a
	 * new player.
	 */
	MediaPlayer mediaPlayer;


	//医生处方的数据实体bean
	UserOneselfPrescriptionBean prescription;

	MyProgressDialog progressDialog;
	//数据部分
	List<String> imageUrls = new ArrayList<String>();
	List<String> photoUrls = new ArrayList<String>();
	List<String> fileUrls = new ArrayList<String>();

	String orderId = "";

	/**
	 * Passed in this order to the popup built in onClick: edit first, delete second.
	 */
	private List<String> menuItems = new ArrayList<String>();


	private void initView(){
		Intent intent = this.getIntent();

		orderId = intent.getStringExtra("orderId");

		progressDialog = new MyProgressDialog(PrescriptionLookActivity.this);

		actionBar = (MyNormalActionBar) this.findViewById(R.id.act_prescription_detaile_ab);
		actionBar.setCenterStr("订单详情");
		actionBar.setLeftRes(R.drawable.title_back_icon_normal);
		actionBar.setRightIvRes(R.drawable.more_chat);
		actionBar.setOnClickListener(this);

		avatarView = (MyHeadView) this.findViewById(R.id.prescription_look_avatar);
		avatarView.setOutColor(Color.argb(255, 226, 202, 171));

		titleText = (TextView) this.findViewById(R.id.prescription_look_tv);
		subtitleText = (TextView) this.findViewById(R.id.prescription_look_subtv);
		dateText = (TextView) this.findViewById(R.id.prescription_look_date_tv);
		statusText = (TextView) this.findViewById(R.id.prescription_look_status_tv);
		doctorText = (TextView) this.findViewById(R.id.prescription_doctor_name_tv);
		diagnosisText = (TextView) this.findViewById(R.id.prescription_diagnosis_tv);
		remarkText = (TextView) this.findViewById(R.id.prescription_look_remark_tv);

		imageGrid = (MyGridView) this.findViewById(R.id.prescription_look_images_gv);
		photoGrid = (MyGridView) this.findViewById(R.id.prescription_photos_gv);
		fileGrid = (MyGridView) this.findViewById(R.id.prescription_file_gv);
		// The grids are made non-focusable, so they do not take focus away from the rest of the
		// page.
		imageGrid.setFocusable(false);
		photoGrid.setFocusable(false);
		fileGrid.setFocusable(false);

		anchorView = (View) this.findViewById(R.id.anchor_layout);

		imageGrid.setOnItemClickListener(new LookImageGridClickListener(PrescriptionLookActivity.this));
		photoGrid.setOnItemClickListener(new LookPhotoGridClickListener(PrescriptionLookActivity.this));
		fileGrid.setOnItemClickListener(new LookFileGridClickListener(PrescriptionLookActivity.this));

		voiceButton = (TextView) this.findViewById(R.id.prescription_voice_tv);
		voiceButton.setOnClickListener(this);
		voiceDuration = (TextView) this.findViewById(R.id.prescription_voice_duration_tv);
		voiceIcon = (ImageView) this.findViewById(R.id.prescription_doctor_voice_iv);
		voiceContainer = (View) this.findViewById(R.id.prescription_voice_ll);
		photoContainer = (View) this.findViewById(R.id.photo_ll);
		fileContainer = (View) this.findViewById(R.id.file_ll);

		menuItems = new ArrayList<String>();
		menuItems.add("编辑");
		menuItems.add("删除");

		// The dialog is opened before the request starts; Success and Error are where this class
		// closes it.
		progressDialog.initDialog();

		//配置数据
		loadPrescription(orderId);

	}

	//进行实体的配置
	private void loadPrescription(String prescriptionId) {
		// Replaced with an empty bean before each request, so fields from an older load do not
		// remain.
		prescription = new UserOneselfPrescriptionBean();


		String url = HttpPostUtil.getInstance().getUrl(SendConfig.MYPRESCRIPTIONINFO);
		String[] key = HttpPostUtil.getInstance().getStrArr("prescriptionId");
		String[] value = HttpPostUtil.getInstance().getStrArr(prescriptionId);	
		HttpPostUtil.getInstance().PostData(PrescriptionLookActivity.this, url, key, value, new PrescriptionLookCallback(PrescriptionLookActivity.this));

	}

	//删除处方
	final void deletePrescription(String prescriptionId){
		// Opens the progress dialog again, because deleting is a separate request from the initial
		// load.
		progressDialog.initDialog();
		prescription = new UserOneselfPrescriptionBean();

		String url = HttpPostUtil.getInstance().getUrl(SendConfig.DELETEMYPRESCRIPTIONINFO);
		String[] key = HttpPostUtil.getInstance().getStrArr("prescriptionId");
		String[] value = HttpPostUtil.getInstance().getStrArr(prescriptionId);
		HttpPostUtil.getInstance().PostData(PrescriptionLookActivity.this, url, key, value, new PrescriptionSaveCallback(PrescriptionLookActivity.this));

	}

	@Override
	public void Error(String errorInfo) {
		// Shown for any failure passed to this callback; the message refers to the voice download.
		Toast.makeText(PrescriptionLookActivity.this, "音频下载出错，请重试！", Toast.LENGTH_SHORT).show();
		progressDialog.closeDialog();
	}

	@Override
	public void Success(String response) {
		// Only the exact reply "success" reveals the voice views and reads the file; any other
		// reply just closes the dialog.
		if(response.equals("success")){
			voiceButton.setVisibility(View.VISIBLE);
			voiceDuration.setVisibility(View.VISIBLE);
			voiceIcon.setVisibility(View.VISIBLE);

			// The file name comes from the bean's case voice field, resolved inside the
			// Config.FILE_VOICE directory.
			File file = new File(Config.FILE_VOICE, prescription.getCaseVoice());
			voicePath = file.getPath();

			// A local player, separate from the playback field, used only to read the duration;
			// the finally block releases it whether or not preparing fails.
			MediaPlayer mediaPlayer = new MediaPlayer();
			try {
				mediaPlayer.setDataSource(voicePath);
				mediaPlayer.prepare();
				// The duration is in milliseconds and the int division truncates, so 12800 ms
				// gives 12 seconds.
				int time = Math.round(mediaPlayer.getDuration()/1000);

				voiceDuration.setText(time+"''");
				voiceButton.setBackgroundResource(R.drawable.chat_receive_bg);

				// The button width grows in steps with the length: up to 5 s gives 80 dp, 6–15 s
				// gives 120, 16–35 s gives 180, and longer notes give 200; for example, 20 s gives
				// 180 dp.
				if(time <= 5){
					voiceButton.setWidth(MyCommonUtils.dip2px(PrescriptionLookActivity.this, 80));
				}else if(time >5 && time <= 15){
					voiceButton.setWidth(MyCommonUtils.dip2px(PrescriptionLookActivity.this, 120));
				}else if(time>15 && time <= 35){
					voiceButton.setWidth(MyCommonUtils.dip2px(PrescriptionLookActivity.this, 180));
				}else{
					voiceButton.setWidth(MyCommonUtils.dip2px(PrescriptionLookActivity.this, 200));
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
				mediaPlayer.release();
			}
		}
		progressDialog.closeDialog();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// A click whose id equals this constant closes the screen.
		case 2131099672:
			finish();
			break;
		case R.id.prescription_voice_tv:
			if(voicePath != null && !voicePath.equals("")){

				// With no active player, the tap starts the animation and then playback; the
				// completion listener handles the natural end of the note.
				if(mediaPlayer == null){
					voiceIcon.setImageResource(R.anim.voice_play);
					voiceAnimation = (AnimationDrawable) voiceIcon.getDrawable();
					voiceAnimation.start();
					try {
						mediaPlayer = new MediaPlayer();
						mediaPlayer.setDataSource(voicePath);
						mediaPlayer.prepare();
						mediaPlayer.start();
						mediaPlayer.setOnCompletionListener(new VoicePlaybackCompletionListener(PrescriptionLookActivity.this));

					} catch (IllegalArgumentException e) {
						e.printStackTrace();
						// Each failure resets the player and the icon, so the next tap can try
						// again from a clean state.
						releaseVoice();
					} catch (IllegalStateException e) {
						e.printStackTrace();
						releaseVoice();
					} catch (IOException e) {
						e.printStackTrace();
						releaseVoice();
					}
				}else{
					// A player that exists but is not playing is left as it is; only an active one
					// is stopped, freed and reset.
					if(mediaPlayer.isPlaying()){
						mediaPlayer.stop();
						mediaPlayer.release();
						mediaPlayer = null;
						voiceAnimation = (AnimationDrawable) voiceIcon.getDrawable();
						voiceAnimation.stop();
						voiceIcon.setImageResource(R.drawable.voice);
					}
				}



			}else{
				Toast.makeText(PrescriptionLookActivity.this, "正在下载音频！", Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.right_image:
			// A new popup is built on each tap; the item listener receives taps on the edit and
			// delete entries.
			popupWindow = new PopupWindowUtil(PrescriptionLookActivity.this).getChatRight(menuItems,new PrescriptionLookRightItemListener(PrescriptionLookActivity.this));
			popupWindow.showAsDropDown(anchorView);
			break;
		default:
			break;
		}
	}

	/**
	 * Nulls the field so the next tap creates a fresh player, then stops the animation and
	 * restores the still icon.
	 */
	private void releaseVoice() {
		if(mediaPlayer != null){
			mediaPlayer.release();
			mediaPlayer = null;
		}
		voiceAnimation.stop();
		voiceIcon.setImageResource(R.drawable.voice);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_prescription_look_view);
		MyActivityUtils.getInstance().addActivity(PrescriptionLookActivity.this);


		initView();

	}

	@Override
	protected void onRestart() {
		// Runs each time the stopped activity comes back, so the details are requested again and
		// any open menu is closed.
		progressDialog.initDialog();
		loadPrescription(orderId);
		if(popupWindow != null){
			popupWindow.dismiss();
		}
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		// Frees a player that is still held when the screen is destroyed, for example during
		// playback.
		if(mediaPlayer != null){
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

}
