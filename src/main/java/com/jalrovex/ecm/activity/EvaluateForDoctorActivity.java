/*
 * Lets the user rate a doctor at one of three levels and write a comment of at most 50 units, then
 * posts both to the server. initViews reads the ids from preferences and the launch intent and
 * selects the first level. selectLevel updates the star icons and the level field, and
 * contentWatcher keeps the text within the limit and refreshes the remaining count. On submit,
 * level 0, 1 or 2 is sent as "1", "2" or "3"; a reply with errorcode 0 broadcasts com.evaluate and
 * closes the screen.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.EvaluateInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.jalrovex.ecm.view.MyNormalActionBar;
import com.jalrovex.ecm.view.emoji.ContainsEmojiEditText;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateForDoctorActivity extends Activity implements View.OnClickListener{
	private MyNormalActionBar actionBar;
	/**评价*/
	private RelativeLayout goodLayout,mediumLayout,badLayout;
	private ImageView goodIcon,mediumIcon,badIcon;
	private View goodLine,mediumLine,badLine,extraLine;
	/**评价内容*/
	ContainsEmojiEditText contentEdit;
	private TextView countText;
	private Button submitButton;
	MyProgressDialog progressDialog;
	/**最多输入50个字*/
	private final int maxLength = 50;
	/**
	 * Index of the chosen level, 0, 1 or 2; only selectLevel sets it.
	 */
	private int level = 0;
	/**用户id*/
	private String userId = "";
	private String doctorInfoId = "";
	private String askInfoId = "";
	private String userName = "";
	private String evaluateType = "";
	
	/**字数算法：ASCII字符算半个字，其余算一个字*/
	private long countChars(CharSequence sequence) {
	    double sum = 0;
	    for (int i = 0; i < sequence.length(); i++) {
	        char c = sequence.charAt(i);
	        // Chars 1 to 126 count as half a unit; every other char, including 0 and 127, counts
	        // as one. For example "ab中" sums 0.5 + 0.5 + 1 = 2.
	        if(c>0&&c<127) {
	            sum += 0.5;
	        } else {
	            sum += 1;
	        }
	    }
	    // Math.round rounds halves up, so "abc" (1.5) counts as 2.
	    return Math.round(sum);
	}
	
	private void initViews(){
		progressDialog = new MyProgressDialog(this);
		// A missing preference gives "", while a missing intent extra gives null.
		userId = SharedPreferencesUtil.getPrefString(EvaluateForDoctorActivity.this, Config.SP_USERID, "");
		doctorInfoId = getIntent().getStringExtra("doctor_info_id");
		askInfoId = getIntent().getStringExtra("ask_info_id");
		userName = SharedPreferencesUtil.getPrefString(EvaluateForDoctorActivity.this, Config.SP_NICKNAME, "");
		evaluateType = getIntent().getStringExtra("type");
		
		actionBar = (MyNormalActionBar) findViewById(R.id.id_titlebar);
		actionBar.setCenterStr("评价");
		actionBar.setLeftRes(R.drawable.back_icon);
		actionBar.setOnClickListener(this);
		
		goodLayout = (RelativeLayout) findViewById(R.id.id_evaluate_good_layout);
		mediumLayout = (RelativeLayout) findViewById(R.id.id_evaluate_medium_layout);
		badLayout = (RelativeLayout) findViewById(R.id.id_evaluate_bad_layout);
		goodLayout.setOnClickListener(this);
		mediumLayout.setOnClickListener(this);
		badLayout.setOnClickListener(this);
		
		goodIcon = (ImageView) findViewById(R.id.id_evaluate_good_pic);
		mediumIcon = (ImageView) findViewById(R.id.id_evaluate_medium_pic);
		badIcon = (ImageView) findViewById(R.id.id_evaluate_bad_pic);
		goodLine = findViewById(R.id.id_good_view_tag);
		mediumLine = findViewById(R.id.id_medium_view_tag);
		badLine = findViewById(R.id.id_bad_view_tag);
		extraLine = findViewById(R.id.id_line_view_extra);
		
		contentEdit = (ContainsEmojiEditText) findViewById(R.id.id_evaluate_edit);
		countText = (TextView) findViewById(R.id.id_evaluate_count);
		contentEdit.addTextChangedListener(contentWatcher);
		
		submitButton = (Button) findViewById(R.id.id_action_btn);
		submitButton.setOnClickListener(this);
		
		// The screen starts on level 0, so a level is set even if the user never taps one.
		selectLevel(0);
	}
	
	private void selectLevel(int a) {
		// All backgrounds are cleared on every call; only the icons mark the choice.
		goodLayout.setBackgroundColor(Color.TRANSPARENT);
		mediumLayout.setBackgroundColor(Color.TRANSPARENT);
		badLayout.setBackgroundColor(Color.TRANSPARENT);

		// A value outside 0 to 2 leaves the icons and level unchanged.
		if(a == 0){
			goodIcon.setImageResource(R.drawable.star_full);
			mediumIcon.setImageResource(R.drawable.star_empty);
			badIcon.setImageResource(R.drawable.star_empty);
			level = 0;
		}else if(a ==1){
			goodIcon.setImageResource(R.drawable.star_empty);
			mediumIcon.setImageResource(R.drawable.star_full);
			badIcon.setImageResource(R.drawable.star_empty);
			level = 1;
		}else if(a == 2){
			goodIcon.setImageResource(R.drawable.star_empty);
			mediumIcon.setImageResource(R.drawable.star_empty);
			badIcon.setImageResource(R.drawable.star_full);
			level = 2;
		}
	}
	
	private void submitEvaluate(String askInfoId, String userId, String doctorId, String name, String content,
			String evaluate_type, String evaluate_level) {
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.INSERTEVALUATE);
		String[] paramsName = HttpPostUtil.getInstance().getStrArr("ask_info_id","user_info_id",
				"doctor_info_id","user_name","evaluate_content","evaluate_type","evaluate_level");
		String[] paramsValue = HttpPostUtil.getInstance().getStrArr(askInfoId, userId, doctorId, name, content, 
				evaluate_type, evaluate_level);
		// The values are paired with the names by position, so both lists must keep the same
		// order.
		HttpPostUtil.getInstance().PostData(this,url, paramsName, paramsValue,
							new ResultCallback() {
								@Override
								public void Error(String content) {
									// On error the dialog is only dismissed; the screen stays open
									// with the text kept.
									if(progressDialog!=null){
										progressDialog.dismiss();
									}
								}
								
								@Override
								public void Success(String result) {
									if(progressDialog!=null){
										progressDialog.dismiss();
									}
									try {
										// Only errorcode 0 broadcasts com.evaluate and finishes;
										// other codes keep the screen open with no message.
										if (new JSONObject(result).getInt("errorcode") == 0) {
											Intent intent = new Intent();
											intent.setAction("com.evaluate");
											sendBroadcast(intent);
											finish();
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							});
	}
	
	/**
	 * 字数变化的时候，实时在界面进行更新
	 */
	final void updateCount() {
		// Shows the units left; for example, with "ab中" typed it shows 48.
		countText.setText(String.valueOf(maxLength - currentCount()));
	}
	
	private long currentCount() {
		return countChars(contentEdit.getText().toString());
	}

	TextWatcher contentWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count) {
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			long number = countChars(s);
			// Removes the last char until the text fits; for example, 101 ASCII chars sum to 50.5,
			// which rounds to 51, and one deletion brings it to 50. Each delete changes s and so
			// calls this watcher again, nested, before the loop checks the count again.
			while (number > maxLength) {
				s.delete(s.length() - 1, s.length());
				number = countChars(s);
			}
			updateCount();
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.id_evaluate_good_layout:
				selectLevel(0);
				break;
				
			case R.id.id_evaluate_medium_layout:
				selectLevel(1);
				break;
				
			case R.id.id_evaluate_bad_layout:
				selectLevel(2);
				break;
				
			case R.id.id_action_btn:
				// Only fully empty text is rejected; text made of spaces is sent.
				if(contentEdit.getText() == null || (contentEdit.getText().toString().equals(""))){
					Toast.makeText(EvaluateForDoctorActivity.this, "评论内容没有写", Toast.LENGTH_SHORT).show();
				}else{
					EvaluateInfoBean bean = new EvaluateInfoBean();
					bean.setAsk_info_id(askInfoId);
					bean.setUser_info_id(userId);
					bean.setDoctor_info_id(doctorInfoId);
					bean.setDoctor_evaluate_name(userName);
					bean.setDoctor_evaluate_content(contentEdit.getText().toString());
					bean.setDoctor_evaluate_type(evaluateType);
					String levelStr = "";
					if(level == 0){
						// Level 0 maps to "1", level 1 to "2", and anything else to "3".
						levelStr = "1";
					}else if(level == 1){
						levelStr = "2";
					}else {
						levelStr = "3";
					}
					bean.setDoctor_evaluate_level(levelStr);
					// The dialog is shown before the request, and both callbacks dismiss it.
					progressDialog.initDialog();
					submitEvaluate(askInfoId, userId, doctorInfoId, userName, contentEdit.getText().toString(), 
							evaluateType, levelStr);
				}
				break;
				
			case R.id.left_button:
				finish();
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.put_evaluate_activity);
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

}
