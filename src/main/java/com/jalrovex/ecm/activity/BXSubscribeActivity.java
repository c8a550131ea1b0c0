/*
 * Lets the user pick a hospital and a date and submit a subscription request to the server, with a
 * service introduction shown above the form. onCreate registers the screen with MyActivityUtils
 * and runs initViews, which restores the user id and last hospital from shared preferences, wires
 * the click handlers and requests the introduction. The hospital choice comes back through
 * onActivityResult under hospitalRequestCode, the date comes through a popup callback, and submit
 * checks both before posting. The back key and the left action-bar button both open the abandon
 * dialog instead of closing the screen directly.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyCommonUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.PopupWindowUtil;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.MyRemindDialog;

import java.util.Date;

public class BXSubscribeActivity extends Activity implements View.OnClickListener{
	MyProgressDialog progressDialog;
	private MyNormalActionBar actionBar;
	private RelativeLayout dateLayout,hospitalLayout;
	private TextView hospitalText;
	TextView dateText,introText;
	private Button submitButton;
	private View anchorView;
	/**
	 * Pairs the startActivityForResult call for the hospital picker with the check in
	 * onActivityResult, so both must use this same value.
	 */
	private final int hospitalRequestCode=999;
	String hospitalName="";
	String hospitalSid="";
	private String userId="";
	Date selectedDate;
	String selectedDateText;
	private void initViews() {
		userId=SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");
		progressDialog=new MyProgressDialog(this);
		actionBar=(MyNormalActionBar) findViewById(R.id.actionBar);
		actionBar.setCenterStr("购药补贴");
		actionBar.setLeftRes(R.drawable.arrow_left);
		actionBar.setRightIvRes(R.drawable.ic_lookbig);
		actionBar.setOnClickListener(this);
		
		anchorView=findViewById(R.id.anchorView);
		introText=(TextView) findViewById(R.id.introText);
		hospitalLayout=(RelativeLayout) findViewById(R.id.hospitalLayout);
		dateLayout=(RelativeLayout) findViewById(R.id.dateLayout);
		hospitalLayout.setOnClickListener(this);
		dateLayout.setOnClickListener(this);
		hospitalText=(TextView) findViewById(R.id.hospitalText);
		dateText=(TextView) findViewById(R.id.dateText);
		submitButton=(Button) findViewById(R.id.submitButton);
		submitButton.setOnClickListener(this);
		hospitalName=SharedPreferencesUtil.getPrefString(this, Config.SP_BXHOSPITALNAME, "");
		hospitalSid=SharedPreferencesUtil.getPrefString(this, Config.SP_BXHOSPITALSID, "");
		// A hospital saved earlier is shown on the label, and that is enough to pass the hospital
		// check on submit even if the user never opens the picker.
		if(hospitalName!=null&&!hospitalName.equals("")){
			hospitalText.setText(hospitalName);
		}
		loadIntroduction();
	}
	
	//获取补助介绍
	private void loadIntroduction() {
		String sonUrl=SendConfig.BXINTRODUCE;
		String url=HttpPostUtil.getInstance().getUrl(sonUrl);
		// With empty key and value arrays, the introduction request carries no parameters.
		String[] keyArr={};
		String[] valueArr={};
		HttpPostUtil.getInstance().PostData(BXSubscribeActivity.this, url, keyArr, valueArr, new BXSubscribeCallback(BXSubscribeActivity.this));
	}
	
	/**
	 * Shows the text stored under SP_BXINTRODUCE rather than anything passed in, so a new
	 * introduction appears only after that preference has been written. An empty value shows a
	 * fixed placeholder instead.
	 */
	final void updateIntroText(){
		String introduction=SharedPreferencesUtil.getPrefString(this, Config.SP_BXINTRODUCE, "");
		if(introduction!=null&&!introduction.equals("")){
			introText.setText(introduction);
		}else{
			introText.setText("暂无服务介绍");
		}
	}
	
	//提示
	private void showAbandonDialog(){
		MyRemindDialog myRemindDialog=new MyRemindDialog(this);
		myRemindDialog.showDialog("是否放弃此次预约？", "取消", "放弃", new BXSubscribeDialogListener(BXSubscribeActivity.this));
	}
	
	private void submitSubscribe(){
		// The progress dialog opens before the request is sent, and nothing in this class closes
		// it.
		progressDialog.initDialog();
		String sonUrl=SendConfig.BXSUBSCRIBE;
		String url=HttpPostUtil.getInstance().getUrl(sonUrl);
		String[] keyArr=new String[]{"userId","subscribeTime","hospitalSid"};
		// Keys and values pair by index, and subscribeTime is the date label's text, not
		// selectedDate.
		String[] valueArr=new String[]{userId,dateText.getText().toString(),hospitalSid};
		HttpPostUtil.getInstance().PostData(this, url, keyArr, valueArr, new BXSubscribeHttpCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked. Any returned intent with a non-empty hospitalName replaces
		// the name, the sid and the label, while a null intent or an empty name keeps the previous
		// choice.
		if(requestCode==hospitalRequestCode){
			if(data!=null&&data.getStringExtra("hospitalName")!=null&&!data.getStringExtra("hospitalName").equals("")){
				hospitalName=data.getStringExtra("hospitalName");
				hospitalSid=data.getStringExtra("hospitalSid");
				hospitalText.setText(data.getStringExtra("hospitalName"));
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		showAbandonDialog();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.left_button:
			showAbandonDialog();
			break;
		case R.id.right_image:
			intent=new Intent();
			intent.setClass(this, LookLongImageActivity.class);
			intent.putExtra("imageName", "bx_instructions.png");
			startActivity(intent);
			break;
		case R.id.hospitalLayout:
			intent=new Intent();
			intent.setClass(this, HospiatlSelectBaoxiaoActivity.class);
			intent.putExtra("flag", 1);
			startActivityForResult(intent, hospitalRequestCode);
			break;
		case R.id.dateLayout:
			
			// The date picker popup is built with a callback that holds this activity, and it
			// drops down below anchorView.
			PopupWindow pw=new PopupWindowUtil(this).getSelectDatePop(new BXSubscribeDateCallback(BXSubscribeActivity.this));
			pw.showAsDropDown(anchorView);
			break;
		case R.id.submitButton:
			// The checks run in order: hospital, then date, then MyCommonUtils.isCanSelectDate
			// with selectedDate and selectedDateText. The request is sent only when all three
			// pass, and a failure of either of the first two shows a toast.
			if(hospitalText.getText().toString().equals("")){
				Toast.makeText(this, "请选择预约医院", Toast.LENGTH_SHORT).show();
			}else if(dateText.getText().toString().equals("")){
				Toast.makeText(this, "请选择预约时间", Toast.LENGTH_SHORT).show();
			}else if(MyCommonUtils.isCanSelectDate(this, selectedDate,selectedDateText)){
				submitSubscribe();				
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bx_subscribe);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}
}
