/*
 * Handles the reply to a password change. When the response code is the empty string, it saves the
 * new password in shared preferences under Config.SP_PASSWORD, shows a toast and finishes the
 * screen. Any other code shows the server's message. The progress dialog closes on both success
 * and error.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;
import com.jalrovex.ecm.config.Config;
import com.jalrovex.ecm.utils.SharedPreferencesUtil;

class ModifyPasswordCallback implements ResultCallback{
	final ModifyPasswordActivity activity;
	/**
	 * The new password given at construction; it is saved only on the empty-code branch of
	 * Success.
	 */
	private final String password;
	ModifyPasswordCallback(ModifyPasswordActivity activity,String password) {
		this.activity = activity;
		this.password = password;
	}
    public void Success(String result) {
		Gson gson;
		gson = new Gson();

		BackInfoBean info = gson.fromJson(result, BackInfoBean.class);
		String code = info.getCode();
		if (code.equals("")) {
			SharedPreferencesUtil.setPrefString(activity,
					Config.SP_PASSWORD, password);
			Toast.makeText(activity,
					"", Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			Toast.makeText(activity,
					info.getMsg().toString(),
					Toast.LENGTH_SHORT).show();
		}
		activity.progressDialog.closeDialog();
	}

	public void Error(String result) {
		Toast.makeText(activity, "", Toast.LENGTH_SHORT)
				.show();
		activity.progressDialog.closeDialog();
	}

}
