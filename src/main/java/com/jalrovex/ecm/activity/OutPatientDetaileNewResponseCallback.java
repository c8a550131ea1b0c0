/*
 * Handles the reply that loads time slots. On code "1" the data is parsed again as a list of
 * OutPatientInfo2_0 into activity.timeSlots, and a new OutpatientTimeAdapter is set on
 * activity.timeList; other codes show the server message. The progress dialog is closed on every
 * path, including errors.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.adapter.OutpatientTimeAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyLog;

class OutPatientDetaileNewResponseCallback implements ResultCallback {
	final OutPatientDetaileNewActivity activity;

	OutPatientDetaileNewResponseCallback(OutPatientDetaileNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Error(String e) {

		activity.progressDialog.closeDialog();
		Toast.makeText(activity, "网络出现问题，请重试！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void Success(String value) {
		MyLog.e("ggggggggggggggggggggggggg", value);
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		BackInfoBean backInfoBean = gson.fromJson(value, BackInfoBean.class);
		if (backInfoBean.getCode().equals("1")) {

			// The slot list is replaced rather than merged, so each good reply redraws the list
			// from scratch.
			activity.timeSlots = gson.fromJson(
					backInfoBean.getData().toString(),
					new OutPatientDetaileNewTypeToken(this).getType());
			activity.timeAdapter = new OutpatientTimeAdapter(activity,
					activity.timeSlots);
			activity.timeList.setAdapter(activity.timeAdapter);
		} else {
			Toast.makeText(activity, backInfoBean.getMsg(), Toast.LENGTH_SHORT)
					.show();
		}
		activity.progressDialog.closeDialog();
	}

}
