/*
 * Shows one drug's detail screen. onCreate inflates the layout, registers the activity with
 * MyActivityUtils, and calls initViews, which binds the views and then posts the drug id to the
 * detail endpoint. The views and the progress dialog are package-private so
 * HospitalDrugDetailCallback can fill them and close the dialog when the reply arrives, so the
 * dialog must exist before loadDrug runs.
 */
package com.jalrovex.ecm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovex.ecm.R;
import com.jalrovex.ecm.bean.HospitalDrugBean;
import com.jalrovex.ecm.config.SendConfig;
import com.jalrovex.ecm.http.HttpPostUtil;
import com.jalrovex.ecm.utils.MyActivityUtils;
import com.jalrovex.ecm.utils.MyProgressDialog;
import com.jalrovex.ecm.view.MyNormalActionBar;

/**
 * 药品详情: picture, name, price and description of one hospital or pharmacy drug, given by the
 * extra "drugSid". HospitalDrugDetailCallback fills the views.
 */
public class HospitalDrugDetaileActivity extends Activity implements View.OnClickListener {

	private MyNormalActionBar actionBar;
	ImageView drugImage;
	TextView drugName;
	TextView drugPrice;
	TextView drugSpec;
	/**
	 * Created in initViews and opened in loadDrug before the request goes out.
	 */
	MyProgressDialog progressDialog;
	/**
	 * Null until a reply with code "1" has been handled.
	 */
	HospitalDrugBean drugBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital_drug_detaile);
		MyActivityUtils.getInstance().addActivity(this);
		initViews();
	}

	private void initViews() {
		progressDialog = new MyProgressDialog(this);
		actionBar = (MyNormalActionBar) findViewById(R.id.hospital_drug_actionbar);
		actionBar.setCenterStr("药品详情");
		actionBar.setLeftRes(R.drawable.arrow_g);
		actionBar.setOnClickListener(this);
		drugImage = (ImageView) findViewById(R.id.hospital_drug_image);
		drugName = (TextView) findViewById(R.id.hospital_drug_name);
		drugPrice = (TextView) findViewById(R.id.hospital_drug_price);
		drugSpec = (TextView) findViewById(R.id.hospital_drug_info);
		// Runs last, so every view the callback writes to is already bound. A missing extra gives
		// null, which is passed straight to PostData.
		loadDrug(getIntent().getStringExtra("drugSid"));
	}

	private void loadDrug(String drugSid) {
		progressDialog.initDialog();
		String url = HttpPostUtil.getInstance().getUrl(SendConfig.GETHOSPITALDRUGDETAILE);
		HttpPostUtil.getInstance().PostData(this, url, new String[] { "drugSid" },
				new String[] { drugSid }, new HospitalDrugDetailCallback(this));
	}

	@Override
	public void onClick(View v) {
		// Matches only R.id.left_button; any other id is ignored.
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		default:
			break;
		}
	}
}
