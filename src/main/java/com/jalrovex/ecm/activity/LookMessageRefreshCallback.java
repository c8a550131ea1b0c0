/*
 * Handles a reply carrying the avatar URL for the message screen. On code "1" it stores the data
 * as placeholder, passes it to the adapter as the right-side avatar and redraws the list; any
 * other code shows the server's message.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

class LookMessageRefreshCallback implements ResultCallback{
	final LookMessageActivity activity;
	LookMessageRefreshCallback(LookMessageActivity activity) {
		this.activity = activity;
	}
    public void Success(String result) {
		Gson gson;
		gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

		BackInfoBean backInfo = gson
				.fromJson(result, BackInfoBean.class);
		String code = backInfo.getCode();
		if (code.equals("1")) {
			activity.placeholder = backInfo.getData().toString();
			activity.adapter.setRightAvatarUrl(activity.placeholder);
			activity.adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(activity, backInfo.getMsg(), Toast.LENGTH_SHORT)
					.show();
		}
		// The progress dialog closes on both the success path and the error path.
		activity.progressDialog.closeDialog();
	}

	@Override
	public void Error(String result) {
		activity.progressDialog.closeDialog();
	}

}
