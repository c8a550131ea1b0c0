/*
 * Fills the drug list screen from a server reply. On code "1" it parses data into HospitalDrugBean
 * objects, stores them as the activity's drugs and installs a new adapter; any other code shows
 * the server's message. The progress dialog closes on both success and error.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.HospitalDrugAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class MoreDrugCallback implements ResultCallback{
	final MoreDrug4_0Activity activity;
	MoreDrugCallback(MoreDrug4_0Activity activity) {
		this.activity = activity;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void Success(String result) {
		Gson gson;
		gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
		BackInfoBean backInfo = gson.fromJson(result,
				BackInfoBean.class);
		String code = backInfo.getCode();
		if (code.equals("1")) {
			// MoreDrugItemClickListener indexes drugs, so it must be replaced together with the
			// adapter.
			activity.drugs = gson.fromJson(backInfo
					.getData().toString(), new HospitalDrugListToken(this)
					.getType());
			activity.adapter = new HospitalDrugAdapter(activity,
					activity.drugs);
			activity.listView.setAdapter(activity.adapter);
		} else {
			Toast.makeText(activity, backInfo.getMsg(),
					Toast.LENGTH_SHORT).show();
		}
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Error(String result) {
		Toast.makeText(activity, "", Toast.LENGTH_SHORT)
				.show();
		activity.progressDialog.closeDialog();
		
	}

}
