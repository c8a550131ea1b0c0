/*
 * Android screen for filling in a phone consultation order and handing it to SureTimeActivity. It
 * collects the problem as text or a recording, three groups of images, and treatment and hospital
 * text. onCreate calls initViews, which binds the views, reads the "detail", "timeinfo" and
 * "orderId" extras and requests the earlier case record. Picked or captured images come back
 * through onActivityResult and are compressed with Luban, where picType 1, 2 or 3 selects the
 * image view. On submit, each view's paths are split into remote names sent as strings and local
 * files sent in a SerializableMap. The mediaPlayer field is shared by controlVoice and stopVoice.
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
import com.jalrovex.ecm.bean.OnPhoneAskInfoBean;
import com.jalrovex.ecm.bean.OutCaseDetaileBean;
import com.jalrovex.ecm.bean.SerializableMap;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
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
import java.util.Map;

/**
 * 电话咨询下单
 * 切换信息模式
 *
 */
public class OnPoneRefer2Activity extends Activity implements View.OnClickListener,ResultCallback {


    /**
     * Its click listener is this activity, so the back arrow arrives in onClick as left_button.
     */
    private MyNormalActionBar actionBar;
    /**
     * The three image views are typed 1, 2 and 3 in initViews; that number is the picType passed
     * to the compress methods and returned by their callbacks.
     */
    MyImageScanView caseImages;
    MyImageScanView prescriptionImages;
    MyImageScanView reportImages;

    /**
     * Label switched between "语音输入" and "文字输入(必填)" as the input mode toggles in onClick.
     */
    private TextView inputModeText;

    /**
     * Shown in text mode, where tapping it switches to voice mode; voiceModeIcon does the reverse.
     */
    private ImageView textModeIcon;
    private ImageView voiceModeIcon;

    //输入文本
    ContainsEmojiEditText problemEdit;
    ContainsEmojiEditText drugEdit;
    ContainsEmojiEditText otherTreatmentEdit;
    ContainsEmojiEditText hospitalEdit;

    //语音输入
    private RelativeLayout voiceLayout;
    //录音按钮
    RecordButton recordButton;
    //录音文件路径
    String voicePath ="";
    String voiceDuration = "";
    //播放布局
    LinearLayout playerLayout;
    //播放音频
    MediaPlayer mediaPlayer;
    //播放状态
    int playState = 0;
    //播放时间
    TextView timeText;
    /**
     * Discards the current recording and brings the record button back.
     */
    private Button cancelPlayButton;
    private PlayerButton playerButton;

    String amount;


    /**
     * Gallery requests are 201–203 and camera requests 101–103; the last digit matches the image
     * type. Gallery results carry a content Uri in data, while camera results use the path the
     * image view stored itself.
     */
    private static final int REQUEST_Image_FROM_INFO = 201;
    private static final int REQUEST_Image_FROM_CAMERA_INFO = 101;
    private static final int REQUEST_Image_FROM_DRUG = 202;
    private static final int REQUEST_Image_FROM_CAMERA_DRUG = 102;
    private static final int REQUEST_Image_FROM_CHECK = 203;
    private static final int REQUEST_Image_FROM_CAMERA_CHECK = 103;

    //图片有关

    String currentImagePath;

    /**
     * initDialog is called in initViews and again before each compression.
     */
    MyProgressDialog progressDialog;

    //上个界面传过来的咨询信息
    private OnPhoneAskInfoBean askInfo;

    /**
     * Made fresh with getGUID in initViews, so each opening of this screen gives a new
     * consultation id.
     */
    private String askInfoId;


    //订单之前的病例信息
    OutCaseDetaileBean caseDetail;



    /**
     * Rebuilt on every submit; they hold only local paths, never http or https ones.
     */
    private List<String> infoImagePaths = new ArrayList<String>();
    private List<String> drugImagePaths = new ArrayList<String>();
    private List<String> checkImagePaths = new ArrayList<String>();



    //userId
    private String userId ="";

    /**
     * Passed through unchanged to SureTimeActivity as "timeinfo".
     */
    private String timeInfo = "";

    //订单id
    private String orderId = "";

    private boolean useCaseVoice = false;

    /**
     * Set to the latest instance in initViews.
     */
    public static Activity activity;

    private Button submitButton;


