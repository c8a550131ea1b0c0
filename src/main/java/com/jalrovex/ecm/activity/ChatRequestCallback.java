/*
 * Handles the server reply to ChatActivity's public-state request: on code "1" it relabels the
 * first popup item, by branch on the request type, and toasts the returned data; otherwise it
 * toasts the server message.
 */
package com.jalrovex.ecm.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.jalrovex.ecm.bean.BackInfoBean;
import com.jalrovex.ecm.callback.ResultCallback;

/**
 * 接口请求的回调
 */
class ChatRequestCallback implements ResultCallback {

	final ChatActivity activity;
	/**
	 * The type the request was made with; "1" takes the first branch on a successful reply.
	 */
	private final String type;

	ChatRequestCallback(ChatActivity activity, String type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void Success(String result) {
		BackInfoBean backInfo = new Gson().fromJson(result,
				BackInfoBean.class);
		if (backInfo.getCode().equals("1")) {
			if (type.equals("1")) {
				activity.popupItems.set(0, "");
			} else
				activity.popupItems.set(0, "");
			Toast.makeText(activity, backInfo.getData()
					.toString(), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, backInfo.getMsg(),
					Toast.LENGTH_SHORT).show();
		}

		// Both outcomes close the progress dialog and then dismiss it if it still shows; Error
		// does the same in the other order.
		activity.progressDialog.closeDialog();
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
	}

	@Override
	public void Error(String message) {
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		activity.progressDialog.closeDialog();
		Toast.makeText(activity, "网络出现问题！", Toast.LENGTH_SHORT).show();
	}
}
