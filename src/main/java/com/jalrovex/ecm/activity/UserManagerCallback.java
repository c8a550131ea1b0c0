/*
 * Handles a reply for UserManagerActivity. On code "1" it reloads the user list for the activity's
 * userSid and shows any text carried in data. Other codes toast msg, and network errors toast a
 * retry text. Every path closes the dialog.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class UserManagerCallback implements ResultCallback {
	final UserManagerActivity activity;
	
	UserManagerCallback(UserManagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void Error(String err) {
		Toast.makeText(activity, "网络出现问题，请重试！",
				Toast.LENGTH_SHORT).show();
		activity.progressDialog.closeDialog();
		
	}
	
	@Override
	public void Success(String result) {
		Gson gson = new Gson();
		BackInfoBean bean = gson.fromJson(result,
				BackInfoBean.class);
		if (bean.getCode().equals("1")) {
			activity.loadUserList(activity.userSid);
			// An empty data string means there is nothing to show. Any other data value is toasted
			// as text after the reload has been started.
			if (!bean.getData().equals("")) {
				Toast.makeText(activity, (bean.getData()).toString(), Toast.LENGTH_SHORT).show();			
			}
		} else {
			Toast.makeText(activity, bean.getMsg(),
					Toast.LENGTH_SHORT).show();
		}
		activity.progressDialog.closeDialog();
	}
}