    /**
     * The order matters: progressDialog is created and initDialog is called before loadCaseDetail,
     * and the intent extras are read before the request uses orderId.
     */
    private void initViews() {

    	activity = this;

        progressDialog = new MyProgressDialog(this);

        //生成咨询id
        askInfoId = MyCommonUtils.getGUID();

        //获取当前用户id
        userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");

        // The previous screen must supply this; submit writes its fields and forwards the same
        // object.
        askInfo = (OnPhoneAskInfoBean) getIntent().getSerializableExtra("detail");
        timeInfo = getIntent().getStringExtra("timeinfo");
        orderId = getIntent().getStringExtra("orderId");

        actionBar = (MyNormalActionBar) findViewById(R.id.actionBar_answer);
        actionBar.setCenterStr("电话咨询下单");
        actionBar.setLeftRes(R.drawable.actionbar_back);
        actionBar.setOnClickListener(this);

        caseImages = (MyImageScanView) findViewById(R.id.answer_info_images);
        prescriptionImages = (MyImageScanView) findViewById(R.id.answer_drug_images);
        reportImages = (MyImageScanView) findViewById(R.id.answer_check_images);

        // Hint text shown by each image view.
        caseImages.setRemindInfo("请上传舌苔、患处及病例");
        prescriptionImages.setRemindInfo("请上传您的处方药单或药盒");
        reportImages.setRemindInfo("请上传您的化验单、检查报告、CT等");

        caseImages.setType(1);
        prescriptionImages.setType(2);
        reportImages.setType(3);

        inputModeText = (TextView) findViewById(R.id.answer_input_mode_text);

        textModeIcon = (ImageView) findViewById(R.id.answer_text_mode_icon);
        voiceModeIcon = (ImageView) findViewById(R.id.answer_voice_mode_icon);
        voiceModeIcon.setOnClickListener(this);

        problemEdit = (ContainsEmojiEditText) findViewById(R.id.answer_problem_edit);
        drugEdit = (ContainsEmojiEditText) findViewById(R.id.answer_drug_use_edit);
        otherTreatmentEdit = (ContainsEmojiEditText) findViewById(R.id.answer_other_treatment_edit);
        hospitalEdit = (ContainsEmojiEditText) findViewById(R.id.answer_hospital_edit);

        //语音输入
        voiceLayout = (RelativeLayout) findViewById(R.id.voice_input_layout);

        inputModeText.setOnClickListener(this);
        textModeIcon.setOnClickListener(this);

        submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(this);

        //初始化语音
        playerLayout = (LinearLayout) findViewById(R.id.player_layout);
        timeText = (TextView) findViewById(R.id.play_voice_time_text);

        cancelPlayButton = (Button) findViewById(R.id.cancel_play_button);
        cancelPlayButton.setOnClickListener(this);
        recordButton = (RecordButton) findViewById(R.id.record_button);
        // The record listener gets this activity so it can act on a finished recording.
        recordButton.setAudioRecord(new AudioRecorder());
        recordButton.setRecordListener(new OnPoneRefer2RecordListener(this));

        playerLayout.setOnClickListener(this);
        //播放界面
        playerButton = (PlayerButton) findViewById(R.id.home_player_button);
        playerButton.setOnClickListener(this);
        playerButton.setStateListener(new OnPoneRefer2PlayStateListener(this));

        progressDialog.initDialog();

        // Result is handled asynchronously by OnPoneRefer2DetailCallback.
        loadCaseDetail(orderId);
    }


  	// 压缩拍照得到的图片
    private void compressSelectedImage(int picType) {
     
			// Camera path: the image view recorded where the capture was written, so the path is
			// read back from the view matching picType.
			if(picType ==1){
				currentImagePath = caseImages.getThisImageFilePath();
			}else if(picType == 2){
				currentImagePath = prescriptionImages.getThisImageFilePath();				
			}else if(picType ==3){
				currentImagePath = reportImages.getThisImageFilePath();				
			}
			
		// A null path and an empty path show different toasts; both skip compression.
		if(currentImagePath==null){
		
			Toast.makeText(OnPoneRefer2Activity.this, "失败。。。。为空", Toast.LENGTH_LONG).show();			
		}else if(currentImagePath.equals("")){
			
			Toast.makeText(OnPoneRefer2Activity.this, "失败。。。。不存在", Toast.LENGTH_LONG).show();
		}else if(currentImagePath!=null && !currentImagePath.equals("")){
			
			progressDialog.initDialog();
			// Compression level 3. The listener receives picType so the result goes to the right
			// view; this path uses the delete-callback variant, unlike the gallery path.
			Luban.get(this)
    		.load(new File(currentImagePath))     //传人要压缩的图片
    		.putGear(3)    //设定压缩档次
    		.setCompressListener(new OnPoneRefer2CompressDeleteCallback(OnPoneRefer2Activity.this,picType))  //设置回调

    		.launch();    //启动压缩

		}else{
			
			Toast.makeText(OnPoneRefer2Activity.this, "失败", Toast.LENGTH_LONG).show();
		}
		
	}

    
    /**
     * Gallery path. An empty path shows a toast. A null path throws NullPointerException at
     * equals, which onActivityResult catches and prints.
     */
    private void compressImageFile(int picType,String filePath){
    	
		if(!filePath.equals("")){
			
			progressDialog.initDialog();
			Luban.get(this)
    		.load(new File(filePath))     //传人要压缩的图片
    		.putGear(3)    //设定压缩档次
    		.setCompressListener(new OnPoneRefer2CompressCallback(OnPoneRefer2Activity.this,picType))  //设置回调

    		.launch();    //启动压缩

		}else{
			
			Toast.makeText(OnPoneRefer2Activity.this, "失败", Toast.LENGTH_LONG).show();
		}
    }


