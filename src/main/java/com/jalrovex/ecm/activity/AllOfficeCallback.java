/*
 * Reads the office-list reply into activity.officeList and binds a SerachOfficeGvAdapter to the
 * same grid that the illness list uses. The progress dialog closes after either branch of a reply,
 * and first on a network error.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.adapter.SerachOfficeGvAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.OfficeBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyCommonUtils;

import java.util.List;

/**
 * Fills the grid of SearchOfficeAndIllnessActivity with every office (code "1": data is the list).
 */
class AllOfficeCallback implements ResultCallback {
	final SearchOfficeAndIllnessActivity activity;

	AllOfficeCallback(SearchOfficeAndIllnessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Success(String result) {
		Gson gson = new Gson();
		BackInfoBean backInfoBean = gson.fromJson(result, BackInfoBean.class);
		// Any code other than "1" keeps what the grid showed and toasts the server's message.
		if (backInfoBean.getCode().equals("1")) {
			// The data is reparsed from its string form as a list of OfficeBean. The cell size
			// below is a quarter of the screen width, so a 720 px screen gives 180 px cells.
			activity.officeList = gson.fromJson(backInfoBean.getData().toString(),
					new TypeToken<List<OfficeBean>>() {
					}.getType());
			// Four cells a row, each as tall as it is wide.
			activity.officeAdapter = new SerachOfficeGvAdapter(activity, activity.officeList,
					MyCommonUtils.getScreenWidth(activity) / 4);
			activity.gridView.setAdapter(activity.officeAdapter);
		} else {
			Toast.makeText(activity, backInfoBean.getMsg(), Toast.LENGTH_SHORT).show();
		}
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Error(String error) {
		activity.progressDialog.closeDialog();
		Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
	}
}
