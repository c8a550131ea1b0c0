/*
 * Reads the illness-list reply into activity.illnessList and binds a SerachIllnessGvAdapter to the
 * shared grid. The progress dialog is closed after either branch of a reply, and on a network
 * error before the toast.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrovex.ecm.adapter.SerachIllnessGvAdapter;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.bean.IllnessBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.utils.MyCommonUtils;

import java.util.List;

/**
 * Fills the grid of SearchOfficeAndIllnessActivity with every illness (code "1": data is the list).
 */
class AllIllnessCallback implements ResultCallback {
	final SearchOfficeAndIllnessActivity activity;

	AllIllnessCallback(SearchOfficeAndIllnessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void Success(String result) {
		Gson gson = new Gson();
		BackInfoBean backInfoBean = gson.fromJson(result, BackInfoBean.class);
		// Any code other than "1" leaves the current list and adapter in place and shows the
		// server's message.
		if (backInfoBean.getCode().equals("1")) {
			// The data is reparsed from its string form as a list of IllnessBean. The cell size
			// passed below is a quarter of the screen width, so 1080 px gives 270 px, with integer
			// division dropping any remainder.
			activity.illnessList = gson.fromJson(backInfoBean.getData().toString(),
					new TypeToken<List<IllnessBean>>() {
					}.getType());
			// Four cells a row, each as tall as it is wide.
			activity.illnessAdapter = new SerachIllnessGvAdapter(activity, activity.illnessList,
					MyCommonUtils.getScreenWidth(activity) / 4);
			activity.gridView.setAdapter(activity.illnessAdapter);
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