    /**
     * caseDetail is set to an empty bean before posting, so it is non-null while the response is
     * pending. The request sends a single pair, orderId.
     */
    private void loadCaseDetail(String orderId){

        caseDetail = new OutCaseDetaileBean();
        String uriStr = SendConfig.GETOUTCASEINFO;
        String url = HttpPostUtil.getInstance().getUrl(uriStr);
        String [] names = HttpPostUtil.getInstance().getStrArr("orderId");
        String [] values = HttpPostUtil.getInstance().getStrArr(orderId);
        HttpPostUtil.getInstance().PostData(this, url, names, values, new OnPoneRefer2DetailCallback(this));
    }


	/**
	 * The listener decides what "取消" and "放弃" do.
	 */
	private void showAbandonDialog() {
		new MyRemindDialog(this).showDialog("是否放弃此次编辑？","取消","放弃",new OnPoneRefer2DialogListener(this));
	}


	@Override
	public void Error(String err) {
		
	}
	
	
	@Override
	public void Success(String result) {


	}

	
	/**
	 * Gallery branches don't check resultCode. A cancelled pick usually leaves data null, and the
	 * exception from data.getData() is caught and printed.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
	  	if(requestCode == REQUEST_Image_FROM_INFO ) {
	  		
	  		try {

				compressImageFile(1, GetPathFromUri4kitkat.getPath(OnPoneRefer2Activity.this, data.getData()));
	   
			} catch (Exception e) {
				e.printStackTrace();
	 
			}
	  		
	  	}else if(requestCode == REQUEST_Image_FROM_CAMERA_INFO ){
	  	
	  		// A non-OK camera result returns here and skips super.onActivityResult.
	  		if(resultCode != RESULT_OK) 
	  	     return; 

            compressSelectedImage(1);
	  	}else if(requestCode == REQUEST_Image_FROM_DRUG){
	  		
	  		try {

	  			compressImageFile(2, GetPathFromUri4kitkat.getPath(OnPoneRefer2Activity.this, data.getData()));

			} catch (Exception e) {
				e.printStackTrace();
	 
			}
	  	}else if(requestCode == REQUEST_Image_FROM_CAMERA_DRUG){
	  		
	  		if(resultCode != RESULT_OK) 
	  	     return; 
            compressSelectedImage(2);
	  		
	  	}else if(requestCode == REQUEST_Image_FROM_CHECK){
	  				
	  		try {

				compressImageFile(3, GetPathFromUri4kitkat.getPath(OnPoneRefer2Activity.this, data.getData()));

			} catch (Exception e) {
					e.printStackTrace();
			
		    }
	  		
	  	}else if(requestCode == REQUEST_Image_FROM_CAMERA_CHECK){
	  		
	  		if(resultCode != RESULT_OK) 
	  	     return; 
            compressSelectedImage(3);
	  	}
	  
		super.onActivityResult(requestCode, resultCode, data);
	}


    /**
     * Back never finishes directly; it goes through the abandon dialog, as the action bar's back
     * arrow does.
     */
    @Override
    public void onBackPressed() {
        showAbandonDialog();
    }

    @Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.submit_button:

            // Stop playback before leaving for the next screen.
            stopVoice();

