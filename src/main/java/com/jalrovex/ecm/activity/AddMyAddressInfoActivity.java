/*
 * Collects one address from the user and posts it to the server together with the user id stored
 * in preferences. Tapping the province row opens SelectAddressProvinceActivity for a result with
 * request code 1000. onActivityResult copies the returned "province_info" into both the label and
 * the edit box. The save button checks that the box is not empty, then calls saveAddress, whose
 * reply is handled by AddAddressHttpCallback.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

public class AddMyAddressInfoActivity extends Activity implements View.OnClickListener {
	private RelativeLayout provinceLayout;
	private Button saveButton;
	private Button cancelButton;
	private EditText addressEdit;
	private TextView provinceText;
	private String userId;

	private void initViews() {
		// The user id is read once, at creation, and defaults to "" when nothing is stored.
		userId = SharedPreferencesUtil.getPrefString(this, Config.SP_USERID, "");
		provinceText = (TextView) findViewById(R.id.address_province_text);
		saveButton = (Button) findViewById(R.id.save_button);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		provinceLayout = (RelativeLayout) findViewById(R.id.province_layout);
		addressEdit = (EditText) findViewById(R.id.address_edit);
		provinceLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	// 保存地址
	private void saveAddress(String addressInfo, String userId) {
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.INSERTMYADDRESS);
		// Keys and values are paired by position: myaddress_info goes with addressInfo, and
		// user_info_id goes with userId. Both arrays must keep the same order.
		String[] parKeyarr = HttpPostUtil.getInstance().getStrArr("myaddress_info", "user_info_id");
		String[] parValuearr = HttpPostUtil.getInstance().getStrArr(addressInfo, userId);
		HttpPostUtil.getInstance().PostData(this, url, parKeyarr, parValuearr, new AddAddressHttpCallback(this));
	}

	// 选择省份的请求码
	private final int requestCode = 1000;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result is used only if the request code matches and the result is RESULT_OK. Backing
		// out of the picker therefore leaves both fields unchanged.
		if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
			String pro = data.getStringExtra("province_info");
			provinceText.setText(pro);
			// The chosen province overwrites whatever the user had typed in the address box.
			addressEdit.setText(pro);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.save_button:
			// Only an exactly empty box is rejected; an address made only of spaces is still
			// posted.
			if (addressEdit.getText() == null || addressEdit.getText().toString().equals("")) {
				Toast.makeText(this, "请添加地址", Toast.LENGTH_SHORT).show();
			} else {
				saveAddress(addressEdit.getText().toString(), userId);
			}
			break;
		case R.id.cancel_button:
			this.finish();
			break;
		case R.id.province_layout:
			Intent intent = new Intent();
			intent.setClass(AddMyAddressInfoActivity.this, SelectAddressProvinceActivity.class);
			startActivityForResult(intent, requestCode);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_my_address_info);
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
