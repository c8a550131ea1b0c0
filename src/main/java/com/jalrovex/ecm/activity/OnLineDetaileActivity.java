/*
 * Shows one consultation order identified by the ask_info_id extra: patient, phone, time, status,
 * fee, illness text, doctor, three image grids and an optional voice note. initViews reads the
 * extras and stored user id, binds the views, opens the progress dialog and requests the detail
 * through OnLineDetailLoadCallback. As a ResultCallback, Success sets voicePath, measures the clip
 * and sizes the play button; onClick then uses voicePath to start or stop playback with an
 * animated icon. Each onResume, and each onRestart, re-requests the prescription data with
 * loadDrugNum.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.adapter.ImageScanAdapter;
import com.jalrovex.ecm.bean.OnLineInfo;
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
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OnLineDetaileActivity extends Activity implements View.OnClickListener, ResultCallback {

    //病号名字
    TextView patientNameText;
    //电话
    TextView phoneText;
    //时间
    TextView timeText;
    //状态
    TextView statusText;

    //问诊金
    TextView priceText;
    //病情描述
    TextView illnessText;
    //医生
    TextView doctorNameText;
    //病情图片
    MyGridView illnessPicGrid;
    //处方图片
    MyGridView drugPicGrid;
    //回复图片
    MyGridView replyPicGrid;

    /**
     * Empty until Success receives success; onClick treats an empty path as a download still in
     * progress.
     */
    private String voicePath = "";
    View voiceRow;
    View drugRow;
    View cureRow;
    TextView voiceDurationText;
    TextView voicePlayButton;

    ImageScanAdapter illnessPicAdapter;
    ImageScanAdapter drugPicAdapter;
    ImageScanAdapter replyPicAdapter;

    MyProgressDialog progressDialog;
    AnimationDrawable voiceAnimation;
    //语音动画
    ImageView voiceAnimIcon;
    MyNormalActionBar actionBar;

    Button submitButton;

    MyHeadView headView;
    //问诊信息bean
    OnLineInfo onlineInfo;
    List<String> illnessPics;
    List<String> drugPics;
    List<String> replyPics;
    private String askInfoId = "";
    private String userId = "";
    String isShowDrug = "";
    /**
     * Intent flags that default to 0 when the caller omits them; isShowDetailFromOrder is
     * forwarded when opening the prescription list.
     */
    private int isShowDetailFromOrder;
    int isShowRightCureFromDrug;
    int isShowRightCureFromChat;
    /**
     * Player created by the play button; set back to null when playback is stopped or fails to
     * start.
     */
    MediaPlayer mediaPlayer;

    /**
     * The three picture lists are created at construction, before onCreate runs.
     */
    public OnLineDetaileActivity() {
        this.isShowDrug = "";
        this.illnessPics = new ArrayList();
        this.drugPics = new ArrayList();
        this.replyPics = new ArrayList();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_on_line_detail_page);
        MyActivityUtils.getInstance().addActivity(this);
        initViews();
    }

    private void initViews() {
        progressDialog = new MyProgressDialog(this);
        // The stored user id, or an empty string when none is saved, is sent with each loadDrugNum
        // request.
        userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");
        isShowDrug = getIntent().getStringExtra("isShowDrug");
        askInfoId = getIntent().getStringExtra("ask_info_id");
        isShowDetailFromOrder = getIntent().getIntExtra("isShowDetailFromOrder", 0);
        isShowRightCureFromDrug = getIntent().getIntExtra("isShowRightCureFromDrug", 0);
        isShowRightCureFromChat = getIntent().getIntExtra("isShowRightCureFromChat", 0);
        actionBar = (MyNormalActionBar) findViewById(R.id.action_bar_layout);
        actionBar.setCenterStr("订单详情");
        if ((this.isShowDrug.equals("0")) && (isShowRightCureFromDrug != 0)) {

        }
        actionBar.setLeftRes(R.drawable.title_back);
        actionBar.setOnClickListener(this);
        if (this.isShowDrug.equals("0")) {

        } else {

        }

        headView = (MyHeadView) findViewById(R.id.doctor_De_img);
        headView.setOutColor(0xffe2caab);
        patientNameText = (TextView) findViewById(R.id.man_name);
        phoneText = (TextView) findViewById(R.id.tel_name);
        timeText = (TextView) findViewById(R.id.the_time);
        statusText = (TextView) findViewById(R.id.isno_treat);

        priceText = (TextView) findViewById(R.id.money_number);
        illnessText = (TextView) findViewById(R.id.disease_question_d);
        doctorNameText = (TextView) findViewById(R.id.doctor_name);

        illnessPicGrid = (MyGridView) findViewById(R.id.disease_image);
        drugPicGrid = (MyGridView) findViewById(R.id.recipe_image);
        replyPicGrid = (MyGridView) findViewById(R.id.cure_advice_img);
        illnessPicGrid.setFocusable(false);
        drugPicGrid.setFocusable(false);
        replyPicGrid.setFocusable(false);
        illnessPicGrid.setOnItemClickListener(new OnLineFirstPhotoClickListener(this));
        drugPicGrid.setOnItemClickListener(new OnLineSecondPhotoClickListener(this));
        replyPicGrid.setOnItemClickListener(new OnLineThirdPhotoClickListener(this));
        voicePlayButton = ((TextView) findViewById(R.id.voice_play_button));
        voicePlayButton.setOnClickListener(this);
        voiceDurationText = (TextView) findViewById(R.id.voice_duration);
        voiceAnimIcon = (ImageView) findViewById(R.id.voice_icon);
        voiceRow = findViewById(R.id.voice_row);
        drugRow = findViewById(R.id.drug_row);
        cureRow = findViewById(R.id.right_cure_row);
        submitButton = (Button) findViewById(R.id.continue_online);
        submitButton.setOnClickListener(this);
        progressDialog.initDialog();
        // Loading starts only after every view has been bound.
        loadOnlineDetail(this.askInfoId);
    }

    private void loadOnlineDetail(String askInfoId) {
        // Resets onlineInfo to an empty bean before the request; Success later reads the voice
        // file name from it.
        onlineInfo = new OnLineInfo();

        String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETONLINEDETAILEINFOBYIDNEW);
        // Names and values form parallel arrays, here ask_info_id paired with the id taken from
        // the intent.
        String[] params = HttpPostUtil.getInstance().getStrArr("ask_info_id");
        String[] values = HttpPostUtil.getInstance().getStrArr(askInfoId);
        HttpPostUtil.getInstance().PostData(this, url, params, values, new OnLineDetailLoadCallback(this));
    }

    //更新处方数据
    private void loadDrugNum(final String userId, final String askInfoId) {
        // Sends user_info_id and ask_info_id, and the reply goes to OnLineDetailTreatmentCallback.
        String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETDRUGNUMBYASKINFOID);
        String[] params = HttpPostUtil.getInstance().getStrArr("user_info_id", "ask_info_id");
        String[] values = HttpPostUtil.getInstance().getStrArr(userId, askInfoId);
        HttpPostUtil.getInstance().PostData(this, url, params, values, new OnLineDetailTreatmentCallback(OnLineDetaileActivity.this));
    }

    @Override
    public void Error(String result) {
        Toast.makeText(OnLineDetaileActivity.this, "音频下载出错，请重试！", Toast.LENGTH_SHORT).show();
        progressDialog.closeDialog();
    }

    @Override
    public void Success(String result) {
        // Any result other than success only closes the dialog.
        if (result.equals("success")) {
            voicePlayButton.setVisibility(View.VISIBLE);
            voiceDurationText.setVisibility(View.VISIBLE);
            voiceAnimIcon.setVisibility(View.VISIBLE);
            // The voice file is looked up under Config.FILE_VOICE by the name held in onlineInfo;
            // voicePath is set before probing, so the play button works even if the probe below
            // fails.
            voicePath = (new File(Config.FILE_VOICE, onlineInfo.getOnlineUserIllnessVoice()).getPath());
            MediaPlayer localMediaPlayer = new MediaPlayer();
            try {
                localMediaPlayer.setDataSource(voicePath);
                localMediaPlayer.prepare();
                // getDuration returns milliseconds, and integer division drops the fraction before
                // rounding, so 12800 ms gives 12 and the label 12''.
                int time = Math.round(localMediaPlayer.getDuration() / 1000);
                voiceDurationText.setText(new StringBuilder(String.valueOf(time)).append("''").toString());
                voicePlayButton.setBackgroundResource(R.drawable.voice_detail_right_super);
                // Button width grows with clip length: up to 5 s gets 80dp, 6 to 15 s gets 120dp,
                // 16 to 35 s gets 180dp and longer clips get 200dp, so a 12 s clip gets 120dp.
                if (time <= 5) {
                    voicePlayButton.setWidth(MyCommonUtils.dip2px(OnLineDetaileActivity.this, 80.0F));
                } else if ((time > 5) && (time <= 15)) {
                    voicePlayButton.setWidth(MyCommonUtils.dip2px(OnLineDetaileActivity.this, 120.0F));
                } else if ((time > 15) && (time <= 35)) {
                    voicePlayButton.setWidth(MyCommonUtils.dip2px(OnLineDetaileActivity.this, 180.0F));
                } else {
                    voicePlayButton.setWidth(MyCommonUtils.dip2px(OnLineDetaileActivity.this, 200.0F));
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
                // The probe player is released whether or not prepare succeeded; playback in
                // onClick uses its own player.
                localMediaPlayer.release();
            }
        }
        progressDialog.closeDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button: {
                finish();
                break;
            }
            case R.id.right_button: {
                Intent intent = new Intent();
                intent.setClass(OnLineDetaileActivity.this, MyDrugListByAskIDactivity.class);
                intent.putExtra("ask_info_id", askInfoId);
                intent.putExtra("isShowDetailFromOrder", isShowDetailFromOrder);
                startActivity(intent);
                break;
            }
            case R.id.voice_play_button: {
                // voicePath is only set by Success, so an empty path means the voice file is not
                // ready yet.
                if ((voicePath == null) || (voicePath.equals(""))) {
                    Toast.makeText(OnLineDetaileActivity.this, "正在下载音频！", Toast.LENGTH_SHORT).show();
                    break;
                }
                // A tap with no player starts playback, a tap while playing stops it, and a tap on
                // an existing player that is not playing does nothing.
                if (mediaPlayer == null) {
                    voiceAnimIcon.setImageResource(R.anim.voice_anim_left);
                    voiceAnimation = (AnimationDrawable) voiceAnimIcon.getDrawable();
                    // The animation starts before prepare, so each failure path below calls
                    // releaseVoice to stop it and reset the icon.
                    voiceAnimation.start();
                    try {
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDataSource(voicePath);
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                        // The completion listener is attached after start and receives this
                        // activity.
                        mediaPlayer.setOnCompletionListener(new OnLineAudioCompletionListener(OnLineDetaileActivity.this));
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
                }else if (mediaPlayer.isPlaying()) {
                    // Stopping releases the player and nulls the field, so the next tap creates a
                    // new one.
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    voiceAnimation = (AnimationDrawable) voiceAnimIcon.getDrawable();
                    voiceAnimation.stop();
                    voiceAnimIcon.setImageResource(R.drawable.talk_sound_right_1);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Releases any player and resets the icon; its only caller is onClick's failure path, which
     * assigned voiceAnimation just before the failed attempt.
     */
    private void releaseVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        voiceAnimation.stop();
        voiceAnimIcon.setImageResource(R.drawable.talk_sound_right_1);
    }

    protected void onDestroy() {
        // Stops and releases a clip that is still playing before the activity goes away, and
        // resets the voice icon.
        if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            voiceAnimation = (AnimationDrawable) voiceAnimIcon.getDrawable();
            voiceAnimation.stop();
            voiceAnimIcon.setImageResource(R.drawable.talk_sound_right_3);
        }
        super.onDestroy();
    }

    //umeng监听统计
    @Override
    public void onPause() {
        super.onPause();
        // MobclickAgent session tracking is paired: onPause here and onResume below.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        // Runs before super.onRestart; because onResume follows onRestart, returning to this
        // screen calls loadDrugNum twice.
        loadDrugNum(userId, askInfoId);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the prescription data each time the screen comes to the front, including the
        // first time after onCreate.
        loadDrugNum(userId, askInfoId);
        MobclickAgent.onResume(this);
    }
}