            // Problem text is required whatever the input mode; a recording alone does not pass
            // this check.
            if(problemEdit.getText() ==null) {
                Toast.makeText(OnPoneRefer2Activity.this,"请填写问题描述",Toast.LENGTH_SHORT).show();
                return;
            }else{
                if(problemEdit.getText().toString().equals("")){
                    Toast.makeText(OnPoneRefer2Activity.this,"请填写问题描述",Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            intent = new Intent();
            // flag 1 and the request extras below are read by SureTimeActivity.
            intent.putExtra("flag", 1);
            intent.putExtra("timeinfo", timeInfo);
            String image1 = "";
            infoImagePaths.clear();
            infoImagePaths = new ArrayList<String>();

            // Example: with paths IMAGE_OSS+"a.jpg", IMAGE_OSS+"b.jpg" and "/sdcard/c.jpg", image1
            // becomes "a.jpg,b.jpg" and infoImagePaths holds "/sdcard/c.jpg". replaceAll treats
            // IMAGE_OSS as a regular expression.
            List<String> ia = caseImages.getAllPath();
            for (int i = 0; i < ia.size(); i++) {
                if(ia.get(i).startsWith("http://")||ia.get(i).startsWith("https://")){

                    image1 += ia.get(i).replaceAll(SendConfig.IMAGE_OSS, "") + ",";

                }else{

                    infoImagePaths.add(ia.get(i));


                }
            }

            if(!image1.equals("")){

                // Drops the trailing comma. The non-empty guard keeps substring from running on
                // "".
                image1 = image1.substring(0, image1.length()-1);

            }

            String image2 = "";
            drugImagePaths.clear();
            drugImagePaths = new ArrayList<String>();

            List<String> drugs = prescriptionImages.getAllPath();
            for (int i = 0; i < drugs.size(); i++) {


                if(drugs.get(i).startsWith("http://")||drugs.get(i).startsWith("https://")){

                    image2 += drugs.get(i).replaceAll(SendConfig.IMAGE_OSS, "")+ ",";

                }else{

                    drugImagePaths.add(drugs.get(i));

                }
            }

            if(!image2.equals("")){

                image2 = image2.substring(0, image2.length()-1);

            }



            String image3 = "";
            checkImagePaths.clear();
            checkImagePaths = new ArrayList<String>();

            List<String> checks = reportImages.getAllPath();
            for (int i = 0; i < checks.size(); i++) {

                if(checks.get(i).startsWith("http://")||checks.get(i).startsWith("https://")){

                    image3 += checks.get(i).replaceAll(SendConfig.IMAGE_OSS, "")+ ",";

                }else{

                    checkImagePaths.add(checks.get(i));

                }
            }

            if(!image3.equals("")){

                image3 = image3.substring(0, image3.length()-1);

            }

            List<String> pathList = new ArrayList<String >();

            String voicehttp = "";

            // An empty voicePath means no recording, so neither voicehttp nor pathList gets a
            // voice.
            if(!voicePath.equals("")) {

                // When useCaseVoice is set, the earlier case's remote voice is sent as a string
                // instead of uploading the local file.
                if(useCaseVoice){

                    voicehttp = caseDetail.getCaseVoice();

                }else{

                    pathList.add(voicePath);

                }
            }

            // Keys name the local files still to be uploaded, grouped by image type, plus the
            // voice file.
            Map<String, List<String>> map = new HashMap<String, List<String>>();
            map.put("imageInfoKey", infoImagePaths);
            map.put("imageDrugKey", drugImagePaths);
            map.put("imageCheckKey", checkImagePaths);
            map.put("voiceKey", pathList);
            Bundle bundle = new Bundle();
            SerializableMap serializableMap = new SerializableMap();
            serializableMap.setMap(map);

            // "ishaveres" is "0" when nothing local remains. In that case the "res" map is not
            // attached at all.
            if(infoImagePaths.size() <=0 && drugImagePaths.size() <= 0 && checkImagePaths.size()<=0 && pathList.size()<=0){

                intent.putExtra("ishaveres", "0");

            }else{
                intent.putExtra("ishaveres", "1");

                bundle.putSerializable("res", serializableMap);
                intent.putExtras(bundle);

            }

            // The remote strings are always sent, even when empty.
            intent.putExtra("image1", image1);
            intent.putExtra("image2", image2);
            intent.putExtra("image3", image3);
            intent.putExtra("voice", voicehttp);

            //将相关数据添加到askInfo中
            askInfo.setOnphone_ask_info_id(askInfoId);
            askInfo.setOnphone_user_info_id(userId);
            askInfo.setOnphone_ask_info_voice(voicePath);
            askInfo.setOnphone_user_relation_id("");
            askInfo.setOnphone_ask_info_content(problemEdit.getText().toString());
            askInfo.setOnphone_user_relation_name("");
            askInfo.setClinic_hospital(hospitalEdit.getText().toString());
            askInfo.setDrug_treatment(drugEdit.getText().toString());
            askInfo.setOther_treatment(otherTreatmentEdit.getText().toString());
            // A second putExtras merges "detail" into the intent alongside any "res" already
            // added.
            bundle = new Bundle();
            bundle.putSerializable("detail", askInfo);
            intent.putExtras(bundle);
            // This activity stays on the back stack.
            intent.setClass(OnPoneRefer2Activity.this, SureTimeActivity.class);
            startActivity(intent);

            break;
		case R.id.answer_text_mode_icon:
			
			// Switches to voice mode: it hides the text box and shows the recording area.
			inputModeText.setText("语音输入");
			voiceModeIcon.setVisibility(View.VISIBLE);
			textModeIcon.setVisibility(View.GONE);
			voiceLayout.setVisibility(View.VISIBLE);
			problemEdit.setVisibility(View.GONE);
			
			break;
			
		case R.id.answer_voice_mode_icon:
			
			// Switches back to text mode; any recording made is kept.
			inputModeText.setText("文字输入(必填)");
			voiceModeIcon.setVisibility(View.GONE);
			textModeIcon.setVisibility(View.VISIBLE);
			voiceLayout.setVisibility(View.GONE);
			problemEdit.setVisibility(View.VISIBLE);
			
			break;
		case R.id.left_button:
            showAbandonDialog();
			break;
		case R.id.home_player_button:
			
			String timeStr = (new BigDecimal(amount)).setScale(0, BigDecimal.ROUND_HALF_UP)+"";

			MyLog.e("",timeStr);
			playerButton.play();

			break;
		case R.id.cancel_play_button:

			// Cancelling discards the recording, hides the player and shows the record button again.
			stopVoice();
			// Clearing the path drops the voice from the next submit.
			voicePath = "";
			recordButton.setVisibility(View.VISIBLE);
			playerLayout.setVisibility(View.GONE);
			break;
		
		default:
			break;
		}
		
	}
	
    
  //控制音频播放
  	final void controlVoice(int control){
  		  switch (control) {  
              case 0:  
            	  playState = 0;
            	  if (mediaPlayer != null) {
            		  // Releasing the old player before creating a new one keeps two players from
            		  // existing at once.
            		  mediaPlayer.release();
            	  }
            	  mediaPlayer = new MediaPlayer();  
              try {
                  //设置数据源  
                  mediaPlayer.setDataSource(voicePath);  
                  //准备播放  
                  mediaPlayer.prepare();  
                  //开始播放  
                  mediaPlayer.start();
                  //获取当前音频总时长并传给播放器
                  int disTime = mediaPlayer.getDuration();
                  // Duration is in milliseconds and becomes the player button's maximum.
                  playerButton.setMax(disTime);
                  //播放完成监听
                  mediaPlayer.setOnCompletionListener(new OnPoneRefer2AudioCompletionListener(this));
              } catch (IllegalArgumentException e) {  
                  // On any of these failures the error is only printed, and playState stays 0.
                  e.printStackTrace();  
              } catch (IllegalStateException e) {  
                  e.printStackTrace();  
              } catch (IOException e) {  
                  e.printStackTrace();  
              } 
                  break;  
              case 1:  
                  // With no player, pause and resume do nothing and leave playState unchanged.
                  if (mediaPlayer != null) {  
                	  playState = 1;
                	  //暂停播放
                      mediaPlayer.pause();  
                  }  
                  break;  
              case 2:  
                  if (mediaPlayer != null) {  
                	  playState = 2;
                	  //继续播放
                      mediaPlayer.start();  
                  }  
                  break;  
              default:
                  break;
          }  
  		
  	}
  	
  	/**
  	 * Nulling the field makes repeated calls harmless and forces controlVoice case 0 to build a
  	 * new player.
  	 */
  	private void stopVoice(){
  		
  		if (mediaPlayer != null) {  
            mediaPlayer.stop();  
            mediaPlayer.release();
            mediaPlayer = null;  
        } 
  		
  	}

    @Override
    protected void onDestroy() {
        // Free the player before the activity goes away.
        stopVoice();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onpone_refer2);
        MyActivityUtils.getInstance().addActivity(this);
        initViews();

    }

	@Override
	protected void onResume() {
		super.onResume();
		
		// Umeng analytics session tracking; onResume and onPause must be called in pairs.
		MobclickAgent.onResume(this);
		
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
		
		MobclickAgent.onPause(this);
	}

	
}
